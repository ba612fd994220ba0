/*
 * Reacts to vote and QA comment requests, branching on `kind`. Kinds 0 and 1 show a toast on
 * success. On a non-200 response or a network failure they instead adjust the locally stored
 * rating through the rating component, and they post a RatingEvent either way. Other kinds treat
 * `targetType` as a QAThread: on success the thread takes the server's thread id, the stored
 * QAThreadDO row is changed to match inside a Realm transaction, and a successful QACommentEvent
 * is posted; any failure posts QACommentEvent(false). `targetType` is cast to String or QAThread
 * depending on kind, so a mismatched argument throws ClassCastException.
 */
package com.mitevel.mitevel.API.Callbacks

import de.greenrobot.event.EventBus
import android.widget.Toast
import com.mitevel.mitevel.API.Models.QA.QACommentResponse
import com.mitevel.mitevel.API.Models.QA.QAThread
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO
import com.mitevel.mitevel.R
import app.dispatch2.RealmManager
import com.mitevel.mitevel.Models.Events.RatingEvent
import com.mitevel.mitevel.Models.Events.STI.QACommentEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

// kind 0 and 1: vote requests on a question or document, any other kind: posting a QA comment thread
class VoteCallback internal constructor(
    val targetType: Comparable<*>,
    val targetId: Long,
    val upvote: Boolean,
    val kind: Int
) : Callback<Any?> {


        /**
         * Called for kind 0 failures. A question's stored rating is set to 0, and a document goes
         * through AppSession.markDocumentAccessed instead. Any other type string changes nothing,
         * but the failure toast is shown in every case.
         */
        fun resetVote() {
            when (targetType as String) {
                "question" -> {
                    RealmManager.getInstance().ratingComponent!!
                        .modifyRatedContent(targetId, "question", 0)
                }
                "document" -> {
                    AppSession.markDocumentAccessed(
                        targetId
                    )
                }
                else -> {

                }
            }
            Toast.makeText(
                MyApplication.appContext!!,
                R.string.toast_vote_failed,
                Toast.LENGTH_LONG
            ).show()
        }

        /**
         * Called for kind 1 failures. Writes a rating of 1 when `upvote` is true and -1 when it is
         * false, for question or document targets only, then shows the upvote-failed toast.
         */
        fun restoreVote() {
            if (upvote) {
                when (targetType as String) {
                    "question" -> {
                        RealmManager.getInstance().ratingComponent!!
                            .modifyRatedContent(targetId, "question", 1)
                    }
                    "document" -> {
                        RealmManager.getInstance().ratingComponent!!
                            .modifyRatedContent(targetId, "document", 1)
                    }
                    else -> {

                    }
                }
            } else {
                when (targetType as String) {
                    "question" -> {
                        RealmManager.getInstance().ratingComponent!!
                            .modifyRatedContent(targetId, "question", -1)
                    }
                    "document" -> {
                        RealmManager.getInstance().ratingComponent!!
                            .modifyRatedContent(targetId, "document", -1)
                    }
                    else -> {

                    }
                }
            }
            Toast.makeText(
                MyApplication.appContext!!,
                R.string.toast_upvote_failed,
                Toast.LENGTH_LONG
            ).show()
        }

        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
            when (kind) {
                0 -> {
                    // Only an exact 200 counts as success; any other code, 201 included, triggers
                    // resetVote.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        Toast.makeText(
                            MyApplication.appContext!!,
                            if (upvote) R.string.toast_vote_submitted_up else R.string.toast_vote_submitted_down,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        resetVote()
                    }
                    // `RatingEvent` is posted on success and on failure, so listeners always get an
                    // answer.
                    EventBus.getDefault().post(RatingEvent(targetId, upvote))
                }
                1 -> {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        Toast.makeText(
                            MyApplication.appContext!!,
                            R.string.toast_upvote_submitted,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        restoreVote()
                    }
                    EventBus.getDefault().post(RatingEvent(targetId, upvote))
                }
                else -> {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // The body is cast to QACommentResponse and `targetType` to QAThread, so
                        // this branch needs the call and the constructor argument to have those
                        // types.
                        val commentResponse = response.body() as QACommentResponse
                        val thread = targetType as QAThread
                        // The old id is kept so the stored row can still be found after the
                        // in-memory thread is given the server's id.
                        val previousThreadId = thread.getThreadId()
                        thread.setThreadId(commentResponse.commentThread.getThreadId())
                        AppSession.getInstance()
                        val threadId: Long = commentResponse.commentThread.getThreadId()
                        // The QAThreadDO row's id is rewritten inside one transaction so the local
                        // store matches the server's thread id.
                        val realm = RealmManager.getInstance().questionStore!!.realm
                        try {
                            realm.beginTransaction()
                            val query = realm.where(QAThreadDO::class.java)
                            // If no row has the previous id, findFirst returns null, the cast
                            // throws, and the catch cancels the transaction, so nothing is
                            // written.
                            query.equalTo("id", previousThreadId)
                            (query.findFirst() as QAThreadDO).id = threadId
                            realm.commitTransaction()
                        } catch (e: Exception) {
                            realm.cancelTransaction()
                        }
                        // The constructor fields are reused here: `targetId` becomes the event id
                        // and `upvote` becomes the comment-for-answer flag.
                        EventBus.getDefault().post(QACommentEvent(true).also {
                            it.id = targetId
                            it.thread = commentResponse.commentThread
                            it.isCommentForAnswer = upvote
                        })
                    } else {
                        EventBus.getDefault().post(QACommentEvent(false))
                    }
                }
            }
        }

        /**
         * Network failures follow the non-200 paths of onResponse: kind 0 resets, kind 1 restores,
         * and both still post a RatingEvent, while other kinds post a failed QACommentEvent.
         */
        override fun onFailure(call: Call<Any?>, t: Throwable) {
            when (kind) {
                0 -> {
                    resetVote()
                    EventBus.getDefault().post(RatingEvent(targetId, upvote))
                }
                1 -> {
                    restoreVote()
                    EventBus.getDefault().post(RatingEvent(targetId, upvote))
                }
                else -> {
                    EventBus.getDefault().post(QACommentEvent(false))
                }
            }
        }
    }
