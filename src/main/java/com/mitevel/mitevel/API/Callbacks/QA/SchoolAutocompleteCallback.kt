package com.mitevel.mitevel.API.Callbacks.QA

import com.mitevel.mitevel.API.Models.QA.SchoolAutocompleteResult
import com.mitevel.mitevel.Models.Events.SchoolAutocompleteEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Typed as Any? so the raw decoded body comes through; on a 200 it is cast for the event.
 */
class SchoolAutocompleteCallback(val screen: String) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>?, t: Throwable?) {
        EventBus.getDefault().post(SchoolAutocompleteEvent(screen, false))
    }

    override fun onResponse(call: Call<Any?>?, response: Response<Any?>?) {
        if (response != null && response.code() == 200) {
            // Because of erasure only the List type is checked here, not the element type.
            EventBus.getDefault().post(SchoolAutocompleteEvent(response.body()!! as List<SchoolAutocompleteResult>, screen))
        } else {
            EventBus.getDefault().post(SchoolAutocompleteEvent(screen, false))
        }
    }
}
