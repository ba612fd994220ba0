/*
 * Delivers course autocomplete results as a CourseAutocompleteEvent on the default EventBus,
 * tagged with screen. A 200 uses the results constructor, while network failures, a null response
 * and every other status use the (screen, false) form.
 */
package com.mitevel.mitevel.API.Callbacks.QA

import com.mitevel.mitevel.API.Models.QA.CourseAutocompleteResults
import com.mitevel.mitevel.Models.Events.CourseAutocompleteEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class CourseAutocompleteCallback(val screen: String) : Callback<CourseAutocompleteResults> {
    override fun onFailure(call: Call<CourseAutocompleteResults>?, t: Throwable?) {
        EventBus.getDefault().post(CourseAutocompleteEvent(screen, false))
    }

    override fun onResponse(
        call: Call<CourseAutocompleteResults>?,
        response: Response<CourseAutocompleteResults>?
    ) {
        if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
            // The body is asserted non-null, so a 200 whose body decodes to null throws a
            // NullPointerException here instead of posting an event.
            EventBus.getDefault().post(CourseAutocompleteEvent(response.body()!!, screen))
        } else {
            EventBus.getDefault().post(CourseAutocompleteEvent(screen, false))
        }
    }
}
