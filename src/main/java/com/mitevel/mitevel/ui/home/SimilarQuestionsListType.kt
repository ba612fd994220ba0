/*
 * Gives Gson the full generic type List<SimilarQuestionObject> for deserializing.
 */
package com.mitevel.mitevel.ui.home

import com.mitevel.mitevel.Models.QA.SimilarQuestionObject
import com.google.gson.reflect.TypeToken

class SimilarQuestionsListType : TypeToken<List<SimilarQuestionObject>>()
