/*
 * Hands session data from the native app to React Native. The same map holds the access token,
 * user agent, user id, server config, premium flag and remaining unlock and tutor-question counts.
 * It is both exported as module constants and returned on demand through fetchAccessToken, and
 * each read builds a new map from CurrentUser at that moment.
 */
package com.mitevel.mitevel.ReactNative

import com.mitevel.mitevel.API.HeaderGenerator
import com.mitevel.mitevel.Application.CurrentUser
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap

class SessionStorageModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun fetchAccessToken(rnCallback: Callback) {
        // Unlike the constants, which are read once when the module is set up, this rebuilds the
        // map on each call, so JavaScript sees the current token and counts.
        rnCallback.invoke(constanstToExport)
    }

    override fun getConstants(): Map<String, Any> {
        // toHashMap turns the bridge map into the plain Java map that getConstants must return.
        val constants: MutableMap<String, Any> = constanstToExport.toHashMap()
        return constants
    }

    /**
     * Computed getter, so each access builds a new map rather than caching one.
     */
    private val constanstToExport: WritableMap
        get() {
            val authToken = CurrentUser.get().authToken
            val userInformation = CurrentUser.get().userInformation
            val userId = userInformation.userId
            val constants = Arguments.createMap()
            constants.putString("accessToken", authToken)
            constants.putString("userAgent", HeaderGenerator.getUserAgent())
            constants.putString("currentUserId", userId)
            constants.putMap("serverConfig", environemntConfig)
            constants.putBoolean("isPremier", userInformation.premier)
            // The unlock count is sent as a string, so 5 becomes "5", while the tutor-question
            // count is sent as a number.
            constants.putString(
                "currentUnlocksRemaining",
                userInformation.unlocksRemaining.toString()
            )
            constants.putInt(
                "currentTutorQuestionsRemaining",
                userInformation.tutorQuestionsRemaining
            )
            return constants
        }
    /**
     * Nested under serverConfig, holding the two base addresses the JavaScript side uses.
     */
    private val environemntConfig: WritableMap
        get() {
            val rnConfig = Arguments.createMap()
            rnConfig.putString("baseURL", "https://www.studysite.example/")
            rnConfig.putString("amazonS3URL", "https://files.studysite.example")
            return rnConfig
        }

    /**
     * should return a string name to use in JS.
     */
    override fun getName(): String {
        return "SessionStorageModule"
    }

    companion object
}
