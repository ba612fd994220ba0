package com.mitevel.mitevel.Models.AAQ.STI

import com.mitevel.mitevel.API.Models.QA.QAAttachment
import com.mitevel.mitevel.Intefaces.STI.STIQuestionAnswerCellInterface

/**
 * Answer cell in the chat; questionSubject has no default and must be set before getSubject is
 * called.
 */
class STIQuestionAnswer : STIQuestionAnswerCellInterface {

    // message id
    var id: Long = 0L

    // cell type
    var type: Int = 0

    // message
    var text: String = ""

    // time stamp
    var timeStampText: String? = ""

    // profile image
    var profileUrl: String = ""

    // user name
    var userName: String = ""

    // qa subject
    lateinit var questionSubject: String

    // expanded status
    var isExpanded : Boolean = false


    //  contains all the information to display ATD doc in STI chat
    var atdDocInfo: ATDDocInfo? = null


    // attachments of the answer, may be null
    var qaAttachments: List<QAAttachment>? = null

    override val itemId: Long get() {
        return id
    }

    override val itemType: Int get() {
        return type
    }

    override val displayText: String get() {
        return text
    }

    override val timeStamp: String get() {
        return timeStampText.orEmpty()
    }


    override val profilePictureUrl: String? get() {
        return profileUrl
    }

    override val displayName: String? get() {
        return userName
    }

    /**
     * Throws UninitializedPropertyAccessException if questionSubject was never assigned.
     */
    override val subject: String? get() {
        return questionSubject
    }

    override val answerFormatType: String? get() {
        return answerFormat
    }

    override val expandedStatus: Boolean get() {
        return isExpanded
    }

    /**
     * A null attachment list counts as zero attachments, while getAttachments still returns null.
     */
    override val attachmentsCount: Int get() {
        return qaAttachments?.size ?: 0
    }

    override val attachments: List<QAAttachment>? get() {
        return qaAttachments
    }

    /**
     * Null when the answer has no document to show.
     */
    override val aTDDocInfo: ATDDocInfo? get() {
        return atdDocInfo
    }

    // answer format type
    var answerFormat : String? = null
}
