/*
 * Handles a Retrofit response or failure in one of four ways chosen by kind, usually after letting
 * BaseCallback handle it first. Kind 0 queues a courses request for the current user on success.
 * Kind 1 posts a fetched DocumentInfo with its deep link id cleared. Kind 2 processes user info:
 * it saves or posts the profile, and tears down the local session when a.e is 401. Any other kind
 * posts a FlaggedText built from a question update. Whether screen is LoginSignUpActivity changes
 * what kind 2 does on success, on error and on failure.
 */
package app.callbacks2

import Uc.S_2

import de.greenrobot.event.EventBus

import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Models.Documents.DocumentInfo
import com.mitevel.mitevel.API.Models.QA.QAUpdateResponse
import com.mitevel.mitevel.API.Callbacks.BaseCallback
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.SessionInfo
import com.facebook.login.B_2

import io.github.inflationx.viewpump.i_2

import events.UserProfileEvent
import app.model2.UserProfile

import com.mitevel.mitevel.Utils.TimeUtils

import badge.BadgeCounter
import storage.LocalStore
import app.dispatch2.RealmManager

import retrofit2.Call
import retrofit2.Response

import app.prilevio.ui.AuthState
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Utils.updateFalconUser
import app.qa.model.FlaggedText
import app.work.CoursesSyncCallback

class ResponseCallback(s: String?, s2: String?, s3: String?, kind: Int) : BaseCallback(
    s,
    s2, s3
) {
    /**
     * Fixed at construction; it selects the branch in both onResponse and onFailure.
     */
    @JvmField
    val kind: Int

    init {
        this.kind = kind
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            0 -> {
                super.onResponse(call, response)
                if (response.a.e == 200) {
                    RestClient.getInstance().getCoursesService().getMyCourses(
                        CurrentUser.get().userInformation.userId,
                        0,
                        1,
                        25,
                        TimeUtils.getTimeOfLastLibraryUpdate()
                    )
                        .enqueue(CoursesSyncCallback(0, 1))
                }
            }

            // Unlike the other kinds, kind 1 skips BaseCallback when a.e is 200 and calls it only
            // for other codes.
            1 -> if (response.a.e == 200) {
                val `object`: Any = response.b
                (`object` as DocumentInfo).setDeepLinkId(null)
                EventBus.getDefault()
                    .post(i_2(3))
                EventBus.getDefault().post(`object`)
            } else {
                super.onResponse(call, response)
            }

            2 -> {
                super.onResponse(call, response)
                // The profile is either saved or posted, never both. The login screen gets a
                // UserProfileEvent, and every other screen saves the profile into AppSession.
                val equals = screen == "LoginSignUpActivity"
                val raw: S_2 = response.a
                val code: Int = raw.e
                if (code == 200) {
                    val `object`: Any = response.b
                    if (!equals) {
                        AppSession.getInstance()
                            .saveUserProfile(`object` as UserProfile)
                    }
                    if (screen == "LoginSignUpActivity") {
                        val event = UserProfileEvent()
                        event.profile = `object` as UserProfile
                        EventBus.getDefault().post(event)
                    }
                } else {
                    if (equals) {
                        val token = AppSession.authToken
                        // Only the first 10 characters of the token go into the report: a
                        // 14-character token gives its first 10, and a 6-character one is sent
                        // whole.
                        val tokenPrefix = if (token.length > 10) token.substring(0, 10) else token
                        SessionInfo.get()
                            .sendReport("UserInfo: " + code + " " + tokenPrefix)
                        B_2.b.c().b()
                    }
                }
                // This check runs whatever the 200 branch did, so any code other than 401,
                // including other error codes, marks AuthState valid.
                if (code != 401) {
                    AuthState.getInstance().valid = true
                } else {
                    // A 401 clears local state in this order: auth flag, LocalStore, the Realm
                    // store, and a badge count of 0. Rollbar and Falcon user updates follow, and
                    // only then do the logout event and the analytics entry go out.
                    AuthState.getInstance().valid = false
                    AppSession.getInstance()
                    LocalStore.getInstance().clear()
                    RealmManager.getInstance().store.reset()
                    B_2.b.c().b()
                    BadgeCounter.setCount(MyApplication.appContext!!, 0)
                    SessionInfo.get()
                        .updateRollbar()
                    updateFalconUser(false)
                    val reason = "Log Out Reason"
                    EventBus.getDefault()
                        .post("Log out initiated")
                    MyApplication.analyticsManager!!
                        .logEventWithParam("Log Out Initiated", reason, raw.d)
                }
            }

            else -> {
                super.onResponse(call, response)
                val flaggedText = FlaggedText()
                if (response.a.e == 200) {
                    val body: Any = response.b
                    // Throws ClassCastException if a 200 body is not a QAUpdateResponse. Any other
                    // code yields a FlaggedText with success false and no question text.
                    flaggedText.success = (body as QAUpdateResponse).getSuccess()
                    flaggedText.questionText = body.getQuestionText()
                } else {
                    flaggedText.success = false
                }
                EventBus.getDefault().post(flaggedText)
            }
        }
    }

    override fun onFailure(call: Call<Any>, th: Throwable) {
        when (kind) {
            // Kind 2 never calls BaseCallback on failure, and it reports only when the screen is
            // LoginSignUpActivity; elsewhere the failure is dropped.
            2 -> {
                if (screen == "LoginSignUpActivity") {
                    val token = AppSession.authToken
                    val tokenPrefix = if (token.length > 10) token.substring(0, 10) else token
                    SessionInfo.get().reportException(
                        th,
                        "UserInfo: failure" +
                                AppSession.androidId +
                                " " +
                                tokenPrefix
                    )
                }
            }

            // Only kind 3 posts a failed FlaggedText here. Other kinds above 2, which reach the
            // FlaggedText branch in onResponse, get only BaseCallback's failure handling.
            3 -> {
                super.onFailure(call, th)
                val flaggedText = FlaggedText()
                flaggedText.success = false
                EventBus.getDefault().post(flaggedText)
            }

            else -> super.onFailure(call, th)
        }
    }
}
