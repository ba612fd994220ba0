/*
 * Relays the outcome of a question life-cycle state request as a QuestionLifeCycleStateEvent on
 * the default EventBus. The screen name given at construction goes on every event, so subscribers
 * can filter by screen.
 */
package com.mitevel.mitevel.API.Callbacks.QA.STI

import com.mitevel.mitevel.API.Models.QA.STI.QuestionLifeCycleStateResponse
import com.mitevel.mitevel.Models.Events.STI.QuestionLifeCycleStateEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuestionLifeCycleStateCallback(var screenName:String, var hasQAResponseChanged:Boolean = true) : Callback<QuestionLifeCycleStateResponse>{
    override fun onResponse(call: Call<QuestionLifeCycleStateResponse>?, response: Response<QuestionLifeCycleStateResponse>?) {
        if(response != null && response.isSuccessful){
            // A success carries the response body and hasQAResponseChanged, which is true unless
            // the caller set it.
            val event = QuestionLifeCycleStateEvent(true, response.body()!!, hasQAResponseChanged, screenName!!)
            EventBus.getDefault().post(event)
        } else {
            // Failures use the shorter event form, which has no body and no changed flag.
            EventBus.getDefault().post(QuestionLifeCycleStateEvent(false, screenName!!))
        }
    }

    override fun onFailure(call: Call<QuestionLifeCycleStateResponse>?, t: Throwable?) {
        EventBus.getDefault().post(QuestionLifeCycleStateEvent(false, screenName!!))
    }
}
