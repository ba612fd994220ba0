package com.mitevel.mitevel.API

import com.mitevel.mitevel.API.Callbacks.Onboarding.GetUserInfoCallback
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Utils.SessionVariables
import com.facebook.FacebookSdk
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/** The signed-in user's details, fetched through RestClient's UserService (the app's DI container) into GetUserInfoCallback. */
@RunWith(RobolectricTestRunner::class)
class UserDetailsCallbackTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        System.setProperty("mitevel.api.url", backend.url())
        // The host initializes the Facebook SDK (logout signs out of it); it is not served an app id here.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        System.clearProperty("mitevel.api.url")
        backend.stop()
    }

    private fun fetchDetails() {
        val call = RestClient.get().userService.userInfo
        GetUserInfoCallback("", "", "").onResponse(call, call.clone().execute())
    }

    @Test
    fun signedInDetailsAreStoredAndA401SignsOut() {
        // Signing up through the app's own client leaves the session cookie in its cookie jar.
        val client = RestClient.get().retrofit.callFactory() as OkHttpClient
        client.newCall(Request.Builder().url(backend.url() + "/api/v1/users/")
            .post(FormBody.Builder().add("email", "ana@example.com").add("password", "secret1").build()).build()).execute().close()

        fetchDetails()
        assertEquals("ana@example.com", CurrentUser.get().userInformation.email)
        assertTrue(CurrentUser.get().isLoggedIn)
        assertTrue(SessionVariables.get().isAccessTokenValid)

        RestClient.get().cookieJar.clear()
        fetchDetails()
        assertFalse(SessionVariables.get().isAccessTokenValid)
        assertFalse(CurrentUser.get().isLoggedIn)
    }
}
