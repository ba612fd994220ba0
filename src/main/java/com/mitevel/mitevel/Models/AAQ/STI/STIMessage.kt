/*
 * Holds one STI chat cell in mutable fields and exposes them read-only through STICellInterface;
 * itemId, itemType and displayText return id, type and text unchanged.
 */
package com.mitevel.mitevel.Models.AAQ.STI

import com.mitevel.mitevel.Intefaces.STI.STICellInterface

class STIMessage : STICellInterface {

    // message id
    var id: Long = 0L

    // cell type
    var type: Int = 0

    // message
    var text: String = ""

    // time stamp
    var timeStampText: String? = ""

    // profile image
    var profileImage: String = ""

    override val itemId: Long get() {
        return id
    }

    override val itemType: Int get() {
        return type
    }

    override val displayText: String get() {
        return text
    }

    /**
     * A null timeStampText becomes an empty string, so the non-null interface property never
     * returns null.
     */
    override val timeStamp: String get() {
        return timeStampText.orEmpty()
    }

    /**
     * Eight constant ids, 1 through 8, each named for one kind of message; this class does not use
     * them itself.
     */
    companion object {
        const val INTRODUCE_STI_FEATURE_ID = 1L
        const val ADD_TO_MY_QUESTION_ID = 2L
        const val INCLUDE_ADDITIONAL_INFO_SYSTEM_MESSAGE_ID = 3L
        const val ASK_FOR_CLARIFICATION_SYSTEM_MESSAGE_ID = 4L
        const val TUTOR_IS_ANSWERING_ID = 5L
        const val DOTTED_LINE_ID = 6L
        const val QUESTION_RESOLVED_ID = 7L
        const val TUTOR_HAS_TROUBLE_ANSWERING = 8L
    }
}
