/*
 * Relays a Retrofit solver-history request to EventBus as a SolverHistoryEvent tagged with the
 * screen. A 200 reply posts the question history and bookmarks. Any other code posts that code,
 * and a network failure posts 500.
 */
package com.mitevel.mitevel.API.Callbacks.QA

import com.mitevel.mitevel.API.Models.QA.SolverHistoryResponse
import com.mitevel.mitevel.Models.Events.SolverHistoryEvent

import de.greenrobot.event.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class SolverHistoryCallback(private var screen: String) : Callback<SolverHistoryResponse> {

	override fun onFailure(call: Call<SolverHistoryResponse>?, t: Throwable?) {
		EventBus.getDefault().post(SolverHistoryEvent(screen, 500))
	}

	override fun onResponse(call: Call<SolverHistoryResponse>?, response: Response<SolverHistoryResponse>?) {
		if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
			// The !! throws if a 200 reply has no body.
			val questionHistory = response.body()!!.questionHistory
			val bookmarks = response.body()!!.bookmarks
			EventBus.getDefault().post(SolverHistoryEvent(questionHistory, bookmarks, screen))
		} else {
			// When the response is null, response?.code() passes null as the code.
			EventBus.getDefault().post(SolverHistoryEvent(screen, response?.code()))

		}
	}

}
