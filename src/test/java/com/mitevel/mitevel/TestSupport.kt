@file:JvmName("TestSupport")

package com.mitevel.mitevel

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mitevel.mitevel.API.ApiHosts
import com.mitevel.mitevel.API.Callbacks.QA.QACreateCallback
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceActivity
import com.mitevel.mitevel.Activities.AIcaQAActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.Persistence.PreferencesManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** The backend stand-in for one test: started and pointed at by the app's API URL setting, stopped afterwards. */
class BackendRule : ExternalResource() {
    lateinit var backend: BackendStandIn

    override fun before() {
        // UserPrefs and PreferencesManager keep the preferences of the first application this JVM made; each test's is a new one.
        prefs.UserPrefs::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        PreferencesManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        backend = BackendStandIn().start()
        System.setProperty("mitevel.api.url", backend.url())
    }

    /**
     * Runs what the test left on the main looper before Robolectric drops its queue: Compose's dispatcher (one per JVM)
     * waits for a callback it posted there (a snapshot apply after a forced layout, a frame) and would stall in the next test.
     */
    override fun after() {
        ShadowLooper.idleMainLooper()
        System.clearProperty("mitevel.api.url")
        backend.stop()
    }

    /** Signs up as the app's client does: the session cookie lands in the app's cookie jar; the client is returned for further calls. */
    fun signUp(email: String = "ada@example.com", password: String = "secret1"): OkHttpClient =
        OkHttpClient.Builder().cookieJar(RestClient.get().cookieJar).build().also {
            it.newCall(Request.Builder().url(ApiHosts.apiUrl() + "/api/v1/users/")
                .post(FormBody.Builder().add("email", email).add("password", password).build()).build()).execute().close()
        }

    /** Signs in as the app does it: [signUp], then [account] changes the stand-in's user (Premier...), then the user's details land in the preferences. */
    fun signIn(email: String = "ada@example.com", password: String = "secret1", account: BackendStandIn.User.() -> Unit = {}): OkHttpClient {
        val client = signUp(email, password)
        backend.user(email).account()
        PreferencesManager.get().setUserInformation(RestClient.get().userService.userInfo.execute().body())
        return client
    }

    /** Signs in ([signIn]), asks [question] as TagQuestionFragment asks (QACreateCallback keeps it in the user's library), has its workflow started and paid with a tutor question and, unless [sentToTutors] is false, sent to the tutors; the question as My questions holds it. */
    fun askPaidQuestion(question: String = "Is 91 a prime number?", sentToTutors: Boolean = true): QuestionModel {
        signIn()
        RestClient.get().qaService.createBasicQuestionWithTags(question, 300, 12, "multi-answer", "", "33", "101", 7L, "12", "MATH", emptyList())
            .enqueue(QACreateCallback(question, "Tag Question Fragment", "Calculus", null))
        // The library may still hold an earlier test's question (the Realm stand-in lives as long as the JVM): wait for one this backend holds
        val asked = waitFor(pauseMillis = 45) { CurrentUser.get().mostRecentlyUpdatedQuestions.firstOrNull()?.takeIf { backend.question(it.questionId) != null } }
        backend.grantTutorQuestions(backend.user("ada@example.com").userId, 1)
        val client = RestClient.get().retrofit.callFactory() as OkHttpClient
        (listOf("start-question-workflow", "pay") + listOfNotNull("send-to-consume-payment".takeIf { sentToTutors })).forEach {
            client.newCall(Request.Builder().url(backend.url() + "/api/v1/questions/${asked.questionId}/$it/").post(FormBody.Builder().build()).build()).execute().use { response -> response.body!!.string() }
        }
        return asked
    }
}

/** Lets the main looper run what was posted, with short pauses for background work handing back to it. */
fun idle(times: Int = 5) {
    repeat(times) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
}

/** Idles the main looper until [value] gives something: at most [times] rounds, [pauseMillis] apart; with [advanceMillis], each round also moves the looper's clock on that far (compose frames, animations and delays follow it). */
fun <T> waitFor(times: Int = 200, pauseMillis: Long = 25, advanceMillis: Long = 0, message: () -> String = { "nothing came in time" }, value: () -> T?): T {
    repeat(times) {
        if (advanceMillis > 0) ShadowLooper.idleMainLooper(advanceMillis, TimeUnit.MILLISECONDS) else ShadowLooper.idleMainLooper()
        value()?.let { return it }
        Thread.sleep(pauseMillis)
    }
    throw AssertionError(message())
}

