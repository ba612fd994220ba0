/*
 * Converts one question-and-answer thread, as held in memory, into its Realm record. toQAThreadDO
 * copies the plain fields and rebuilds attachments, ratings and child threads as RealmLists. It
 * calls itself on every child, so a whole thread tree becomes a nested QAThreadDO graph. User ids
 * are stored as decimal text.
 */
package com.mitevel.mitevel.Models.QA

import com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO
import io.realm.RealmList

data class QAThreadObject(
    val threadId: Long,
    val attachments: List<AttachmentObject>?,
    val answer: String?,
    val stepByStepText: String?,
    val type: String,
    val action: String,
    val ratings: List<RatingObject>,
    val userName: String?,
    val userProfilePicture: String?,
    val numUpvotes: Int,
    val numDownvotes: Int,
    val flagged: Boolean,
    val dateWithTimezone: String,
    val userId: Long,
    val displayText: String,
    val answerFormat: String?,
    val childThreads: List<QAThreadObject>?,
    var comments: List<QAThreadObject>?
) {
    fun toQAThreadDO(): QAThreadDO {
        val qatdo = QAThreadDO()

        val attachments = RealmList<QAAttachmentDO>()

        // A null attachment list gives an empty RealmList on the record, not null.
        this.attachments?.forEach { att ->
            val attachmentDO = QAAttachmentDO()
            attachmentDO.id = att.attachmentId

            attachmentDO.fileName = att.fileName
            attachmentDO.filehash = att.fileHash
            attachmentDO.salt = att.salt
            attachmentDO.thumbnailUrl = att.thumbnailUrl
            attachmentDO.previewText = att.previewText
            attachments.add(attachmentDO)
        }


        val mRatings = RealmList<RatingInfoDO>()
       this.ratings.forEach { rat ->
            val rList = RealmList<String>()
            // Each reason is cast to String, so the reasons list must hold only non-null strings
            // or the cast throws.
            rat.reasons.forEach { reason ->
                rList.add(reason as String)
            }
            val ratDO = RatingInfoDO()
            ratDO.userId = rat.userId.toString()
            ratDO.typeId = rat.typeId
            ratDO.setUpVote(rat.isUpVote)
            ratDO.setReasons(rList)
            ratDO.setComment(rat.comment)
            mRatings.add(ratDO)

        }

        // Calling toQAThreadDO on each child converts the whole subtree, at any depth. A null
        // child list again gives an empty RealmList.
        val childThreadDOs = RealmList<QAThreadDO?>()
        childThreads?.forEach { childThread ->
            childThreadDOs.add(childThread.toQAThreadDO())
        }

        qatdo.id = threadId
        qatdo.displayText = displayText
        qatdo.type = type
        qatdo.action = action
        qatdo.username = userName
        qatdo.userProfilePicUrl = userProfilePicture
        qatdo.numUpvotes = numUpvotes
        qatdo.numDownvotes = numDownvotes
        qatdo.flagged = flagged
        qatdo.childThreads = childThreadDOs
        qatdo.attachments = attachments
        qatdo.answerFormat = answerFormat
        qatdo.dateWithTimezone = dateWithTimezone
        qatdo.userId = userId.toString()

        // The ratings reach the record only through this wrapper, never as a list set directly on
        // the thread.
        val aRatDo = AnswerRatingDO()
        aRatDo.setRatingInfoDO(mRatings)
        qatdo.answerRating = aRatDo
        // The answer text goes to the formatted display field, and the step-by-step text goes to
        // the formatted explanation field.
        qatdo.formattedDisplayText = answer

        qatdo.formattedExplanation = stepByStepText

        return qatdo

    }
}
