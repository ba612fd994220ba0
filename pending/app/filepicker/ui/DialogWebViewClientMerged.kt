/*
 * Routes WebView callbacks to one of several owners, chosen by kind. Kind 0 finishes a file-picker
 * login for a fragment host, kind 2 drives a WebDialog's redirects, errors and progress, kind 3
 * serves a challenge HTML view, and kinds 1 and 4 only react to page-finished. Each override
 * switches on kind and casts owner to the type that branch expects, so a mismatched owner and kind
 * throws ClassCastException at the first matching callback. Any kind without a branch in a
 * callback falls back to the WebViewClient default. The WebDialog constructor fixes kind to 2.
 */
package app.filepicker.ui

import sdk.AppContext
import sdk.DialogErrorInfo
import sdk.DialogErrorWrapper
import sdk.WebViewError
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.m0_2
import com.cardinalcommerce.a.V_2
import com.cardinalcommerce.a.e0_2
import com.cardinalcommerce.a.y_2
import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeHTMLView
import com.mitevel.mitevel.Activities.QA.PassbackActivity
import com.mitevel.mitevel.Utils.Views.CKEditorWebView
import app.receivers.StringUtils
import app.receivers.WebDialog
import io.filepicker.api.FpApiClient
import java.io.UnsupportedEncodingException
import java.util.regex.Pattern
import storage.PreferenceStore
import storage.SessionHelper
import v4.ViewRunnable

