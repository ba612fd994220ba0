package com.mitevel.mitevel.Utils

import android.content.Intent
import android.net.Uri
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.appScheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Deep links: a web link of the site, which Android hands to the running launcher, opens the page its path names; an app link, the feature its host names. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun webLinksOpenTheDocumentAndTheQuestionTheyName() {
        val controller = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup()
        val document = open(controller, "https://www.mitevel.com/file/123/biology-notes/")
        assertEquals(DocumentActivity::class.java.name, document.component!!.className)
        assertEquals("123", document.getStringExtra("documentId"))

        // The question id is the digits of the path's third segment, as QAUtils builds the link.
        val question = open(controller, "https://www.mitevel.com/tutors-problems/why-is-the-sky-blue/qa7848")
        assertEquals(NewQAFullViewActivity::class.java.name, question.component!!.className)
        assertEquals(7848L, question.getLongExtra("questionId", 0))
    }

    @Test
    fun appLinkHostOpensTheUploadFlow() {
        val controller = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup()
        val launcher = controller.get()
        // The app's own scheme; the host names the feature.
        val scheme = appScheme(launcher)
        val upload = open(controller, "$scheme://upload")
        assertEquals(MyDocumentsActivity::class.java.name, upload.component!!.className)
        assertTrue(upload.getBooleanExtra("uploadDocument", false))
    }

    private fun open(controller: org.robolectric.android.controller.ActivityController<CameraFirstMainActivity>, link: String): Intent {
        val activity = controller.get()
        // Android hands the link to the activity whose manifest filter takes it: the launcher.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(CameraFirstMainActivity::class.java.name, activity.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        controller.newIntent(view)
        ShadowLooper.idleMainLooper()
        return generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.packageName == activity.packageName }
    }
}