/** The semantics nodes of every window's compose roots (dialogs and bottom sheets are windows of their own), after a layout pass (lazy lists compose their items when measured). */
fun composeNodes(): List<SemanticsNode> =
    WindowManagerGlobal.getInstance().windowViews.flatMap { composeRoots(it) }.onEach { it.measureAndLayoutForTest() }
        .flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }

/** The texts that a node and the nodes below it show. */
fun texts(node: SemanticsNode): List<String> =
    allNodes(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

/** Every text on screen. */
fun screenTexts(): List<String> = composeNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList() }

/** The texts of the TextViews under [view] (classic views, and the HTML texts inside a composition). */
fun textViews(view: View): List<String> =
    listOfNotNull((view as? TextView)?.text?.toString()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { textViews(group.getChildAt(it)) } } ?: emptyList())

/** Clicks the first clickable node that shows the text, then idles. */
fun click(text: String) {
    composeNodes().first { SemanticsActions.OnClick in it.config && text in texts(it) }.config[SemanticsActions.OnClick].action!!()
    idle()
}

/** Clicks the first clickable node that shows the text once one does; meanwhile the looper's clock moves on (compose frames, navigation slides). */
fun tap(text: String) =
    waitFor(advanceMillis = 50) { composeNodes().firstOrNull { SemanticsActions.OnClick in it.config && text in texts(it) } }
        .config[SemanticsActions.OnClick].action!!()

/**
 * Types into a text field once one shows, then idles: the first that [field] picks, or without [field] the one shown last
 * (a sheet's field is composed after the screen's).
 */
fun type(text: String, field: ((SemanticsNode) -> Boolean)? = null) {
    waitFor(advanceMillis = 50) { composeNodes().filter { SemanticsActions.SetText in it.config }.let { if (field == null) it.lastOrNull() else it.firstOrNull(field) } }
        .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    idle()
}

/** A finger's tap at a point of the window whose top view is [root] (window coordinates), then idles: whatever is on top there takes it. */
fun touch(root: View, x: Float, y: Float) {
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }
    idle()
}

/** A finger's tap on the middle of where the view shows in its window, once it shows there (meanwhile the looper's clock moves on, as in [tap]). */
fun touch(view: View) {
    if (!view.isShown || view.height == 0) waitFor(advanceMillis = 50) { view.takeIf { it.isShown && it.height > 0 } }
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    touch(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
}

/**
 * Home's tutor mode in the launcher: the question typed in the ask sheet goes on to tagging, where the subject (its rows
 * tapped in turn), the school and the course are picked in their sheets (found by typing a query), then Submit is
 * tapped once it is enabled.
 */
fun askTutorFromHome(launcher: Activity, question: String, subject: List<String>, school: Pair<String, String>, course: Pair<String, String>) {
    tap("TUTOR")
    tap(launcher.getString(R.string.ask_tutor_hint_home))
    type(question)
    composeNodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!()
    tap(launcher.getString(R.string.subject_header_lower_case))
    subject.forEach { tap(it) }
    tap(launcher.getString(R.string.school_filter_empty))
    type(school.first)
    tap(school.second)
    tap(launcher.getString(R.string.course))
    type(course.first)
    tap(course.second)
    waitFor(advanceMillis = 50) {
        composeNodes().firstOrNull { SemanticsActions.OnClick in it.config && launcher.getString(R.string.submit_question) in texts(it) && SemanticsProperties.Disabled !in it.config }
    }.config[SemanticsActions.OnClick].action!!()
}

/** The launcher, on its account tab. */
fun openAccountTab(): CameraFirstMainActivity {
    val launcher = Robolectric.buildActivity(CameraFirstMainActivity::class.java).setup().get()
    idle()
    touch(launcher.findViewById<BottomNavigationView>(R.id.bottom_navigation_camera_first).findViewById(R.id.navigation_account))
    return launcher
}

/** Waits until [activity] has started [screen]: the intent it started it with. */
fun started(activity: Activity, screen: Class<out Activity>): Intent =
    waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == screen.name } }

