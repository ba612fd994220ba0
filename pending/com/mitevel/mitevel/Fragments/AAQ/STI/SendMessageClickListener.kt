/*
 * Click listener for the student–tutor screen. Action type 0 posts the typed comment and shows it
 * in the list at once; any other type opens the edit screen, but only when the question requires
 * edits.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

import android.content.Intent
import android.view.View
import chat.StiMessage
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Callbacks.VoteCallback
import com.mitevel.mitevel.API.Models.QA.QAThread
import com.mitevel.mitevel.API.Models.QA.QAThreadUser
import com.mitevel.mitevel.Activities.QA.PassbackActivity
import com.mitevel.mitevel.Application.AppSession

class SendMessageClickListener(
    private val fragment: StudentTutorInteractionFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            // The local thread is built first so the message appears before the server replies,
            // with "Sending..." as its date until a dated thread is available.
            0 -> {
                val sendMessageEditText = fragment.sendMessageEditText
                val message = sendMessageEditText.text.toString()
                if (!message.isBlank()) {
                    val thread = QAThread().apply {
                        // The current time serves as a provisional thread id and is also passed to
                        // VoteCallback together with the thread.
                        threadId = System.currentTimeMillis()
                        displayText = message
                        type = "comment"
                        AppSession.getInstance().let {
                            userId = AppSession.getUserSession().getUserId()
                        }
                        user = QAThreadUser().apply {
                            AppSession.getInstance().let {
                                profilePictureUrl = AppSession.getUserSession().getProfilePictureUrl()
                            }
                            AppSession.getInstance().let {
                                username = AppSession.getUserSession().getUsername()
                            }
                        }
                    }

                    val uh = StiMessage().apply {
                        this.threadId  = thread.threadId
                        this.setText(thread.displayText)
                        if (thread.dateWithTimezone != null) {
                            this.dateText = StudentTutorInteractionFragment.sanitize(thread.dateWithTimezone)
                        } else this.dateText  = "Sending..."
                        this.profilePictureUrl = thread.user.profilePictureUrl
                        viewType = 12
                    }

                    fragment.addMessage(uh)
                    // After the add, the new message is last. Five messages give position 4.
                    val lastPosition = fragment.messages.size - 1
                    fragment.insertItemAndScroll(lastPosition)
                    fragment.stiRecyclerView.scrollToPosition(lastPosition)
                    val question = fragment.question!!
                    val id = question.id
                    // lastCommentId is force-unwrapped before the status check, so a null throws
                    // even when the answer id replaces it.
                    var commentId = fragment.getViewModel().lastCommentId!!
                    var answerComment = false
                    // On an "Answered" status (case-sensitive), the comment goes under the latest
                    // answer and answerComment is true.
                    if (fragment.derivedQuestionStatus.equals("Answered", false)) {
                        commentId = fragment.latestAnswerId
                        answerComment = true
                    }
                    AppSession.getInstance().let {
                        // The thread is recorded in the session before the network call is made.
                        AppSession.addChildThread(id, commentId, thread)
                    }
                    val postComment = RestClient.getInstance().qaService.postComment(id, commentId, message)
                    val votecallback = VoteCallback(thread, thread.threadId, answerComment, 2)
                    postComment.enqueue(votecallback)
                }
                // The input is cleared even when it held only whitespace.
                sendMessageEditText.text?.clear()
            }
            else -> {
                if (fragment.derivedQuestionStatus.equals("Requires Edit", false)) {
                    val intent = Intent(fragment.activity, PassbackActivity::class.java).apply {
                        putExtra("question", fragment.question)
                    }
                    // Request code 1113 comes back to the fragment's activity-result handling.
                    fragment.startActivityForResult(intent, 1113)
                }
            }
        }
    }

}
