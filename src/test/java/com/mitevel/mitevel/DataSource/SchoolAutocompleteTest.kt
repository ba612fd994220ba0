package com.mitevel.mitevel.DataSource

import android.app.Application
import com.google.gson.GsonBuilder
import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.API.Services.SchoolServiceKotlin
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.DataSource.Remote.SchoolRemoteDataSourceImp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** School autocomplete (set username and school, ask): the data source against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchoolAutocompleteTest {
    @get:Rule val backend = BackendRule()
    private lateinit var dataSource: SchoolRemoteDataSourceImp

    @Before
    fun setUp() {
        backend.backend.addSchool(7, "Lakeside State University")
        backend.backend.addSchool(9, "Hillcrest College")
        // This Gson reads only fields marked @Expose, so any model field without that annotation
        // keeps its default.
        dataSource = SchoolRemoteDataSourceImp(Retrofit.Builder().baseUrl(ApiHosts.apiUrl())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
            .build().create(SchoolServiceKotlin::class.java))
    }

    @Test
    fun typedNameFindsTheStoredSchool() = runBlocking {
        val found = dataSource.getSchoolAutocompleteSuggestions("lakeside")
        // Only id 7 comes back: "lakeside" matches "Lakeside State University" despite the
        // different case, and "Hillcrest College" is left out.
        assertEquals(listOf(7L), found.map { it.id })
        assertEquals("Lakeside State University", found[0].name)
        assertEquals(false, found[0].selected)
    }
}
