/*
 * Turns the result of a Retrofit delete-from-history request into a
 * SolverHistoryQuestionDeletedEvent on the default EventBus. The event carries the constructor's
 * question id, screen, isLast, position and action type back unchanged, so subscribers can match
 * the reply to the row. A network failure posts status 500.
 */
package com.mitevel.mitevel.API.Callbacks.QA

import com.mitevel.mitevel.API.Models.QA.DeleteSolverHistoryQuestionResponse
import com.mitevel.mitevel.Models.Events.SolverHistoryQuestionDeletedEvent

import de.greenrobot.event.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteSolverQuestionFromHistoryCallback(val questionId: Long, val screen: String, val isLast: Boolean, val position: Int, val actionType: String) : Callback<DeleteSolverHistoryQuestionResponse> {

	override fun onFailure(call: Call<DeleteSolverHistoryQuestionResponse>?, t: Throwable?) {
		EventBus.getDefault().post(SolverHistoryQuestionDeletedEvent(500, screen, questionId, isLast, position, actionType))
	}

	override fun onResponse(call: Call<DeleteSolverHistoryQuestionResponse>?, response: Response<DeleteSolverHistoryQuestionResponse>?) {
		// A null response posts nothing. Any other response posts its HTTP code, whether or not it
		// is a success.
		if (response != null) {
			EventBus.getDefault().post(SolverHistoryQuestionDeletedEvent(response.code(), screen, questionId, isLast, position, actionType))
		}
	}
}
