/*
 * Hosts a CKEditor page loaded from the app's assets and talks to it through JavaScript. On attach
 * the view turns on JavaScript and DOM storage, sets the session cookie for the site, exposes a
 * bridge object to page scripts and loads the editor page. initEditor sends the initial content
 * only once both setup flags are true and editorReady is still false. Later calls such as
 * setContent and getCurrentState run scripts in the page, and setAttachmentResult returns picked
 * files to the pending file chooser callback.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import app.filepicker.ui.DialogWebViewClient
import app.ui3.CKEditorJsBridge
import app.ui3.EditorChromeClient
import app.ui3.EditorInteractionListener
import com.mitevel.mitevel.API.ApiConstants
import com.mitevel.mitevel.Application.AppSession
import org.json.JSONObject

class CKEditorWebView(context: Context?, attrs: AttributeSet?) : WebView(context!!, attrs) {
    val SETUP_URL = "file:///android_asset/editor/CKEditor/ch_editor.html"
    val INTERFACE_NAME = "CHAndroid"
    val LOG_TAG = "CKEditor"
    lateinit var interactionListener: EditorInteractionListener
    var editorSetUpComplete = false
    var webPageFinishedLoading = false
    var editorReady = false
    var hasContentChanged = false
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Runs with this view as the lock and does nothing unless editorSetUpComplete and
     * webPageFinishedLoading are true and editorReady is false, so a call made too early is
     * dropped. A null initialContent becomes the text null through toString before
     * JSONObject.quote turns it into a JavaScript string literal.
     */
    @Synchronized
    fun initEditor(initialContent: String?, callback: ValueCallback<String>) {
        if (!editorReady && editorSetUpComplete && webPageFinishedLoading) {
            evaluateJavascript(
                "chEditorController.init({ " +
                        "baseUrl: 'https://www.learnsite.example', " +
                        "content: ${JSONObject.quote(initialContent.toString())} })",
                callback
            )
        }
    }

    /**
     * The return value only says whether the script was sent, since the callback discards the
     * script's result.
     */
    fun getCurrentState(): Boolean {
        return if (this.editorReady) {
            evaluateJavascript(
                "getEditorState()",
                ValueCallback<String> { }
            )
            true
        } else {
            false
        }
    }

    /**
     * Web contents debugging is enabled only when the app is debuggable. The cookie and the
     * JavaScript bridge are set up before loadUrl so the editor page has both from its first load.
     * All of this repeats each time the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (0 != (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        settings.javaScriptEnabled = true
        settings.userAgentString = ApiConstants.getUserAgent()
        settings.domStorageEnabled = true

        // Configure the WebView to accept a third-party cookie
        val cookieManager: CookieManager = CookieManager.getInstance()
        val cookieAttachment = AppSession.sessionCookie
        cookieManager.setCookie("https://www.learnsite.example", cookieAttachment)
        cookieManager.setAcceptThirdPartyCookies(this, true)

        //Add Java to Javascript interface bridge
        val jsBridge = CKEditorJsBridge()
        jsBridge.editor = this
        addJavascriptInterface(jsBridge, INTERFACE_NAME)

        webViewClient = DialogWebViewClient(this, 4)
        webChromeClient = EditorChromeClient(this, this)

        loadUrl(SETUP_URL)
    }

    /**
     * Stops parent views such as scroll containers from taking over gestures meant for the editor.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }

    /**
     * Passes the picked files, or null, to the pending callback once and then clears it, so a
     * later result cannot reach a stale callback.
     */
    fun setAttachmentResult(uris: Array<Uri>?) {
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    /**
     * JSONObject.quote escapes the HTML into a quoted JavaScript string, so quotes and newlines in
     * the content cannot break the script.
     */
    fun setContent(htmlString: String) {
        evaluateJavascript(
            "chEditorController.setContent(${JSONObject.quote(htmlString)})",
            ValueCallback<String> { })
    }
}
