/*
 * Gathers helpers that start screens and outside apps from any Context: the document, course,
 * question and search activities, the browser, an email chooser and subscription management. Most
 * helpers build an Intent with extras whose keys and types must match what the target activity
 * reads. The document and question helpers also write the id into SessionInfo before launching.
 * Every browser-based helper goes through openUrl, which either starts the activity directly or
 * hands it to a result launcher.
 */
package com.mitevel.mitevel.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.net.toUri

import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Courses.NewCourseActivity
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * The id is stored in SessionInfo first, and the extra "documentId" carries it as a String, not a
 * Long. DocumentActivity must therefore read it with getStringExtra.
 */
fun Context.openDocumentActivity(documentId: Long) {
    with(this) {
        SessionInfo.get().setDocumentId(documentId)
        val startIntent = Intent(this, DocumentActivity::class.java)
        startIntent.putExtra("documentId", documentId.toString())
        startActivity(startIntent)
    }
}

/**
 * schoolId and courseId are sent as Long extras and source as a String. The receiver must read
 * them with matching types and keys.
 */
fun openCourseActivity(context: Context, schoolId: Long, courseId: Long, source: String) {
    context.startActivity(
        Intent(context, NewCourseActivity::class.java).putExtra("schoolId", schoolId).putExtra("courseId", courseId).putExtra("source", source)
    )
}

/**
 * Unlike openDocumentActivity, this passes the id as a Long extra, so the receiver reads it with
 * getLongExtra.
 */
fun Context.openQuestionActivity(questionId: Long) {
    with(this) {
        SessionInfo.get().setQaId(questionId)
        val startIntent = Intent(this, NewQAFullViewActivity::class.java)
        startIntent.putExtra("questionId", questionId)
        this.startActivity(startIntent)
    }
}

/**
 * With FLAG_ACTIVITY_CLEAR_TOP, if CameraFirstMainActivity is already in the task, the activities
 * above it are finished. The "targetTab" extra then tells it which tab to show.
 */
fun Context.openSearch() {
    with(this) {
        val intent = Intent(this, CameraFirstMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("targetTab", "search_tab")
        startActivity(intent)
    }
}

/**
 * When launcher is null the browser starts with no result callback. When a launcher is given, the
 * activity result is delivered to that launcher's callback once the browser returns.
 */
fun openUrl(
    context: Context,
    url: String,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
) {
    val browserIntent = Intent(Intent.ACTION_VIEW, url.toUri())
    if (launcher == null)
        context.startActivity(browserIntent)
    else
        launcher.launch(browserIntent)
}

fun openTextBookSolutions(context: Context) {
    // The site base URL is passed as a format argument to the string resource, so the final URL is
    // whatever that resource's format produces.
    val textBookSolutionsUrl = context.getString(
        R.string.textbook_solutions_url, "https://www.mitevel.com"
    )
    openUrl(context, textBookSolutionsUrl)
}

fun Context.sendFeedbackEmail(email: String? = null, username: String? = null) {
    with(this) {
        // The signed-in body is used only when both email and username are non-null. If only one
        // is given, the signed-out body is sent.
        val emailIntentData = Intent(Intent.ACTION_VIEW).apply {
            data = getString(R.string.email_uri).toUri()
            /* We have two different email bodies - one for signed in users and another for
          * signed out users.  If the variable email is null, then the user is not signed
          * in, and we need to pass the other email string resource, otherwise form the string
          * if a string resource with the email and username and pass that in */
            if (email == null || username == null) {
                val emailMessage = getString(R.string.email_body_signed_out)
                putExtra(Intent.EXTRA_TEXT, emailMessage)
            } else {
                val emailMessage = getString(
                    R.string.email_body_signed_in, email, username
                )
                putExtra(Intent.EXTRA_TEXT, emailMessage)
            }
        }
        // Wrapping the intent in a chooser makes the system ask which app to use each time, rather
        // than reusing a remembered default.
        val sendMailIntent = Intent.createChooser(emailIntentData, getString(R.string.send_using))
        startActivity(sendMailIntent)
    }
}

fun openManageSubscriptionHandler(context: Context, isGooglePlaySubscriber: Boolean) {
    if (isGooglePlaySubscriber) {
        val isGooglePlayServiceAvailable: Int =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // SERVICE_VERSION_UPDATE_REQUIRED is accepted as well as SUCCESS, so an outdated Play
        // Services install still opens the subscriptions page. Any other status shows the error
        // toast instead.
        if (
            isGooglePlayServiceAvailable == ConnectionResult.SUCCESS ||
            isGooglePlayServiceAvailable == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
        ) {
            val openSubscriptions = Intent(
                Intent.ACTION_VIEW,
                context.getString(R.string.google_play_subscriptions_url).toUri()
            )
            context.startActivity(openSubscriptions)
        } else {
            Toast.makeText(
                context,
                context.getText(R.string.google_play_error_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    } else {
        // Subscribers not billed through Google Play are sent to the website settings page
        // instead.
        val url = context.getString(
            R.string.settings_website,
            "https://www.mitevel.com"
        )
        openUrl(context, url)
    }
}

fun openAccountSettingsOnBrowser(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
) {
    val url = context.getString(R.string.settings_website_https, "https://www.mitevel.com")
    // The optional launcher is passed through, so a caller can react when the user comes back from
    // the browser.
    openUrl(context, url, launcher)
}
