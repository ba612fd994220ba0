/*
 * A WebViewClient whose owner and kind are fixed at construction, and kind decides how each
 * callback behaves. Only onPageFinished acts differently by kind. Kind 1 sets the owner, a
 * MutableState<Boolean>, to true. Kind 4 treats the owner as a CKEditorWebView, marks it loaded
 * and has its listener submit a draft. Every other callback, and every other kind, uses
 * WebViewClient's default. The owner's type must match the kind, or the cast in onPageFinished
 * throws.
 */
@file:JvmName("DialogWebViewClientKt")
package app.filepicker.ui

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.mitevel.mitevel.Activities.QA.PassbackActivity
import com.mitevel.mitevel.Utils.Views.CKEditorWebView

// kind selects which owner this client serves and how each callback is handled.
class DialogWebViewClient(
    @JvmField val owner: Any,
    @JvmField val kind: Int
) : WebViewClient() {


    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // No kind intercepts navigation, so the default decides every URL.
        when (kind) {
            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }


    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) =
        when (kind) {
            // Kind 1 reaches the same default as every other kind.
            1 -> super.onReceivedError(view, errorCode, description, failingUrl)

            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) = when (kind) {
        // Every kind uses the default, which cancels the load on an SSL error.
        1 -> super.onReceivedSslError(view, handler, error)

        else -> super.onReceivedSslError(view, handler, error)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (kind) {
            1 -> super.onPageStarted(view, url, favicon)

            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            1 -> {
                // The superclass runs first, and the state is flipped after it.
                super.onPageFinished(view, url)
                @Suppress("UNCHECKED_CAST")
                val ready = owner as MutableState<Boolean>
                // Marks the owner's state as loaded so observers can react once the page is done.
                ready.value = true
            }

            4 -> {
                // The loaded flag is set before submitDraft is called, so the draft is submitted
                // from a web view already marked as loaded.
                super.onPageFinished(view, url)
                val webView = owner as CKEditorWebView
                // The cast throws if interactionListener is not a PassbackActivity.
                webView.webPageFinishedLoading = true
                (webView.interactionListener as PassbackActivity).submitDraft()
            }

            else -> super.onPageFinished(view, url)
        }
    }
}
