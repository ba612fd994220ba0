package com.mitevel.mitevel.API.Callbacks.Autocomplete

import com.mitevel.mitevel.API.Models.Autocomplete.AutocompleteSuggestion
import com.mitevel.mitevel.Models.Events.AutocompleteResultsEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Posts the suggestions of a 200 response as an AutocompleteResultsEvent (SubjectsActivity.onEvent
 * shows them). A failed request posts nothing, so the list keeps what it showed.
 */
class AutocompleteCallback<T : AutocompleteSuggestion> : Callback<List<T>> {
    override fun onFailure(call: Call<List<T>>, t: Throwable) {
    }

    override fun onResponse(call: Call<List<T>>, response: Response<List<T>>) {
        val results = response.body()
        if (response.code() == HttpURLConnection.HTTP_OK && results != null) {
            EventBus.getDefault().post(AutocompleteResultsEvent(results))
        }
    }
}
