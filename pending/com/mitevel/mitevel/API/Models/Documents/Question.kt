package com.mitevel.mitevel.API.Models.Documents

import B9.a_2
import B9.c_2
import app.question.model.AttachmentObject
import app.question.model.DocumentPage
import app.question.model.LocationObject
import app.question.model.QuestionObject
import app.question.model.QuestionStatus
import questionmodel.QuestionStatusAnswered
import questionmodel.QuestionStatusMyAnswerLog
import questionmodel.QuestionStatusOther
import questionmodel.QuestionStatusRequestNoOffers
import questionmodel.QuestionStatusRequestOfferedAnswer
import questionmodel.QuestionStatusUnanswered
import app.question.model.WorkflowStatusObject

data class Question(
    @a_2
    @c_2("additional_comments")
    val additionalComments: String,
    @a_2
    @c_2("answer_confidence_enum")
    val answerConfidenceEnum: String,
    @a_2
    @c_2("answer_confidence_score")
    val answerConfidenceScore: Double,
    @a_2
    @c_2("answer_source_name")
    val answerSourceName: String,
    @a_2
    @c_2("answer_source_url")
    val answerSourceUrl: String,
    @a_2
    @c_2("answer_thread_id")
    val answerThreadId: Long?,
    @a_2
    @c_2("category_id")
    val categoryId: Long,
    @a_2
    @c_2("category_name")
    val categoryName: String,
    @a_2
    @c_2("db_filename")
    val dbFilename: Long,
    @a_2
    @c_2("explanation")
    val explanation: String?,
    @a_2
    @c_2("explanation_confidence_score")
    val explanationConfidenceScore: Int,
    @a_2
    @c_2("explanation_type")
    val explanationType: String,
    @a_2
    @c_2("extracted_correct_answer_component_ids")
    val extractedCorrectAnswerComponentIds: List<Long>?,
    @a_2
    @c_2("extracted_correct_answer_text")
    val extractedCorrectAnswerText: List<String>,
    @a_2
    @c_2("has_explanation")
    val hasExplanation: Boolean,
    @a_2
    @c_2("has_injected_answer")
    val hasInjectedAnswer: Boolean,
    @a_2
    @c_2("has_recommended_questions")
    val hasRecommendedQuestions: Boolean,
    @a_2
    @c_2("is_answered")
    val isAnswered: Boolean,
    @a_2
    @c_2("locations")
    val locations: List<Location>?,
    @a_2
    @c_2("match_type")
    val matchType: String,
    @a_2
    @c_2("matched_occurrence_id")
    val matchedOccurrenceId: Long,
    @a_2
    @c_2("occurrence_id")
    val occurrenceId: Long,
    @a_2
    @c_2("question_id")
    val questionId: Long,
    @a_2
    @c_2("question_text")
    val questionText: String,
    @a_2
    @c_2("question_text_with_options")
    val questionTextWithOptions: String,
    @a_2
    @c_2("question_type")
    val questionType: String?,
    @a_2
    @c_2("recommended_questions_count")
    val recommendedQuestionsCount: Int,
    @a_2
    @c_2("source")
    val source: String,
    @a_2
    @c_2("source_content_id")
    val sourceContentId: String,
    @a_2
    @c_2("status")
    val status: String,
    @a_2
    @c_2("txt")
    val txt: String?,
    @a_2
    @c_2("crop_height")
    val cropHeight: Int,
    @a_2
    @c_2("crop_width")
    val cropWidth: Int,
    @a_2
    @c_2("crop_x")
    val cropX: Int,
    @a_2
    @c_2("crop_y")
    val cropY: Int,
    @a_2
    @c_2("page_height")
    val pageHeight: Int,
    @a_2
    @c_2("page_num")
    val pageNum: Int,
    @a_2
    @c_2("page_width")
    val pageWidth: Int,
    @a_2
    @c_2("workflow_status")
    var workflowStatus: WorkflowStatus?,
) {
    private fun concatAnswerOnDocumentIfNeeded(
        answer: Answer?,
        answerText: String?,
    ): String? {
        // The note is appended only when none of these four hold: no source document URL, no
        // original question id, and no explanation on either the question or the answer.
        val isAnswerOnOriginalDocument = answer?.answerSourceDocumentUrl?.isNotEmpty() == true ||
            answer?.originalSource?.questionId != null ||
            !this.explanation.isNullOrBlank() ||
            answer?.explanation?.isNotBlank() == true
        if (isAnswerOnOriginalDocument) {
            return answerText
        }
        // Append a note to the answer text if the answer is in the document
        return answerText + " </br></br><i>(Answer is in the document)</i>"
    }

    private fun getAnswer(
        answer: Answer?,
    ): String? {
        // Answer text is taken in priority order: the given answer, then the first extracted
        // correct answer, then the question's own txt. Only later sources are used when earlier
        // ones are missing or empty.
        val answerText: String? = if (answer != null) {
            removeBrokenImageSource(answer.txt)
        } else if (!this.extractedCorrectAnswerText.isNullOrEmpty()) {
            removeBrokenImageSource(this.extractedCorrectAnswerText.first())
        } else if (!this.txt.isNullOrEmpty()) {
            removeBrokenImageSource(this.txt)
        } else {
            null
        }
        return concatAnswerOnDocumentIfNeeded(answer, answerText)
    }

    private fun getAttachmentsObject(answer: Answer?): List<AttachmentObject>? {
        // No answer or no attachments gives null rather than an empty list.
        return answer?.attachments?.map { attachmentResponse ->
            AttachmentObject(
                urlString = attachmentResponse.attachmentUrl,
                previewUrl = "https://www.docs-portal.example/qa/attachment/" +
                    "${attachmentResponse.attachment.questionAttachmentId}/",
            )
        }
    }

    private fun getCorrectSource(): String {
        // "ppo" requires both no thread (null or 0) and a source of exactly "ppo". Every other
        // source maps to "atd".
        return if ((this.answerThreadId == null || this.answerThreadId == 0L) && this.source == "ppo") {
            "ppo"
        } else {
            "atd"
        }
    }

    private fun getQuestionStatus(answer: Answer?): QuestionStatus {
        // A workflow status, when present, overrides the question's own status string.
        val status = this.workflowStatus?.status ?: this.status
        val hasAnswerContent = answer != null ||
            this.extractedCorrectAnswerText.isNullOrEmpty().not() ||
            this.txt.isNullOrEmpty().not()

        // PPO counts as answered only with no workflow status at all. ATD needs a workflow status
        // of exactly "answered", compared case-sensitively, unlike the lowercased fallback below.
        val isAnsweredByPPO = hasAnswerContent && this.workflowStatus == null && this.source == "ppo"
        val isAnsweredByATD = hasAnswerContent &&
            this.workflowStatus?.status == "answered" && this.source == "atd"

        // The answered checks run before the status string is looked at, so an answered PPO or ATD
        // question never reaches the pending or unanswered branches.
        return when {
            isAnsweredByPPO || isAnsweredByATD -> QuestionStatusAnswered
            else -> when (status.lowercase()) {
                "pending" -> if (hasAnswerContent) {
                    QuestionStatusRequestOfferedAnswer
                } else {
                    QuestionStatusRequestNoOffers
                }
                "unanswered" -> QuestionStatusUnanswered
                else -> if (this.workflowStatus?.fromCurrentUser == true) {
                    QuestionStatusMyAnswerLog
                } else {
                    QuestionStatusOther
                }
            }
        }
    }

    private fun getWorkflowStatusObject(): WorkflowStatusObject? {
        val workflowStatus = this.workflowStatus ?: return null
        return WorkflowStatusObject(
            questionId = workflowStatus.questionId,
            status = workflowStatus.status,
            fromCurrentUser = workflowStatus.fromCurrentUser,
        )
    }

    private fun getLocationObject(): LocationObject {
        // ATD values are scaled down by 100, cropY is measured from the page bottom
        val location = if (this.source.lowercase() == "atd") {
            // Each value is divided separately, so each truncates on its own. For pageHeight 79250
            // and cropY 10050 this gives 792 - 100 = 692, flipping cropY to be measured from the
            // page top.
            Location(
                cropHeight = this.cropHeight / 100,
                cropWidth = this.cropWidth / 100,
                cropX = this.cropX / 100,
                cropY = this.pageHeight / 100 - this.cropY / 100,
                pageHeight = this.pageHeight / 100,
                pageNum = this.pageNum + 1,
                pageWidth = this.pageWidth / 100,
            )
        } else {
            // Only the first location is used. A missing or empty list falls back to an all-zero
            // location.
            this.locations?.firstOrNull() ?: Location(
                cropHeight = 0,
                cropWidth = 0,
                cropX = 0,
                cropY = 0,
                pageHeight = 0,
                pageNum = 0,
                pageWidth = 0,
            )
        }
        return LocationObject(
            cropX = location.cropX,
            cropY = location.cropY,
            cropWidth = location.cropWidth,
            cropHeight = location.cropHeight,
            documentPage = DocumentPage(
                pageNum = location.pageNum - 1,
                width = location.pageWidth,
                height = location.pageHeight,
            ),
        )
    }

    // Builds the display object. The answer may be null, in which case answer-derived fields come
    // from the question itself or fall back to defaults.
    fun toQuestionObject(answer: Answer?): QuestionObject {
        val locationObject = getLocationObject()
        val questionStatusObject = getQuestionStatus(answer)
        val answerText = getAnswer(answer)
        val explanation = answer?.explanation?.let { removeBrokenImageSource(it) }
        val tutorName = answer?.tutorName
        // The photo URL is always built, even when there is no answer.
        val tutorPhotoUrl = "https://www.docs-portal.example/api/v1/users/photo/${answer?.tutorUserId}/"
        // This takes the second "/"-separated segment, e.g. "doc/123/title" gives "123". It throws
        // if the URL has no "/".
        val documentId = answer?.answerSourceDocumentUrl?.split("/")?.get(1)
        val documentTitle = answer?.sourceDocumentTitle
        val correctSource = getCorrectSource()
        val source = this.source
        // Missing ids fall back to 0 rather than null.
        val matchedDocumentId = this.extractedCorrectAnswerComponentIds?.firstOrNull() ?: 0L
        val matchedOccurrenceId = this.answerThreadId ?: 0L
        val voteUp = answer?.helpful ?: 0
        val voteDown = answer?.unhelpful ?: 0
        val attachmentsObject = getAttachmentsObject(answer)
        val dbFileName = this.dbFilename
        val occurrenceId = this.occurrenceId
        val workflowStatusObject = getWorkflowStatusObject()
        val questionId = this.questionId
        val questionType = this.questionType ?: ""
        return QuestionObject(
            locationObject = locationObject,
            questionStatusObject = questionStatusObject,
            answerText = answerText,
            explanation = explanation,
            tutorName = tutorName,
            tutorPhotoUrl = tutorPhotoUrl,
            documentId = documentId,
            documentTitle = documentTitle,
            correctSource = correctSource,
            source = source,
            matchedDocumentId = matchedDocumentId,
            matchedOccurrenceId = matchedOccurrenceId,
            voteUp = voteUp,
            voteDown = voteDown,
            attachmentsObject = attachmentsObject,
            dbFileName = dbFileName,
            occurrenceId = occurrenceId,
            workflowStatus = workflowStatusObject,
            questionId = questionId,
            questionType = questionType,
        )
    }
}
