/*
 * Receives callbacks from the editor's JavaScript in a WebView and relays them to the host
 * activity. editor must be assigned before any call, and its interactionListener must be a
 * PassbackActivity or the casts throw. WebView invokes JavascriptInterface methods on a background
 * thread, so most work is posted with runOnUiThread, while the flag setters write editor fields
 * directly.
 */
package app.ui3

import android.webkit.JavascriptInterface
import com.mitevel.mitevel.Activities.QA.FailedLoadRunnable
import com.mitevel.mitevel.Activities.QA.PassbackActivity
import com.mitevel.mitevel.Activities.QA.SubmitQuestionTask
import com.mitevel.mitevel.Utils.Views.CKEditorWebView
import app.runners.EditorLogRunnable
import app.tasks.DispatchRunnable

class CKEditorJsBridge {

    lateinit var editor: CKEditorWebView

    @JavascriptInterface
    fun editorSetUpComplete() {
        // Set before submitWithContent runs, so that call already sees the editor marked as set
        // up.
        editor.editorSetUpComplete = true

        (editor.interactionListener as PassbackActivity).submitWithContent()
    }

    @JavascriptInterface
    fun editorSetUpFailed(message: String, code: String) {
        // The failure handler is posted before the log dispatch, so the UI thread runs them in
        // that order.
        val listener = editor.interactionListener as PassbackActivity
        listener.runOnUiThread(FailedLoadRunnable(listener))

        val map = HashMap<String, String>()

        map["Error msg"] = message
        map["Error code"] = code

        val errorListener = editor.interactionListener as PassbackActivity
        errorListener.runOnUiThread(DispatchRunnable(map, 14))
    }

    @JavascriptInterface
    fun onReceiveEditorState(htmlString: String, hasUploadingFiles: Boolean, attachmentIds: LongArray) {
        val listener = editor.interactionListener as PassbackActivity
        listener.runOnUiThread(SubmitQuestionTask(listener, hasUploadingFiles, htmlString, attachmentIds))
    }

    @JavascriptInterface
    fun editorIsReady(running: Boolean) {
        editor.editorReady = running
    }

    @JavascriptInterface
    fun onUserAgentReceived(userAgent: String, msg: String?) {
        val listener = editor.interactionListener as PassbackActivity
        listener.runOnUiThread(EditorLogRunnable(23, userAgent, msg))
    }

    @JavascriptInterface
    fun windowOnError(error: String, userAgent: String) {
        val map = HashMap<String, String>()

        map["WebView User Agent"] = userAgent

        val listener = editor.interactionListener as PassbackActivity
        listener.runOnUiThread(EditorLogRunnable(24, error, map))
    }

    @JavascriptInterface
    fun contentHasChanged() {
        // Only ever set to true here. Nothing in this bridge clears it.
        editor.hasContentChanged = true
    }
}
