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

    override fun getItemId(): Long {
        return id
    }

    override fun getItemType(): Int {
        return type
    }

    override fun getDisplayText(): String {
        return text
    }

    override fun getTimeStamp(): String? {
        return timeStampText
    }


    override fun getProfilePictureUrl(): String {
        return profileUrl
    }

    override fun getDisplayName(): String {
        return userName
    }

    /**
     * Throws UninitializedPropertyAccessException if questionSubject was never assigned.
     */
    override fun getSubject(): String {
        return questionSubject
    }

    override fun getAnswerFormatType(): String? {
        return answerFormat
    }

    override fun getExpandedStatus(): Boolean {
        return isExpanded
    }

    /**
     * A null attachment list counts as zero attachments, while getAttachments still returns null.
     */
    override fun getAttachmentsCount(): Int {
        return qaAttachments?.size ?: 0
    }

    override fun getAttachments(): List<QAAttachment>? {
        return qaAttachments
    }

    /**
     * Null when the answer has no document to show.
     */
    override fun getATDDocInfo(): ATDDocInfo? {
        return atdDocInfo
    }

    // answer format type
    var answerFormat : String? = null
}
