/*
 * On a 200, posts a QAWaitTimeEvent on the default EventBus carrying the server's wait in minutes,
 * the question id and the screen; every other outcome posts the (screen, false) form.
 */
package com.mitevel.mitevel.API.Callbacks.QA

import com.mitevel.mitevel.API.Models.QA.QAWaitTime
import com.mitevel.mitevel.Models.Events.QAWaitTimeEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class QuestionWaitTimeCallback(private var screen: String, questionId: Long) : Callback<QAWaitTime> {
    /**
     * The non-null constructor argument is kept as a nullable Long and never reassigned, so the !!
     * on it in onResponse always succeeds.
     */
    private var questionId: Long? = questionId

    override fun onFailure(call: Call<QAWaitTime>?, t: Throwable?) {
        EventBus.getDefault().post(QAWaitTimeEvent(screen, false))
    }

    override fun onResponse(
        call: Call<QAWaitTime>?,
        response: Response<QAWaitTime>?
    ) {
        if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
            // Both the body and its minutes are asserted non-null, so a 200 missing either throws
            // instead of posting.
            EventBus.getDefault().post(QAWaitTimeEvent(response.body()!!.minutes!!, questionId!!, screen))
        } else {
            EventBus.getDefault().post(QAWaitTimeEvent(screen, false))
        }
    }
}
