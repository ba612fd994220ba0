/*
 * Delivers school autocomplete matches to the screen named by screen as a SchoolAutocompleteEvent
 * on the default EventBus. The (screen, false) form stands for a network failure, a null response
 * or any status other than 200.
 */
package com.mitevel.mitevel.API.Callbacks.QA

import com.mitevel.mitevel.API.Models.QA.SchoolAutocompleteResult
import com.mitevel.mitevel.Models.Events.SchoolAutocompleteEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * On a 200 the decoded schools go out in the event.
 */
class SchoolAutocompleteCallback(val screen: String) : Callback<List<SchoolAutocompleteResult>> {
    override fun onFailure(call: Call<List<SchoolAutocompleteResult>>?, t: Throwable?) {
        EventBus.getDefault().post(SchoolAutocompleteEvent(screen, false))
    }

    override fun onResponse(call: Call<List<SchoolAutocompleteResult>>?, response: Response<List<SchoolAutocompleteResult>>?) {
        // Only exactly 200 counts as success. A 204, whose body Retrofit leaves null, therefore
        // takes the failure branch instead of reaching the non-null assertion below.
        if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
            EventBus.getDefault().post(SchoolAutocompleteEvent(response.body()!!, screen))
        } else {
            EventBus.getDefault().post(SchoolAutocompleteEvent(screen, false))
        }
    }
}