/** Waits until [activity] has started [screen] for a result: that start. */
fun startedForResult(activity: Activity, screen: Class<out Activity>) =
    waitFor { generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == screen.name } }

/** The app's own link scheme, as the launcher's manifest filter declares it (the other filter takes the site's https links). */
fun appScheme(activity: android.app.Activity): String =
    shadowOf(activity.packageManager).getIntentFiltersForActivity(activity.componentName)
        .flatMap { filter -> (0 until filter.countDataSchemes()).map { filter.getDataScheme(it) } }.single { it != "https" }

/** Home's AI question with its picture goes through AIcaQAActivity, which opens the assistant's chat: that chat. */
fun openAssistant(question: String, picture: BufferedImage): AICAExperienceActivity {
    val file = File(RuntimeEnvironment.getApplication().cacheDir, "question.jpg")
    ImageIO.write(picture, "jpg", file)
    // The loading screen's progress animation never ends: frames run only as the test advances the clock.
    ShadowChoreographer.setPaused(true)
    val ask = Robolectric.buildActivity(AIcaQAActivity::class.java, Intent()
        .putExtra(AIcaQAActivity.AICA_QUERY_TEXT_MODEL, question)
        .putExtra(AIcaQAActivity.AICA_QUERY_IMAGE_PATH, file.path)).setup().get()
    return Robolectric.buildActivity(AICAExperienceActivity::class.java, shadowOf(ask).nextStartedActivityForResult.intent).setup().get()
}

private fun composeRoots(view: View): List<ViewRootForTest> =
    listOfNotNull(view as? ViewRootForTest) + ((view as? ViewGroup)?.let { group ->
        (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) }
    } ?: emptyList())

private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }

/** Starts the manifest's content providers (Picasso's, Facebook's), as Android does when the process starts; Robolectric starts them on first use. */
fun startContentProviders() {
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers?.forEach {
        app.contentResolver.acquireContentProviderClient(it.authority)?.close()
    }
}

/**
 * A finger's tap on the middle of the first clickable compose node that shows [text], once one does (meanwhile the
 * looper's clock moves on, as in [tap]): whatever lies on top there in the node's window takes it. A node that lies
 * outside its compose view is first brought into it as a user does, by dragging the content (a slow drag, so it
 * doesn't fling).
 */
fun touch(text: String) {
    repeat(12) {
        val (root, node) = waitFor(advanceMillis = 50) {
            WindowManagerGlobal.getInstance().windowViews.flatMap { composeRoots(it) }.firstNotNullOfOrNull { root ->
                root.measureAndLayoutForTest()
                allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
                    .firstOrNull { SemanticsActions.OnClick in it.config && text in texts(it) }?.let { root to it }
            }
        }
        val view = root.view
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val top = node.positionInWindow.y
        val bottom = top + node.size.height
        when {
            top < at[1] -> drag(view, view.height / 4f, view.height * 3 / 4f)
            bottom > at[1] + view.height -> drag(view, view.height * 3 / 4f, view.height / 4f)
            else -> return touch(view.rootView, node.positionInWindow.x + node.size.width / 2f, top + node.size.height / 2f)
        }
    }
    throw AssertionError("\"$text\" never came into view")
}

/** A finger drags [view]'s content vertically from [fromY] to [toY] (view coordinates) through its window, slowly and resting before it lifts. */
private fun drag(view: View, fromY: Float, toY: Float) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val down = SystemClock.uptimeMillis()
    val x = at[0] + view.width / 2f
    val (y0, y1) = at[1] + fromY to at[1] + toY
    val steps = 10
    fun send(action: Int, y: Float, thenMillis: Long) {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        ShadowLooper.idleMainLooper(thenMillis, TimeUnit.MILLISECONDS)
    }
    send(MotionEvent.ACTION_DOWN, y0, 50)
    (1..steps).forEach { send(MotionEvent.ACTION_MOVE, y0 + (y1 - y0) * it / steps, 50) }
    send(MotionEvent.ACTION_MOVE, y1, 300)
    send(MotionEvent.ACTION_UP, y1, 400)
    idle()
}
