/*
 * Handles the reply to a subject taxonomy request. On a 200, it posts the decoded list of
 * SubjectTaxonomy.Subject itself on the default EventBus. Network failures, a null response and
 * other statuses post a SnackbarEvent that shows errorMessage on the given screen.
 */
package com.mitevel.mitevel.API.Callbacks.QA

import com.mitevel.mitevel.API.Models.QA.SubjectTaxonomy
import com.mitevel.mitevel.Models.Events.SnackbarEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class SubjectTaxonomyCallback(val screen: String, val errorMessage: String) : Callback<List<SubjectTaxonomy.Subject>> {
    override fun onFailure(call: Call<List<SubjectTaxonomy.Subject>>?, t: Throwable?) {
        EventBus.getDefault().post(SnackbarEvent(screen, errorMessage))
    }

    override fun onResponse(call: Call<List<SubjectTaxonomy.Subject>>?, response: Response<List<SubjectTaxonomy.Subject>>?) {
        if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
            // The list is posted with no screen tag, so any subscriber for its type receives it
            // whichever screen asked.
            EventBus.getDefault().post(response.body())
        } else {
            EventBus.getDefault().post(SnackbarEvent(screen, errorMessage))
        }
    }
}
