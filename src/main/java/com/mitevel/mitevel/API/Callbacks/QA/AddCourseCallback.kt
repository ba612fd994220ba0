/*
 * Turns the outcome of a body-less Retrofit call into a VoidResponseEvent on the default EventBus,
 * tagged with screenName; the inherited VoidCallBack handler runs first on both paths.
 */
package com.mitevel.mitevel.API.Callbacks.QA

import com.mitevel.mitevel.API.Callbacks.VoidCallBack
import com.mitevel.mitevel.Models.Events.VoidResponseEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Response

class AddCourseCallback(var screenName: String) : VoidCallBack() {
    override fun onFailure(call: Call<Void>?, t: Throwable?) {
        super.onFailure(call, t)
        EventBus.getDefault().post(VoidResponseEvent(screenName,false))
    }

    override fun onResponse(call: Call<Void>?, response: Response<Void>) {
        super.onResponse(call, response)
        // isSuccessful accepts any 2xx code, so a 204 with no body still posts true.
        if (response.isSuccessful) {
            EventBus.getDefault().post(VoidResponseEvent(screenName, true))
        } else {
            EventBus.getDefault().post(VoidResponseEvent(screenName, false))
        }
    }
}
