/*
 * Delivers a MathPix result through the default EventBus: the parsed body on HTTP 200, otherwise a
 * MathPixResult built with false, which also covers null responses and network failures.
 */
package com.mitevel.mitevel.API.Callbacks

import com.mitevel.mitevel.API.Models.QA.MathPixResult

import de.greenrobot.event.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class MathPixCallback : Callback<MathPixResult?> {

    override fun onResponse(call: Call<MathPixResult?>, response: Response<MathPixResult?>?) {
        // The safe call makes a null response compare unequal to 200, which sends it to the else
        // branch.
        if (response?.code() == HttpURLConnection.HTTP_OK) {
            EventBus.getDefault().post(response.body())
        } else {
            EventBus.getDefault().post(MathPixResult(false))
        }
    }

    override fun onFailure(call: Call<MathPixResult?>, t: Throwable) {
        EventBus.getDefault().post(MathPixResult(false))
    }

}
