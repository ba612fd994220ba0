/*
 * Once the server returns the user's external id, configures the Braze SDK, switches its current
 * user to that id and flushes pending data right away. It acts only on a successful response while
 * CurrentUser reports a logged-in user, and it ignores failures.
 */
package com.mitevel.mitevel.API.Callbacks

import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.mitevel.mitevel.API.Models.ExternalId
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserExternalIdCallback : Callback<ExternalId?> {

    override fun onResponse(call: Call<ExternalId?>, response: Response<ExternalId?>) {
        if (response.isSuccessful && CurrentUser.get().isLoggedIn()) {
            val configBuilder = BrazeConfig.Builder()
            // Push deep links opened from a notification get CameraFirstMainActivity as their
            // back-stack activity.
            configBuilder.setPushDeepLinkBackStackActivityClass(CameraFirstMainActivity::class.java)
            Braze.configure(MyApplication.getAppContext(), configBuilder.build())
            // configure is called before getInstance, so the new configuration is in place when
            // the instance is obtained.
            Braze.getInstance(MyApplication.getAppContext())
                .changeUser(response.body()?.externalId ?: "")
            Braze.getInstance(MyApplication.getAppContext()).requestImmediateDataFlush()
        }
    }

    override fun onFailure(call: Call<ExternalId?>, t: Throwable) {
        // noop
    }

}
