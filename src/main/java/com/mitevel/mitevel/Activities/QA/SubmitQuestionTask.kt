/*
 * Validates a passback revision and sends it to the question update endpoint, running as a
 * Runnable against a PassbackActivity. It stops with a snackbar if the editor reports no change,
 * if files are still uploading, or if the text is too short, checking in that order. Otherwise it
 * builds a QuestionRequest from the activity's qaInfo and queues the update with a
 * QAUpdateCallback. Finally it shows the activity's progress dialog and logs the submit.
 */
package com.mitevel.mitevel.Activities.QA

import android.text.TextUtils

import com.mitevel.mitevel.API.Callbacks.QA.QAUpdateCallback

import app.mask.AppUtils

import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Models.QA.QAUpdateResponse
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.QA.QuestionRequest
import com.mitevel.mitevel.R

import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

class SubmitQuestionTask(
    val activity: PassbackActivity,
    val hasUploadingFiles: Boolean,
    val questionText: String,
    val attachmentIds: LongArray
) : Runnable {
    override fun run() {
        val passbackActivity: PassbackActivity = activity
        if (!passbackActivity.ckEditorWebView.hasContentChanged) {
            AppUtils.showErrorSnackbar(passbackActivity.parent!!, passbackActivity.getString(R.string.nothing_to_submit))
            return
        }
        if (hasUploadingFiles) {
            AppUtils.showErrorSnackbar(passbackActivity.parent!!,
                "One or more of your files are still uploading. Please try again in a few minutes"
            )
            return
        }

        val body = questionText

        // Line breaks do not count as content, so the text needs at least 10 other characters. For
        // example, "abc\ndefgh\nij" is 12 long with 2 breaks, leaving 10, which passes.
        var breakCount = 0
        if (!TextUtils.isEmpty(body)) {
            val pattern = Pattern.compile("\\n")
            val matcher = pattern.matcher(body)
            while (matcher.find()) {
                ++breakCount
            }
        }

        if (body.length - breakCount < 10) {
            AppUtils.showErrorSnackbar(passbackActivity.parent!!, passbackActivity.invalidQuestion!!)
            return
        }

        // Boxes the primitive id array into the list form that QuestionRequest takes.
        val attachments = ArrayList<Long>()
        for (attId in attachmentIds) {
            attachments.add(attId)
        }

        val request = QuestionRequest(
            passbackActivity.qaInfo!!.questionId,
            questionText,
            passbackActivity.qaInfo!!.toQA().categoryId,
            attachments
        )

        // Both message arguments are the server_error string, which is the text PassbackActivity's
        // ScreenMessageEvent handler compares against before dismissing the dialog and logging the
        // failure.
        RestClient.getInstance().qaService.updateQuestion(request).enqueue(
            QAUpdateCallback(passbackActivity.getScreenName(), passbackActivity.getString(R.string.server_error), passbackActivity.getString(R.string.server_error))
        )

        // Shown after the request is queued. The PassbackUpdateEvent or server-error event handlers
        // dismiss it.
        passbackActivity.progressDialog!!.setContent(R.string.adding_question)
        passbackActivity.progressDialog!!.show()
        val eventParams = HashMap<String, String>()
        eventParams["Question Id"] = passbackActivity.qaInfo!!.questionId.toString()
        MyApplication.analyticsManager!!.logEvent("Moderator Passback - Submit", eventParams)
    }
}
