/*
 * Captures the generic List<SimilarQuestionObject> type for Gson deserialization.
 */
package com.mitevel.mitevel.ui.home

import com.mitevel.mitevel.Models.QA.SimilarQuestionObject
import com.google.gson.reflect.TypeToken

class SimilarQuestionListTypeToken : TypeToken<List<SimilarQuestionObject>>()
