/*
 * Posts a VerifyCodeEvent, tagged with the caller's screen name, once an SMS code check finishes.
 * The result is true only for a successful HTTP status. Each handler first runs VoidCallBack's own
 * handling before posting.
 */
package com.mitevel.mitevel.API.Callbacks.SMSVerification

import com.mitevel.mitevel.API.Callbacks.VoidCallBack
import com.mitevel.mitevel.Models.Events.VerifyCodeEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Response

class VerifyCodeCallback(var screenName:String) : VoidCallBack() {
    override fun onFailure(call: Call<Void>?, t: Throwable?) {
        super.onFailure(call, t)
        EventBus.getDefault().post(VerifyCodeEvent(screenName, false))
    }

    override fun onResponse(call: Call<Void>?, response: Response<Void>) {
        super.onResponse(call, response)
        // The signature takes response as non-null, so unlike the other callbacks it is not
        // null-checked here.
        if(response.isSuccessful){
            EventBus.getDefault().post(VerifyCodeEvent(screenName, true))
        } else {
            EventBus.getDefault().post(VerifyCodeEvent(screenName, false))
        }
    }
}
