/*
 * Retrofit callback that marks the named A/B test as registered in preferences only on a
 * successful HTTP response; failures and error codes leave that flag unchanged.
 */
package com.mitevel.mitevel.API.Callbacks

import com.mitevel.mitevel.Persistence.PreferencesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ABTestRegistrationCallback(var testName: String) : Callback<Void?> {

    override fun onResponse(call: Call<Void?>, response: Response<Void?>?) {
        if (response != null && response.isSuccessful) {
            PreferencesManager.get().setHasRegisteredABTest(testName)
        }
    }

    override fun onFailure(call: Call<Void?>, t: Throwable) {
        // no-op
    }
}
