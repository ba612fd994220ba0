/*
 * Hosts an Android WebView inside Compose with a transparent background. It reloads the given HTML
 * through loadHTMLText when html or height changes.
 */
package com.mitevel.mitevel.ui.Components

import android.webkit.WebView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.mitevel.mitevel.Utils.loadHTMLText

@Composable
fun WebView(
    modifier: Modifier = Modifier,
    html: String,
    height: Int = Int.MAX_VALUE
){
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                // Keeps the view itself transparent; the loaded page also gets a transparent
                // background colour.
                setBackgroundColor(android.graphics.Color.TRANSPARENT)
            }

        },
        update = remember(html, height) {
            { view ->
                view.loadHTMLText(html, backgroundColor = "#00000000", maxLines = height)
            }
        }
    )
}
