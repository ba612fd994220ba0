/*
 * When the identify request succeeds and the session has pending items, configures Braze and
 * switches its current user to the external id the server returned; in every other case nothing
 * happens. The Braze setup runs inside the response handler, so it takes effect only after such a
 * response arrives.
 */
package com.mitevel.mitevel.API.Callbacks

import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.mitevel.mitevel.API.Models.ExternalId
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BrazeIdentifyCallback : Callback<ExternalId> {

        override fun onResponse(call: Call<ExternalId>, response: Response<ExternalId>) {
            if (response.isSuccessful) {
                if (AppSession.hasPendingItems()) {
                    val configBuilder = BrazeConfig.Builder()
                    configBuilder.setPushDeepLinkBackStackActivityClass(
                        CameraFirstMainActivity::class.java
                    )
                    Braze.configure(
                        MyApplication.appContext!!, configBuilder.build()
                    )
                    val brazeInstance = Braze.getInstance(MyApplication.appContext!!)
                    // A null body gives an empty id string instead of skipping the user change.
                    brazeInstance.changeUser(
                        response.body()?.externalId ?: ""
                    )
                    Braze.getInstance(MyApplication.appContext!!).requestImmediateDataFlush()
                }
            }
        }

        override fun onFailure(call: Call<ExternalId>, t: Throwable) {
            // Failures are ignored
        }
    }
