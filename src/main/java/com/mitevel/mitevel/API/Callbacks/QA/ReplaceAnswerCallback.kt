/*
 * Relays the result of replacing an answer as a ReplaceAnswerEvent on the default EventBus. A 2xx
 * reply carries the server's isSubmitted flag. Otherwise it carries false with a message: the raw
 * error body text for other statuses, or a fixed string for a network failure.
 */
package com.mitevel.mitevel.API.Callbacks.QA

import com.mitevel.mitevel.API.Models.QA.STI.ReplaceAnswerResponseBody
import com.mitevel.mitevel.Models.Events.ReplaceAnswerEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReplaceAnswerCallback : Callback<ReplaceAnswerResponseBody> {

    override fun onResponse(
        call: Call<ReplaceAnswerResponseBody>?,
        response: Response<ReplaceAnswerResponseBody>?
    ) {
        // A null response posts nothing, so subscribers receive no event in that case.
        if (response != null) {
            if (response.isSuccessful) {
                EventBus.getDefault().post(ReplaceAnswerEvent(response.body()!!.isSubmitted))
            } else {
                EventBus.getDefault().post(ReplaceAnswerEvent(false, response.errorBody()?.string()))
            }
        }
    }

    override fun onFailure(call: Call<ReplaceAnswerResponseBody>?, t: Throwable?) {
        EventBus.getDefault().post(ReplaceAnswerEvent(false, "Error - onFailure"))
    }
}
