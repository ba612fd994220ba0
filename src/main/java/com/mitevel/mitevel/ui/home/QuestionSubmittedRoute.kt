/*
 * Serializable route whose only argument is the time string; two routes are equal when their times
 * match.
 */
package com.mitevel.mitevel.ui.home

import com.mitevel.mitevel.ui.common.Routes
import kotlinx.serialization.Serializable

@Serializable
data class QuestionSubmittedRoute(val time: String) : Routes()
