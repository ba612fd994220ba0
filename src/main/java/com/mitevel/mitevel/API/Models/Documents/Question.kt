/*
 * Turns one question record, read from JSON by Gson, into the app's QuestionObject through
 * toQuestionObject, which can take an optional Answer. Each private helper builds one part of the
 * result from this record's fields and that Answer: the answer text with an optional note added,
 * the status, the location, the attachments and the workflow status. The answer text comes from
 * the Answer if one is given, and from the record's own extracted or txt text otherwise.
 * workflowStatus is the only mutable property, so the status and workflow parts reflect whatever
 * it holds when toQuestionObject is called.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitevel.mitevel.Models.Documents.AttachmentObject
import com.mitevel.mitevel.Models.Documents.PageObject as DocumentPage
import com.mitevel.mitevel.Models.Documents.LocationObject
import com.mitevel.mitevel.Models.Documents.QuestionObject
import com.mitevel.mitevel.Models.Documents.QuestionStatus
import com.mitevel.mitevel.Models.Documents.QuestionStatus.Answered as QuestionStatusAnswered
import com.mitevel.mitevel.Models.Documents.QuestionStatus.MyAnswerLog as QuestionStatusMyAnswerLog
import com.mitevel.mitevel.Models.Documents.QuestionStatus.Other as QuestionStatusOther
import com.mitevel.mitevel.Models.Documents.QuestionStatus.RequestNoOffers as QuestionStatusRequestNoOffers
import com.mitevel.mitevel.Models.Documents.QuestionStatus.RequestOfferedAnswer as QuestionStatusRequestOfferedAnswer
import com.mitevel.mitevel.Models.Documents.QuestionStatus.Unanswered as QuestionStatusUnanswered
import com.mitevel.mitevel.Models.Documents.WorkflowStatusObject

data class Question(
    @Expose
    @SerializedName("additional_comments")
    val additionalComments: String,
    @Expose
    @SerializedName("answer_confidence_enum")
    val answerConfidenceEnum: String,
    @Expose
    @SerializedName("answer_confidence_score")
    val answerConfidenceScore: Double,
    @Expose
    @SerializedName("answer_source_name")
    val answerSourceName: String,
    @Expose
    @SerializedName("answer_source_url")
    val answerSourceUrl: String,
    @Expose
    @SerializedName("answer_thread_id")
    val answerThreadId: Long?,
    @Expose
    @SerializedName("category_id")
    val categoryId: Long,
    @Expose
    @SerializedName("category_name")
    val categoryName: String,
    @Expose
    @SerializedName("db_filename")
    val dbFilename: Long,
    @Expose
    @SerializedName("explanation")
    val explanation: String?,
    @Expose
    @SerializedName("explanation_confidence_score")
    val explanationConfidenceScore: Int,
    @Expose
    @SerializedName("explanation_type")
    val explanationType: String,
    @Expose
    @SerializedName("extracted_correct_answer_component_ids")
    val extractedCorrectAnswerComponentIds: List<Long>?,
    @Expose
    @SerializedName("extracted_correct_answer_text")
    val extractedCorrectAnswerText: List<String>,
    @Expose
    @SerializedName("has_explanation")
    val hasExplanation: Boolean,
    @Expose
    @SerializedName("has_injected_answer")
    val hasInjectedAnswer: Boolean,
    @Expose
    @SerializedName("has_recommended_questions")
    val hasRecommendedQuestions: Boolean,
    @Expose
    @SerializedName("is_answered")
    val isAnswered: Boolean,
    @Expose
    @SerializedName("locations")
    val locations: List<Location>?,
    @Expose
    @SerializedName("match_type")
    val matchType: String,
    @Expose
    @SerializedName("matched_occurrence_id")
    val matchedOccurrenceId: Long,
    @Expose
    @SerializedName("occurrence_id")
    val occurrenceId: Long,
    @Expose
    @SerializedName("question_id")
    val questionId: Long,
    @Expose
    @SerializedName("question_text")
    val questionText: String,
    @Expose
    @SerializedName("question_text_with_options")
    val questionTextWithOptions: String,
    @Expose
    @SerializedName("question_type")
    val questionType: String?,
    @Expose
    @SerializedName("recommended_questions_count")
    val recommendedQuestionsCount: Int,
    @Expose
    @SerializedName("source")
    val source: String,
    @Expose
    @SerializedName("source_content_id")
    val sourceContentId: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("txt")
    val txt: String?,
    @Expose
    @SerializedName("crop_height")
    val cropHeight: Int,
    @Expose
    @SerializedName("crop_width")
    val cropWidth: Int,
    @Expose
    @SerializedName("crop_x")
    val cropX: Int,
    @Expose
    @SerializedName("crop_y")
    val cropY: Int,
    @Expose
    @SerializedName("page_height")
    val pageHeight: Int,
    @Expose
    @SerializedName("page_num")
    val pageNum: Int,
    @Expose
    @SerializedName("page_width")
    val pageWidth: Int,
    @Expose
    @SerializedName("workflow_status")
    var workflowStatus: WorkflowStatus?,
) {
    // Returns answerText unchanged when any of four signals is present: a non-empty source
    // document URL on the answer, an originalSource questionId, a non-blank explanation on this
    // record, or a non-blank explanation on the answer. The note is appended only when all four
    // are absent.
    private fun concatAnswerOnDocumentIfNeeded(
        answer: Answer?,
        answerText: String?,
    ): String? {
        val isAnswerOnOriginalDocument = answer?.answerSourceDocumentUrl?.isNotEmpty() == true ||
            answer?.originalSource?.questionId != null ||
            !this.explanation.isNullOrBlank() ||
            answer?.explanation?.isNotBlank() == true
        // A null answerText is passed through as null, so the note is never added to missing text.
        if (isAnswerOnOriginalDocument || answerText == null) {
            return answerText
        }
        // Append a note to the answer text if the answer is in the document
        return answerText + " </br></br><i>(Answer is in the document)</i>"
    }

    private fun getAnswer(
        answer: Answer?,
    ): String? {
        // Picks the text in a fixed order. It takes answer.txt whenever an Answer is given, even
        // if that text is empty, then the first entry of extractedCorrectAnswerText, then
        // this.txt. Each choice goes through removeBrokenImageSource before the note check.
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

    // Gives null when there is no answer or it has no attachments, and an empty list stays empty.
    // Each attachment keeps its own URL, and its preview URL ends in the attachment's
    // questionAttachmentId followed by a slash.
    private fun getAttachmentsObject(answer: Answer?): List<AttachmentObject>? {
        return answer?.attachments?.map { attachmentResponse ->
            AttachmentObject(
                url = attachmentResponse.attachmentUrl,
                previewUrl = "https://www.docs-portal.example/qa/attachment/" +
                    "${attachmentResponse.attachment.questionAttachmentId}/",
            )
        }
    }

    private fun getCorrectSource(): String {
        // Gives "ppo" only when answerThreadId is null or 0 and source is exactly "ppo", compared
        // case-sensitively. Any other case gives "atd", including a source of "PPO" or a "ppo"
        // source that has a thread id.
        return if ((this.answerThreadId == null || this.answerThreadId == 0L) && this.source == "ppo") {
            "ppo"
        } else {
            "atd"
        }
    }

    private fun getQuestionStatus(answer: Answer?): QuestionStatus {
        // A workflow status, when present, overrides the record's own status string for the
        // pending and unanswered checks below.
        val status = this.workflowStatus?.status ?: this.status
        // Answer content counts as present if an Answer object is given or either fallback text
        // list or string is non-empty, the same sources getAnswer draws from.
        val hasAnswerContent = answer != null ||
            this.extractedCorrectAnswerText.isNullOrEmpty().not() ||
            this.txt.isNullOrEmpty().not()

        val isAnsweredByPPO = hasAnswerContent && this.workflowStatus == null && this.source == "ppo"
        // Here the workflow status must be exactly "answered", with no lowercasing, unlike the
        // lowercased comparison in the when below.
        val isAnsweredByATD = hasAnswerContent &&
            this.workflowStatus?.status == "answered" && this.source == "atd"

        return when {
            // Example: with no workflowStatus, source "ppo" and a non-empty txt, the result is
            // Answered. With workflow status "Pending", source "atd" and no content, it falls
            // through to "pending" and gives RequestNoOffers.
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
        // Copies the question id, status string and current-user flag as they are, so a null
        // workflowStatus gives a null object.
        val workflowStatus = this.workflowStatus ?: return null
        return WorkflowStatusObject(
            questionId = workflowStatus.questionId,
            questionStatus = workflowStatus.status,
            fromCurrentUser = workflowStatus.fromCurrentUser,
        )
    }

    private fun getLocationObject(): LocationObject {
        // ATD values are scaled down by 100, cropY is measured from the page bottom
        val location = if (this.source.lowercase() == "atd") {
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
            // Other sources use only the first entry of locations. A null or empty list falls back
            // to an all-zero Location, whose page number becomes -1 below.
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
            x = location.cropX,
            y = location.cropY,
            width = location.cropWidth,
            height = location.cropHeight,
            page = DocumentPage(
                pageNumber = location.pageNum - 1,
                width = location.pageWidth,
                height = location.pageHeight,
            ),
        )
    }

    fun toQuestionObject(answer: Answer?): QuestionObject {
        // Each helper reads only this record and the given answer, so the order of these calls
        // does not change the result.
        val locationObject = getLocationObject()
        val questionStatusObject = getQuestionStatus(answer)
        val answerText = getAnswer(answer)
        // The explanation comes only from the Answer, never from this record's own explanation
        // field, so with no answer it is null.
        val explanation = answer?.explanation?.let { removeBrokenImageSource(it) }
        val tutorName = answer?.tutorName
        val tutorPhotoUrl = "https://www.docs-portal.example/api/v1/users/photo/${answer?.tutorUserId}/"
        // This takes the second "/"-separated segment, e.g. "doc/123/title" gives "123". It gives
        // null if the URL has no "/".
        val documentId = answer?.answerSourceDocumentUrl?.split("/")?.getOrNull(1)
        val documentTitle = answer?.sourceDocumentTitle
        val correctSource = getCorrectSource()
        // Missing ids fall back to 0: the first extracted component id, and answerThreadId for the
        // thread.
        val matchedDocumentId = this.extractedCorrectAnswerComponentIds?.firstOrNull() ?: 0L
        val matchedOccurrenceId = this.answerThreadId ?: 0L
        // Vote counts default to 0 when there is no answer or the answer holds null counts.
        val voteUp = answer?.helpful ?: 0
        val voteDown = answer?.unhelpful ?: 0
        val attachmentsObject = getAttachmentsObject(answer)
        val workflowStatusObject = getWorkflowStatusObject()
        // A null questionType becomes an empty string, so QuestionObject always gets a non-null
        // type.
        val questionType = this.questionType ?: ""
        return QuestionObject(
            location = locationObject,
            status = questionStatusObject,
            answer = answerText,
            explanation = explanation,
            tutorName = tutorName,
            tutorPhotoId = tutorPhotoUrl,
            documentSourceId = documentId,
            documentSourceName = documentTitle,
            processedSource = correctSource,
            originalSource = source,
            componentId = matchedDocumentId,
            answerThreadId = matchedOccurrenceId,
            likes = voteUp,
            dislikes = voteDown,
            attachments = attachmentsObject,
            documentIdOfDQ = dbFilename,
            occurrenceId = occurrenceId,
            workflowStatusObject = workflowStatusObject,
            createdQuestionId = questionId,
            questionType = questionType,
        )
    }
}
