/*
 * Relays the reply to a check on whether an answer may be replaced as a
 * CheckIfAnswerCanBeReplacedEvent. The first flag says whether the call succeeded, and the second
 * carries the server's Boolean. For example, a 2xx reply of false gives (true, false), while
 * errors give (false, false).
 */
package com.mitevel.mitevel.API.Callbacks.QA

import com.mitevel.mitevel.Models.Events.CheckIfAnswerCanBeReplacedEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReplaceAnswerAllowedCheckCallback : Callback<Boolean> {
    override fun onResponse(call: Call<Boolean>?, response: Response<Boolean>?) {
        if (response != null && response.isSuccessful) {
            EventBus.getDefault().post(CheckIfAnswerCanBeReplacedEvent(true, response.body()!!))
        } else {
            EventBus.getDefault().post(CheckIfAnswerCanBeReplacedEvent(false, false))
        }
    }

    override fun onFailure(call: Call<Boolean>?, t: Throwable?) {
        EventBus.getDefault().post(CheckIfAnswerCanBeReplacedEvent(false, false))
    }
}
