package com.mitevel.mitevel.Activities.QA

import android.widget.TextView
import com.mitevel.mitevel.Fragments.Questions.MyQuestionsFragment
import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.idle
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My questions (job 22): the questions the signed-in user asked are listed with their text. */
@RunWith(RobolectricTestRunner::class)
class MyQuestionsTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun askedQuestionIsListed() {
        backend.signIn()
        OkHttpClient.Builder().cookieJar(RestClient.get().cookieJar).build().newCall(Request.Builder().url(ApiHosts.apiUrl() + "/api/v1/questions/")
            .post(FormBody.Builder().add("question", "What is a prime number?").add("subject", "Math").build()).build()).execute().close()

        val activity = Robolectric.buildActivity(QuestionsLibraryActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<MyQuestionsFragment>().single().myQuestions
        repeat(100) { if (list.childCount == 0) idle(1) }

        val row = list.getChildAt(0)
        assertEquals("What is a prime number?", row.findViewById<TextView>(R.id.question_time_parent_group).text.toString())
        assertEquals("Math", row.findViewById<TextView>(R.id.question_subject_name).text.toString())
    }
}
