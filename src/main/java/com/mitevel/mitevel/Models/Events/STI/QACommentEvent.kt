/*
 * Holds a success flag plus comment details. The id defaults to -1, the thread to null and both
 * flags to false.
 */
package com.mitevel.mitevel.Models.Events.STI

import com.mitevel.mitevel.API.Models.QA.QAThread

class QACommentEvent(
    var success: Boolean
) {

    var id: Long = -1
    var thread: QAThread? = null
    var isCommentForAnswer: Boolean = false
    var doesCommentInitiateClarityRequest: Boolean = false
}
