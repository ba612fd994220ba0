package com.mitevel.mitevel.API.Callbacks

import android.content.Context
import prefs.UserPrefs
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Application.MyApplication
import de.greenrobot.event.EventBus
import events.ScreenMessageEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection
import java.util.Locale
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLProtocolException

/**
 * Default reaction for a failed call is a `ScreenMessageEvent` carrying this screen's
 * message. A null or empty message turns it off.
 */
abstract class BaseCallback<T>(
    @JvmField
    protected var screen: String?,
    @JvmField
    protected var errorMessage: String?,
    @JvmField
    protected var nonOkMessage: String?
) : Callback<T> {
    /**
     * Read at construction, so this throws if `MyApplication.appContext` is still null.
     */
    @JvmField
    protected var context: Context = MyApplication.appContext!!

        override fun onFailure(call: Call<T>, t: Throwable) {
            // A throwable with no message is treated as having an empty message. Lowercasing makes the
            // prefix checks ignore case.
            val message = (t.message ?: "").lowercase(Locale.getDefault())
            if (errorMessage != null && errorMessage!!.isNotEmpty()) {
                if (!message.startsWith("canceled")
                    && !message.startsWith("socket closed")
                    && !message.startsWith("unexpected end of stream")) {
                    // errors from canceled or interrupted connections are not shown to the user
                    EventBus.getDefault().post(ScreenMessageEvent(screen, errorMessage))
                }
            }

            // SSL protocol failures are reported when the user has opted for the update flow
            if (UserPrefs.getInstance().preferences.getBoolean("hasOptedForUpdate", false) && t is SSLHandshakeException) {
                // Reporting needs all three: the opt-in preference, a handshake exception, and an
                // `SSLProtocolException` cause. It runs whether or not `errorMessage` is set.
                if (t.cause != null) {
                    if (t.cause is SSLProtocolException) {
                        SessionInfo.get().sendReport(t.message)
                    }
                }
            }
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Any code other than 200 counts as non-OK, so 201 or 204 also posts the event.
            if (response.code() != HttpURLConnection.HTTP_OK && nonOkMessage != null && nonOkMessage!!.isNotEmpty()
            ) {
                EventBus.getDefault().post(ScreenMessageEvent(screen, nonOkMessage))
            }
        }
    }
