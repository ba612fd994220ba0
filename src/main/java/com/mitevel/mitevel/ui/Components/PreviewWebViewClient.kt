package com.mitevel.mitevel.ui.Components

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class PreviewWebViewClient(
    private val errorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val onUrlIntercepted: ((String) -> Unit)?
) : WebViewClient() {

    /**
     * The loading flag only clears when the finished page has content height above zero, so an
     * empty page leaves loading set.
     */
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (view.contentHeight > 0) {
            loadingState.value = false
        }
    }

    /**
     * This fires for any failed resource; only a failed main page sets the error flag and ends
     * loading.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (!request.isForMainFrame) return
        errorState.value = true
        loadingState.value = false
    }

    /**
     * Returning true stops the WebView's own navigation and false lets it load. With a null
     * callback, app-scheme links load like any other URL.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // App-scheme links go to the callback instead of being loaded
        if (request?.url?.scheme == "courseheroapp" && onUrlIntercepted != null) {
            onUrlIntercepted.invoke(request!!.url.toString())
            return true
        }
        return false
    }
}
