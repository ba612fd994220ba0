/*
 * Serves as a Function1 with two modes set by the constructor. caseIndex 0 handles a
 * TextFieldValue edit, and any other value, which the first constructor sets to 1, builds a
 * WebView for a given Context. Both constructors take the same arguments in different orders and
 * store the same fields. The edit branch writes a TextRange and the TextFieldValue into the shared
 * states, while the WebView branch hands those states to PreviewWebViewClient.
 */
package com.mitevel.mitevel.ui.Components

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.mitevel.mitevel.Application.AppSession

class WebViewHandler private constructor(private val caseIndex: Int,
                              private val url: String,
                              private val rangeState: MutableState<Any?>,
                              private val valueState: MutableState<Any?>,
                              private val onValueChange: ((Any?) -> Unit)?
) : Function1<Any?, Any?> {

  constructor(url: String, rangeState: MutableState<*>, textChangedState: MutableState<*>, onValueChange: ((Any?) -> Unit)?) : this(1,// caseIndex = 1
    url, rangeState as MutableState<Any?>, textChangedState as MutableState<Any?>, onValueChange)

  constructor(url: String, onValueChange: ((Any?) -> Unit)?, rangeState: MutableState<*>, textChangedState: MutableState<*>) : this(0, // caseIndex = 0
    url, rangeState as MutableState<Any?>, textChangedState as MutableState<Any?>, onValueChange)

  override operator fun invoke(textFieldValueState: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val newValue = textFieldValueState as TextFieldValue

        // Report the text only when it differs from the current one
        if (url != newValue.annotatedString.text) {
          val text = newValue.annotatedString.text
          onValueChange!!.invoke(text)
        }

        // Then update value
        val textRange = newValue.selection
        rangeState.value = TextRange(textRange.start, textRange.end)

        // onValueChange runs before these writes, so the callback sees the states' old values.
        valueState.value = newValue

        return Unit
      }

      else -> {
        val context = textFieldValueState as Context
        val webView = WebView(context)

        // Enable JavaScript, zooming, and DOM storage
        webView.settings.javaScriptEnabled = true
        webView.settings.builtInZoomControls = true
        webView.settings.domStorageEnabled = true

        // Retrieve the session cookie and set it in the WebView's cookie manager
        val cookieManager = CookieManager.getInstance()
        val sessionCookie = AppSession.sessionCookie
        // The cookie from AppSession is set before loadUrl so the first request can carry it.
        cookieManager.setCookie("https://www.studyhub.example", sessionCookie)
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        // The client receives the same two states typed as Boolean, while branch 0 writes a
        // TextRange and a TextFieldValue into them.
        webView.webViewClient = PreviewWebViewClient(rangeState as MutableState<Boolean>, valueState as MutableState<Boolean>, onValueChange)

        webView.loadUrl(url)

        return webView // Return the configured WebView

      }
    }
  }
}
