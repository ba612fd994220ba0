/*
 * Holds one answer card result. isTutorAnswer, isUnlockedDocument and shouldGetAIExplanation are
 * computed once, at construction, from the constructor values, so a copy with changed fields
 * recomputes them.
 */
package com.mitevel.falcon.search

import kotlinx.serialization.Serializable

public data class AnswerCard(
  val answer: String,
  val answerSource: AnswerSource,
  val contentType: ContentType,
  val documentTitle: String,
  val explanation: String,
  val isUnlocked: Boolean,
  val matchScore: Double,
  val ppoId: Long?,
  val question: String,
  val questionType: String,
  val sourceDocuments: List<SourceDocument>,
  val sourceURL: String,
  val typeId: Long,
  val userHasUnlocks: Boolean,
) {
  val isTutorAnswer: Boolean = (answerSource == AnswerSource.Tutor)
  /**
   * This is true only for a Document answer that has a ppoId, is unlocked and is not from a tutor.
   */
  val isUnlockedDocument: Boolean = (
    contentType == ContentType.Document &&
    (ppoId != null) &&
    isUnlocked &&
    !isTutorAnswer
  )
  /**
   * A practice-problem answer (it has a ppoId) that came without an explanation gets one from the
   * AI explanation stream.
   */
  val shouldGetAIExplanation: Boolean = explanation.isBlank() && ppoId != null

  enum class AnswerSource {
    Document,
    Tutor,
  }

  /**
   * Uses SourceDocumentSerializer instead of a generated serializer.
   */
  @Serializable(with = SourceDocumentSerializer::class)
  data class SourceDocument(
    val dbFilename: Long,
    val thumbnailUrl: String,
    val title: String,
  ) {
    /**
     * id is the same value as dbFilename.
     */
    val id: Long get() = dbFilename
  }
}
