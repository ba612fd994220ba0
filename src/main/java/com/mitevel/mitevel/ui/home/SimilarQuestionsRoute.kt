/*
 * Serializable route holding the similar questions list; it also implements java.io.Serializable,
 * which works only if every list element is serializable too.
 */
package com.mitevel.mitevel.ui.home

import com.mitevel.mitevel.Models.QA.SimilarQuestionObject
import com.mitevel.mitevel.ui.common.Routes
import kotlinx.serialization.Serializable

@Serializable
data class SimilarQuestionsRoute(val similarQuestions: List<SimilarQuestionObject>) : Routes(), java.io.Serializable
