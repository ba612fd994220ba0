/*
 * Posts a ContentRatingEvent on the default EventBus once a like or dislike request finishes. The
 * event echoes isLiked and is marked successful only for a successful HTTP status.
 */
package com.mitevel.mitevel.API.Callbacks.Rating

import com.mitevel.mitevel.Models.Events.ContentRatingEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContentRatingCallback(var isLiked: Boolean, var answerThreadId: Long) : Callback<Void> {

    override fun onResponse(call: Call<Void>?, response: Response<Void>?) {
        if(response != null && response.isSuccessful){
            EventBus.getDefault().post(ContentRatingEvent(isLiked, true))
        } else {
            EventBus.getDefault().post(ContentRatingEvent(isLiked, false))
        }
    }

    /**
     * A network or conversion failure reports false, the same as an unsuccessful HTTP status.
     */
    override fun onFailure(call: Call<Void>?, t: Throwable?) {
        EventBus.getDefault().post(ContentRatingEvent(isLiked, false))
    }
}
