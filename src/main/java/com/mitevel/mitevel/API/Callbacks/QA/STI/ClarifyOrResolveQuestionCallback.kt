/*
 * Turns the result of a clarify-or-resolve request into a ClarifyOrResolveQuestionEvent on the
 * default EventBus. The event carries the requested action string back, so subscribers can tell
 * which action finished. A failed call and an unsuccessful HTTP response both post false.
 */
package com.mitevel.mitevel.API.Callbacks.QA.STI

import com.mitevel.mitevel.API.Models.QA.STI.ClarifyOrResolveQuestionResponse
import com.mitevel.mitevel.Models.Events.STI.ClarifyOrResolveQuestionEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClarifyOrResolveQuestionCallback(var actionRequested: String) : Callback<ClarifyOrResolveQuestionResponse> {
    override fun onResponse(call: Call<ClarifyOrResolveQuestionResponse>?, response: Response<ClarifyOrResolveQuestionResponse>?) {
        if(response != null && response.isSuccessful) {
            // Only a successful response reports the server's own success value. Every other path
            // reports false.
            EventBus.getDefault().post(ClarifyOrResolveQuestionEvent(response.body()?.success!!, actionRequested))
        } else {
            EventBus.getDefault().post(ClarifyOrResolveQuestionEvent(false, actionRequested))
        }
    }

    override fun onFailure(call: Call<ClarifyOrResolveQuestionResponse>?, t: Throwable?) {
        EventBus.getDefault().post(ClarifyOrResolveQuestionEvent(false, actionRequested))
    }
}
