package com.mitevel.mitevel.API.Callbacks.Rating

import com.mitevel.mitevel.Models.Events.RatingReasonsCommentsEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Posts whether the reasons and comment for a rating were stored (a 2xx status). */
class RatingReasonsCommentsCallback : Callback<Void?> {

    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        EventBus.getDefault().post(RatingReasonsCommentsEvent(response.isSuccessful))
    }

    override fun onFailure(call: Call<Void?>, t: Throwable) {
        EventBus.getDefault().post(RatingReasonsCommentsEvent(false))
    }
}
