/*
 * Retrofit callback that reports every answer-card result as an AnswerCardEvent on the default
 * EventBus, carrying whether the request came from an unlock action.
 */
package com.mitevel.mitevel.API.Callbacks

import com.mitevel.mitevel.API.Models.Search.AnswerCard.AnswerCardResponse
import com.mitevel.mitevel.Models.Events.AnswerCardEvent

import de.greenrobot.event.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnswerCardCallback(var isFromUnlockAction: Boolean) : Callback<AnswerCardResponse?> {

    override fun onResponse(call: Call<AnswerCardResponse?>, response: Response<AnswerCardResponse?>?) {
        // A null response passes a null code and body; error codes are passed through as they are.
        EventBus.getDefault().post(AnswerCardEvent(response?.code(), isFromUnlockAction, response?.body()))
    }

    override fun onFailure(call: Call<AnswerCardResponse?>, t: Throwable) {
        // Network failures are reported as a 500 without a response body argument.
        EventBus.getDefault().post(AnswerCardEvent(500, isFromUnlockAction))
    }

}
