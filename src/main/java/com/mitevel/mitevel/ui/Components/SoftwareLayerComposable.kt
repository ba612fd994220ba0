/*
 * Hosts Compose content inside a ComposeView embedded through AndroidView, with the view's layer
 * type set to software so the content is drawn by software rendering instead of a hardware layer.
 */
package com.mitevel.mitevel.ui.Components

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun SoftwareLayerComposable(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    AndroidView<ComposeView>(
        modifier = modifier,
        factory = remember {
            {
                ComposeView(context = it).apply {
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                }
            }
        },
        update = remember(content) {
            {
                // The lambda is keyed on content, so different content gives a new update lambda
                // that sets it on the view.
                it.setContent(content)
            }
        }
    )
}
