package com.mitevel.falcon.search

public data class AnswerCard(
  val answer: String,
  val answerSource: AnswerSource,
  val contentType: ContentType2,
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
   * A tutor answer never counts as an unlocked document, even if it is an unlocked document with a
   * ppoId.
   */
  val isUnlockedDocument: Boolean = (
    contentType == ContentType2.Document &&
    (ppoId != null) &&
    isUnlocked &&
    !isTutorAnswer
  )
}
