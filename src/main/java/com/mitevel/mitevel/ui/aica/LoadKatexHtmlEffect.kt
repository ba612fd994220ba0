/*
 * Reads an HTML asset file once, on first composition, and stores its text in the given state for
 * the caller.
 */
package com.mitevel.mitevel.ui.aica

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.mitevel.mitevel.Utils.openFile

@Composable
fun LoadKatexHtmlEffect(
    htmlFileAsString: MutableState<String>,
    context: Context
) {
    LaunchedEffect(Unit) {
        val html = context.openFile("beskaskexp/Katex_math_view.html")
        htmlFileAsString.value = html
    }
}
