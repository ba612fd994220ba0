/*
 * Reports whether a viewed-by-expert request succeeded by posting a ViewedByExpertEvent on the
 * default EventBus. A success carries the user name from the response's expert lock, and the
 * lockedByTutorSince value supplied by the caller is copied onto that event. Failures post only
 * false.
 */
package com.mitevel.mitevel.API.Callbacks.QA.STI

import com.mitevel.mitevel.API.Models.QA.STI.ViewedByExpertResponse
import com.mitevel.mitevel.Models.Events.STI.ViewedByExpertEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewedByExpertCallback(var lockedByTutorSince: String?) : Callback<ViewedByExpertResponse> {

    override fun onResponse(call: Call<ViewedByExpertResponse>?, response: Response<ViewedByExpertResponse>?) {
        if(response != null && response.isSuccessful){
            var event = ViewedByExpertEvent(true, response.body()?.expertLock?.userName!!)
            event.lockedByTutorSince = this.lockedByTutorSince
            EventBus.getDefault().post(event)
        } else {
            EventBus.getDefault().post(ViewedByExpertEvent(false))
        }
    }

    override fun onFailure(call: Call<ViewedByExpertResponse>?, t: Throwable?) {
        EventBus.getDefault().post(ViewedByExpertEvent( false))
    }
}
