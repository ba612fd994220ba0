/*
 * Tests the username-and-school use case through the login repository, its remote data source and
 * a Retrofit login service aimed at ApiHosts.apiUrl(), with BackendRule serving the requests. Each
 * test creates an account through the repository, then calls the use case over the same client. It
 * checks the result and the user the backend stored.
 */
package com.mitevel.mitevel.UseCase.Account

import android.app.Application
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.API.Services.LoginService
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.DataSource.Remote.LoginRemoteDataSourceImp
import com.mitevel.mitevel.Repositories.LoginRepositoryImp
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Set username and school (the roadblock): the use case on the login repository and its remote data source, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetUsernameAndSchoolTest {
    @get:Rule val backend = BackendRule()
    private lateinit var setUserNameAndSchool: SetUserNameAndSchoolUseCase
    private lateinit var loginRepository: LoginRepositoryImp

    @Before
    fun setUp() {
        // The cookie jar persists cookies to the Robolectric application's SharedPreferences, so
        // cookies set by the account-creation call go out with the use case's later request.
        val client = OkHttpClient.Builder()
            .cookieJar(PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(RuntimeEnvironment.getApplication())))
            .build()
        // The Gson converter reads and writes only fields annotated with @Expose.
        val loginService = Retrofit.Builder().baseUrl(ApiHosts.apiUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
            .build().create(LoginService::class.java)
        loginRepository = LoginRepositoryImp(LoginRemoteDataSourceImp(loginService))
        setUserNameAndSchool = SetUserNameAndSchoolUseCase(loginRepository)
    }

    @Test
    fun newUsernameAndSchoolAreStoredForTheSignedInUser() = runBlocking {
        // The result is not checked; this call only sets up the session that the use case's
        // request runs under.
        loginRepository.regularCreateAccount(mapOf("email" to "ada@example.com", "password" to "secret1"))

        val result = setUserNameAndSchool("ada_l", "Lovelace College")

        assertTrue(result is Result.Success)
        assertEquals("ada_l", backend.backend.user("ada@example.com").username)
        assertEquals("Lovelace College", backend.backend.user("ada@example.com").school)
    }

    @Test
    fun takenUsernameIsAnError() = runBlocking {
        loginRepository.regularCreateAccount(mapOf("email" to "bob@example.com", "password" to "secret1"))
        // Ada is created last, so her session is the one in effect when the use case runs.
        loginRepository.regularCreateAccount(mapOf("email" to "ada@example.com", "password" to "secret1"))

        val result = setUserNameAndSchool("BOB", "Lovelace College")

        // If the result is a Success, the cast throws and the test fails rather than comparing
        // codes.
        assertEquals(409, (result as Result.Error).errorCode)
    }
}
