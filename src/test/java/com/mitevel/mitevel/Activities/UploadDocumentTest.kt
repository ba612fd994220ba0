package com.mitevel.mitevel.Activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManagerGlobal
import com.mitevel.mitevel.Activities.Documents.CHFilePickerActivity
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.R
import com.mitevel.mitevel.startContentProviders
import com.mitevel.mitevel.textViews
import com.mitevel.mitevel.waitFor
import com.mitevel.mitevel.touch
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A picked file is uploaded for a course the user chooses; the backend keeps it for that course and the form closes. */
@RunWith(RobolectricTestRunner::class)
class UploadDocumentTest {
    @get:Rule val backend = BackendRule()

    /** The form's caller lists the user's uploads, whose rows load their thumbnails with Picasso. */
    @Before
    fun setUp() = startContentProviders()

    @Test
    fun uploadedFileIsKeptForItsCourse() {
        val client = backend.signIn("ada@example.com", "secret1")
        backend.backend.addCourse(7L, "BIO 101")
        val userId = backend.backend.user("ada@example.com").userId
        client.newCall(Request.Builder().url(backend.backend.url() + "/api/v1/users/$userId/library/folder/course/7/")
            .post(ByteArray(0).toRequestBody()).build()).execute().close()
        val upload = openForm()

        // The user picks the course in SelectCourseActivity (the user's courses as the form fetched them), which hands it back.
        touch(upload.findViewById(R.id.select_course))
        val started = shadowOf(upload).nextStartedActivityForResult
        val select = Robolectric.buildActivity(SelectCourseActivity::class.java, started.intent).setup().get()
        waitFor { select.courseAdapter.count.takeIf { it > 0 } }
        select.coursesList.performItemClick(null, 0, 0L)
        shadowOf(upload).receiveResult(started.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        assertEquals("cell-notes", upload.documentTitle.text.toString())

        // The user opens the type list and taps the row of a type by its label; the form sends the type that label names.
        touch(upload.typeSpinner)
        val list = WindowManagerGlobal.getInstance().windowViews.last()
        touch(waitFor(advanceMillis = 50) { ArrayList<View>().also { list.findViewsWithText(it, "Homework", View.FIND_VIEWS_WITH_TEXT) }.singleOrNull() })
        // The list passes the tap on once the row's pressed state has shown, as the clock moves on.
        waitFor(advanceMillis = 50) { upload.typeSpinner.selectedItemPosition.takeIf { it != 0 } }
        touch(upload.submitDocument)
        waitFor(pauseMillis = 50) { upload.isFinishing.takeIf { it } }

        val stored = backend.backend.uploads().single()
        assertEquals("cell-notes.pdf", stored["filename"])
        assertEquals(fileUri, stored["url"])
        assertEquals(7L, stored["course_id"])
        assertEquals("cell-notes", stored["title"])
        assertEquals("homework", stored["doctype"])
        assertEquals(Activity.RESULT_OK, shadowOf(upload).resultCode)
        assertEquals(upload.getString(R.string.toast_document_uploaded), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun formWithoutCourseIsRefused() {
        backend.signIn("ada@example.com", "secret1")
        val upload = openForm()
        upload.documentTitle.setText("cell notes")
        upload.typeSpinner.setSelection(1)
        touch(upload.submitDocument)

        assertTrue(upload.getString(R.string.error_no_course_selected) in textViews(upload.parent!!))
        assertFalse(upload.isFinishing)
        assertTrue(backend.backend.uploads().isEmpty())
    }

    /**
     * The upload flow as the app's "upload" link starts it (MyDocumentsActivity with uploadDocument): the file
     * picker opens, the system picker hands it a file, and the form opens with the file's name and address.
     */
    private fun openForm(): UploadFilesActivity {
        val app = RuntimeEnvironment.getApplication()
        val documents = Robolectric.buildActivity(MyDocumentsActivity::class.java,
            Intent(app, MyDocumentsActivity::class.java).putExtra("uploadDocument", true)).setup().get()
        val picker = Robolectric.buildActivity(CHFilePickerActivity::class.java, shadowOf(documents).nextStartedActivity).setup().get()
        val pick = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(fileUri)))
        assertTrue(picker.isFinishing)
        return Robolectric.buildActivity(UploadFilesActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
    }

    private val fileUri = "content://com.android.providers.downloads.documents/document/cell-notes.pdf"
}
