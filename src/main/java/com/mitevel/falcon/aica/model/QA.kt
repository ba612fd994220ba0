/*
 * Serializable question-and-answer pair, nested inside Metadata's data section.
 */
package com.mitevel.falcon.aica.model

import kotlinx.serialization.Serializable

@Serializable
data class QA(
  var question: String,
  var answer: String
)
