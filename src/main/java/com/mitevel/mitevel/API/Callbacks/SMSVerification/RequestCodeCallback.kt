/*
 * Turns the result of an SMS code request into a RequestCodeEvent on the default EventBus, tagged
 * with the caller's screen name. The Long the server returns as the body goes on the event only
 * when it is present.
 */
package com.mitevel.mitevel.API.Callbacks.SMSVerification

import com.mitevel.mitevel.Models.Events.RequestCodeEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestCodeCallback(var screenName: String) : Callback<Long> {

    override fun onFailure(call: Call<Long>?, t: Throwable?) {
        EventBus.getDefault().post(RequestCodeEvent(screenName, false))
    }

    override fun onResponse(call: Call<Long>?, response: Response<Long>?) {
        if(response != null && response.isSuccessful){
            // A successful response with an empty body still counts as success; the event just has
            // no number.
            if(response.body() == null) {
                EventBus.getDefault().post(RequestCodeEvent(screenName, true))
            } else {
                EventBus.getDefault().post(RequestCodeEvent(screenName, true, response.body()!!))
            }
        } else {
            EventBus.getDefault().post(RequestCodeEvent(screenName, false))
        }
    }
}