// kind selects which owner this client serves and how each callback is handled.
class DialogWebViewClient(
    @JvmField val owner: Any,
    @JvmField val kind: Int
) : WebViewClient() {

    /**
     * Companion fields are static, so these counters are shared by every client instance and
     * persist across calls.
     */
    companion object {
        // Integrity counters updated while handling challenge-view redirects.
        @JvmField
        var seed: Int = 1

        /**
         * Only written by the kind 3 branch of shouldOverrideUrlLoading.
         */
        @JvmField
        var scratch: Int = 0
    }
    /**
     * Convenience path for dialogs, which always get the kind 2 handling.
     */
    constructor(owner: WebDialog) : this(owner as Any, 2)

    /**
     * Returning true consumes the URL so the WebView does not load it; false lets the WebView load
     * it.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when (kind) {
            0 -> {
                // Kind 0 requires owner to be a FragmentHost.
                val host = owner as FragmentHost
                val activity = host.activity
                // Only URLs containing the auth marker are intercepted; url!! throws if the
                // WebView passes null.
                if (url!!.contains("open/?auth=true")) {
                    val cookieManager = CookieManager.getInstance()
                    val cookies = cookieManager.getCookie("dialog.filepicker.io")
                    var session: String? = null

                    if (cookies != null) {
                        // matches() must cover the whole cookie string, and the greedy group spans
                        // from the first to the last quote. For example, session="abc" yields abc,
                        // but if another cookie comes before it there is no match and session
                        // stays null.
                        val pattern = Pattern.compile("session=\"(.*)\"")
                        val matcher = pattern.matcher(cookies)
                        if (matcher.matches()) {
                            session = matcher.group(1)
                        }
                    }

                    // A missing or empty session leaves the stored preference untouched, yet the
                    // API client is still rebuilt and the activity still notified.
                    if (session != null && session.isNotEmpty()) {
                        PreferenceStore.forContext(activity)
                            .putString("sessionCookie", session)
                        // Reloads after storing so the in-memory session reflects the value just
                        // written.
                        SessionHelper.session = SessionHelper.loadSession(activity)
                    }

                    FpApiClient.setFpApiClient(activity)

                    // A non-null activity must implement ActivityCallback, or this cast throws.
                    if ((host.activity as ActivityCallback?) != null) {
                        (host.activity as ActivityCallback).notifyReady()
                    }

                    return true
                } else {
                    return false
                }
            }

            2 -> {
                AppContext.instance

                val parsedUrl = Uri.parse(url!!)
                // Matches /dialog/... with an optional /vN.N/ prefix. For example,
                // /v2.0/dialog/oauth matches, while /dialogx does not, because the slash after
                // dialog is required.
                val isDialogPath = parsedUrl.getPath() != null &&
                        Pattern.matches("^/(v\\d+\\.\\d+/)??dialog/.*", parsedUrl.getPath())

                val webDialog = owner as WebDialog
                // URLs other than the expected redirect are handled as follows: the cancel scheme
                // closes the dialog, dialog paths or URLs containing touch load in place, and
                // anything else goes to an external app.
                if (!url.startsWith(webDialog.expectedRedirectUrl, false)) {
                    if (url.startsWith("fbconnect://cancel", false)) {
                        webDialog.cancel()
                        return true
                    } else {
                        if (isDialogPath || url.contains("touch")) {
                            return false
                        }

                        try {
                            val intent = android.content.Intent(
                                android.content.Intent.ACTION_VIEW,
                                Uri.parse(url)
                            )
                            webDialog.getContext().startActivity(intent)
                            // If no app can handle the ACTION_VIEW intent, the URL loads in the
                            // WebView instead.
                            return true
                        } catch (e: android.content.ActivityNotFoundException) {
                            return false
                        }
                    }
                }

                // The redirect has been reached, so its parameters decide between success and
                // failure.
                var values = webDialog.parseUrlParams(url)

                val error = values.getString("error") ?: values.getString("error_type")

                // The message is taken from the first of three keys that is present, in the order
                // shown.
                var errorMessage = values.getString("error_msg")
                if (errorMessage == null) {
                    errorMessage = values.getString("error_message")
                }
                if (errorMessage == null) {
                    errorMessage = values.getString("error_description")
                }

                val errorCodeString = values.getString("error_code")
                var errorCode: Int

                // An errorCode of -1 marks a code that is absent or unparsable. For example, abc
                // gives -1 and 4201 gives 4201.
                if (errorCodeString != null && !StringUtils.isNullOrEmpty(errorCodeString)) {
                    try {
                        errorCode = Integer.parseInt(errorCodeString)
                    } catch (e: NumberFormatException) {
                        errorCode = -1
                    }
                } else {
                    errorCode = -1
                }

                // Any one of an error name, a message or a parsed code counts as failure.
                if (!StringUtils.isNullOrEmpty(error) ||
                    !StringUtils.isNullOrEmpty(errorMessage) ||
                    errorCode != -1
                ) {

                    // An access denial is treated as a user cancellation rather than an error.
                    val isPermissionDenied = error != null &&
                            (error == "access_denied" ||
                            error == "OAuthAccessDeniedException")

                    if (isPermissionDenied) {
                        webDialog.cancel()
                    } else if (errorCode == 4201) {
                        // Code 4201 also cancels instead of reporting an error.
                        webDialog.cancel()
                    } else {
                        val serviceException = DialogErrorWrapper(
                            DialogErrorInfo(errorCode, error, errorMessage),
                            errorMessage
                        )
                        // Every other failure reaches the listener as a DialogErrorWrapper
                        // carrying the code, name and message.
                        webDialog.sendErrorToListener(serviceException)
                    }
                } else {
                    val listener = webDialog.onCompleteListener
                    // The flag is set before the callback, so onComplete fires at most once even
                    // if this path is re-entered. The dialog is dismissed afterwards.
                    if (listener != null && !webDialog.isListenerCalled) {
                        webDialog.isListenerCalled = true
                        listener.onComplete(values, null)
                        webDialog.dismiss()
                    }
                }

                // The redirect URL is consumed on every path, so it never loads.
                return true
            }

            3 -> {
                // Integrity counters; the parity checks throw on unexpected values.
                val step = seed + 7
                // seed starts at 1, giving step 8 and scratch 8, which is even, so nothing is
                // thrown. Each normal exit adds 92 mod 128 to seed, and the empty-URL exit adds
                // 56, so seed stays odd and step stays even while only this code changes seed.
                scratch = step % 128
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                // An empty URL loads without further processing; a null URL throws at url!!.
                if (url!!.isEmpty()) {
                    seed = (scratch + 49) % 128
                    return false
                }

                val uri = Uri.parse(url)
                val challengeView = owner as ChallengeHTMLView
                // Posts ViewRunnable(0), targeting the view, to the view's main looper before the
                // URL is examined, whatever the URL turns out to be.
                val handler = Handler(challengeView.mainLooper)
                val runnable = ViewRunnable(0)
                runnable.target = challengeView
                handler.post(runnable)

                // The labelled run lets the success path leave with return@handled and skip the
                // D() fallback.
                run handled@{
                    if (uri.isHierarchical) {
                        ChallengeHTMLView.k = (ChallengeHTMLView.l + 21) % 128
                        // data:text/html URIs skip both the query rebuild and the fallback.
                        if (!uri.toString().contains("data:text/html")) {
                            val names = uri.queryParameterNames
                            // Rebuilds the query as name=value pairs joined by &, with each part
                            // passed through V_2.i. queryParameterNames is a set and
                            // getQueryParameter returns the first value, so a repeated name
                            // appears once with its first value.
                            val builder = StringBuilder()
                            try {
                                val iterator = names.iterator()
                                ChallengeHTMLView.k = (ChallengeHTMLView.l + 47) % 128
                                while (iterator.hasNext()) {
                                    ChallengeHTMLView.k = (ChallengeHTMLView.l + 83) % 128
                                    val name = iterator.next()
                                    // & is written only between pairs, never before the first one.
                                    if (builder.toString().isNotEmpty()) {
                                        val separatorCheck = ChallengeHTMLView.k + 107
                                        ChallengeHTMLView.l = separatorCheck % 128
                                        builder.append("&")
                                        if (separatorCheck % 2 == 0) {
                                            throw NullPointerException()
                                        }
                                        ChallengeHTMLView.k = (ChallengeHTMLView.l + 71) % 128
                                    }
                                    builder.append(V_2.i(name))
                                    builder.append("=")
                                    builder.append(V_2.i(uri.getQueryParameter(name)))
                                    ChallengeHTMLView.l = (ChallengeHTMLView.k + 1) % 128
                                }
                                // The rebuilt query is passed through y_2.d and then handed to G.
                                challengeView.G(y_2.d(builder.toString()))
                                val doneCheck = ChallengeHTMLView.l + 27
                                ChallengeHTMLView.k = doneCheck % 128
                                if (doneCheck % 2 != 0) {
                                    throw NullPointerException()
                                }
                                return@handled
                            } catch (e: UnsupportedEncodingException) {
                                // Encoding failed: fall through to D() below.
                            }
                            // Reached only when building the query throws
                            // UnsupportedEncodingException.
                            challengeView.D()
                        }
                        ChallengeHTMLView.k = (ChallengeHTMLView.l + 9) % 128
                    } else {
                        // A non-hierarchical URI, such as mailto:x, is logged and handled through
                        // D().
                        e0_2.a().f("10616", " URI is not hierarchical", null)
                        challengeView.D()
                        val fallbackCheck = ChallengeHTMLView.k + 57
                        ChallengeHTMLView.l = fallbackCheck % 128
                        if (fallbackCheck % 2 == 0) {
                            throw NullPointerException()
                        }
                    }
                }

                // Returns false, so the WebView still loads the URL after the view has been
                // notified.
                scratch = (seed + 43) % 128
                seed = (scratch + 49) % 128
                return false
            }

            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }


    /**
     * Kind 2 runs the default handling first and then reports the failure to the dialog's listener
     * with the description, code and URL.
     */
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) =
        when (kind) {
            1 -> super.onReceivedError(view, errorCode, description, failingUrl)

            2 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                (owner as WebDialog).sendErrorToListener(WebViewError(description, errorCode, failingUrl))
            }

            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }

    /**
     * Kind 2 cancels the request so the page does not load, then reports
     * ERROR_FAILED_SSL_HANDSHAKE with no description or URL.
     */
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) = when (kind) {
        1 -> super.onReceivedSslError(view, handler, error)

        2 -> {
            super.onReceivedSslError(view, handler, error)
            // The safe call skips cancel when no handler is supplied.
            handler?.cancel()
            (owner as WebDialog).sendErrorToListener(WebViewError(null, ERROR_FAILED_SSL_HANDSHAKE, null))
        }

        else -> super.onReceivedSslError(view, handler, error)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (kind) {
            1 -> super.onPageStarted(view, url, favicon)

            2 -> {
                AppContext.instance
                super.onPageStarted(view, url, favicon)
                val dialogOwner = owner as WebDialog
                val suppressed = dialogOwner.suppressProgress
                // The progress dialog is shown unless suppressProgress is set; onPageFinished
                // dismisses it under the same condition.
                if (!suppressed) dialogOwner.progressDialog?.show()
            }

            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            1 -> {
                super.onPageFinished(view, url)
                // Kind 1 only flips the owner's Boolean value to true once the page has loaded.
                @Suppress("UNCHECKED_CAST")
                val ready = owner as m0_2<Boolean>
                ready.value = true
            }

            2 -> {
                super.onPageFinished(view, url)
                val dialog = owner as WebDialog

                val p = dialog.suppressProgress
                if (!p) dialog.progressDialog?.dismiss()
                // The transparent background and visible content reveal the page only once loading
                // completes.
                dialog.webView?.setBackgroundColor(Color.TRANSPARENT)
                dialog.contentView?.visibility = View.VISIBLE

                val img = dialog.closeImageView
                if (img != null) {
                    img.visibility = View.VISIBLE
                }
                // Set last, after the page has been made visible.
                dialog.isPageFinished = true
            }

            4 -> {
                super.onPageFinished(view, url)
                // Kind 4 requires owner to be a CKEditorWebView. Its interactionListener must be a
                // PassbackActivity, and submitDraft runs only after the loaded flag is set.
                val webView = owner as CKEditorWebView
                webView.webPageFinishedLoading = true
                (webView.interactionListener as PassbackActivity).submitDraft()
            }

            else -> super.onPageFinished(view, url)
        }
    }
}
