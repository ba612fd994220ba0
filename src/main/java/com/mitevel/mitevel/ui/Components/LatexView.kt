package com.mitevel.mitevel.ui.Components

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import com.mitevel.mitevel.ui.theme.gray80
import org.json.JSONObject

/**
 * Shows [text] with its LaTeX typeset: with the KaTeX page [htmlTemplate] loaded, a WebView passes
 * [normalizedText] (or [text] while that is null) to the page's updateText(); without a page, plain text, in the
 * colour of [style] or else the answer cards' dark text (the content colour around it may be white, as in the chat).
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun LatexView(
    text: String,
    modifier: Modifier = Modifier,
    normalizedText: String? = null,
    htmlTemplate: String? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    val shown = normalizedText ?: text
    if (htmlTemplate.isNullOrEmpty()) {
        Text(text = shown, modifier = modifier, style = style, color = style.color.takeOrElse { gray80 })
        return
    }
    val page = remember { LatexPage() }
    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String?) {
                        page.loaded = true
                        page.text?.let { view.evaluateJavascript("updateText(${JSONObject.quote(it)});", null) }
                    }
                }
                loadDataWithBaseURL(null, htmlTemplate, "text/html", "UTF-8", null)
            }
        },
        update = { view ->
            page.text = shown
            if (page.loaded) view.evaluateJavascript("updateText(${JSONObject.quote(shown)});", null)
        },
    )
}

/** The page's state: whether it has loaded, and the text it is to show. */
private class LatexPage {
    var loaded = false
    var text: String? = null
}
