package com.mitevel.mitevel.API

import com.mitevel.mitevel.API.Callbacks.Onboarding.GetUserInfoCallback
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Utils.SessionVariables
import com.facebook.FacebookSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The signed-in user's details, fetched through RestClient's UserService (the app's DI container) into GetUserInfoCallback. */
@RunWith(RobolectricTestRunner::class)
class UserDetailsCallbackTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        // The host initializes the Facebook SDK (logout signs out of it); it is not served an app id here.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }

    private fun fetchDetails() {
        val call = RestClient.get().userService.userInfo
        GetUserInfoCallback("", "", "").onResponse(call, call.clone().execute())
    }

    @Test
    fun signedInDetailsAreStoredAndA401SignsOut() {
        // Signing up leaves the session cookie in the app's cookie jar.
        backend.signUp("ana@example.com")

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
