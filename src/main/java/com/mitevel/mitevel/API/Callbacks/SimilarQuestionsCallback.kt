/*
 * Posts a SimilarQuestionsEvent on EventBus after a similar-questions request. The event carries
 * true with the body on HTTP 200, and false on any other code, on a null response or on a network
 * failure.
 */
package com.mitevel.mitevel.API.Callbacks

import com.mitevel.mitevel.API.Models.QA.SimilarQuestions
import com.mitevel.mitevel.Models.Events.SimilarQuestionsEvent

import de.greenrobot.event.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class SimilarQuestionsCallback(private var screen: String) : Callback<SimilarQuestions> {

	override fun onFailure(call: Call<SimilarQuestions>?, t: Throwable?) {
		EventBus.getDefault().post(SimilarQuestionsEvent(false))
	}

	override fun onResponse(call: Call<SimilarQuestions>?, response: Response<SimilarQuestions>?) {
		if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
			// The !! throws if a 200 reply has a null body.
			EventBus.getDefault().post(SimilarQuestionsEvent(true, response.body()!!))
		} else {
			EventBus.getDefault().post(SimilarQuestionsEvent(false))
		}
	}

}
