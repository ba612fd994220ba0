/*
 * Posts the raw body of a department search response to the default EventBus only when the status
 * is 200; other codes and network failures post nothing.
 */
package com.mitevel.mitevel.API.Callbacks

import de.greenrobot.event.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class DepartmentSearchCallback : Callback<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>?) {
        if (response!!.code() == HttpURLConnection.HTTP_OK) {
            EventBus.getDefault().post(response.body())
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        //Fail Silently
    }
}
