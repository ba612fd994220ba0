/*
 * Handles the reply to a Q&A info request and routes the parsed QAInfo by the screen name the
 * callback was built with. On HTTP 200 the body goes out over EventBus, either wrapped in a
 * QAInfoEvent or as is. For the moderator passback screen it goes into the shared
 * ModeratorPassbackState singleton instead, and update() runs after its fields are set.
 */
package com.mitevel.mitevel.API.Models.QA

import com.mitevel.mitevel.API.Callbacks.BaseCallback
import com.mitevel.mitevel.API.ModeratorPassbackState
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Models.Events.QAInfoEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Both message arguments passed to BaseCallback are the same HTTP error string, and the
 * application context must already be set or the !! throws.
 */
open class QAInfoCallback(screen: String) : BaseCallback<QAInfo>(screen, MyApplication.appContext!!.getString(R.string.http_error_message), MyApplication.appContext!!.getString(R.string.http_error_message)) {

    override fun onResponse(call: Call<QAInfo>, response: Response<QAInfo>) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            val responseData = response.body()
            // Listed screens get a QAInfoEvent tagged with the screen so subscribers can
            // filter. Any other screen gets the raw body posted.
            when (screen) {
                "Student Tutor Interaction Activity",
                "IncludeAdditionalInfoFragment",
                "NotificationUtils",
                "Deeplink" -> {
                    val event = QAInfoEvent(screen, responseData)
                    EventBus.getDefault().post(event)
                }
                "Moderator Passback" -> {
                    val state = ModeratorPassbackState.getInstance()
                    state.info = responseData

                    // 1 marks a loaded result, -1 a failed one
                    state.status = if (state.info != null) {
                        1
                    } else {
                        -1
                    }
                    state.update()
                }
                else -> EventBus.getDefault().post(responseData)
            }
        } else if ("Moderator Passback" == screen) {
            val state = ModeratorPassbackState.getInstance()
            state.info = null
            state.status = -1
            state.update()
        } else {
            // Only replies other than 200 for the remaining screens reach the base class handling.
            super.onResponse(call, response)
        }
    }
}
