/*
 * Sets up Compose content inside Android views, with the branch chosen by kind. Kind 0 puts the
 * stored composable into an existing ComposeView. Any other kind takes a Context, builds a view
 * group with i3.g_2, adds a ComposeView that shows the content wrapped in ConditionalContentHost,
 * and returns that group.
 */
package com.mitevel.mitevel.ui.Components


import androidx.compose.runtime.internal.composableLambdaInstance
import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class ComposeContentInitializer(
    @JvmField val content: androidx.compose.runtime.internal.ComposableLambda,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when(kind) {
            0 -> {
                (arg as ComposeView).setContent(content)
            }
            else -> {
                val context = arg as Context
                i3.g_2(context).also { layout ->
                    val composeView = ComposeView(context).apply {
                        setContent(
                            composableLambdaInstance(132914264, true, ConditionalContentHost(content, 1))
                        )
                    }
                    // Passing -1 for both sizes is ViewGroup.LayoutParams.MATCH_PARENT, so the
                    // ComposeView fills the whole group.
                    layout.addView(
                        composeView,
                        ViewGroup.LayoutParams(
                            -1,
                            -1
                        )
                    )
                }
            }
        }
    }


}
