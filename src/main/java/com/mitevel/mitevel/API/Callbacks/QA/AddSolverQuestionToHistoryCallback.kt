/*
 * Reports the result of adding a solver question to history by posting an
 * AddSolverQuestionToHistoryResponse on the default EventBus: the server's decoded body on
 * success, or one built with false on a network failure, a null response or any other status.
 */
package com.mitevel.mitevel.API.Callbacks.QA

import com.mitevel.mitevel.API.Models.QA.AddSolverQuestionToHistoryResponse
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class AddSolverQuestionToHistoryCallback : Callback<AddSolverQuestionToHistoryResponse> {
    override fun onFailure(call: Call<AddSolverQuestionToHistoryResponse>?, t: Throwable?) {
        EventBus.getDefault().post(AddSolverQuestionToHistoryResponse(false))
    }

    override fun onResponse(
        call: Call<AddSolverQuestionToHistoryResponse>?,
        response: Response<AddSolverQuestionToHistoryResponse>?
    ) {
        // Only exactly 200 counts as success; a 201 or 204 takes the false branch.
        if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
            EventBus.getDefault().post(response.body())
        } else {
            EventBus.getDefault().post(AddSolverQuestionToHistoryResponse(false))
        }
    }
}
