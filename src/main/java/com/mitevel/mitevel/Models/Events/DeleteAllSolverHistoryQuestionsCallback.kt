package com.mitevel.mitevel.Models.Events

import com.mitevel.mitevel.Fragments.AAQ.SolverHistoryFragment
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Result of clearing the whole solver history: SolverHistoryFragment receives it on the bus as one
 * of its two delete-all strings.
 */
class DeleteAllSolverHistoryQuestionsCallback : Callback<Void> {

	override fun onFailure(call: Call<Void>?, t: Throwable?) {
		EventBus.getDefault().post(SolverHistoryFragment.DELETE_ALL_QUESTIONS_FAILED)
	}

	override fun onResponse(call: Call<Void>?, response: Response<Void>?) {
		if (response != null && response.isSuccessful) {
			EventBus.getDefault().post(SolverHistoryFragment.DELETE_ALL_QUESTIONS_SUCCEEDED)
		} else {
			EventBus.getDefault().post(SolverHistoryFragment.DELETE_ALL_QUESTIONS_FAILED)
		}
	}
}
