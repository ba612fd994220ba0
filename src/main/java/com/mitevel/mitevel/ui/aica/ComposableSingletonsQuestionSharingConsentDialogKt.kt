/*
 * Holds one composable lambda with a fixed key and tracking off, which draws the preview content
 * for the question sharing consent dialog.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsQuestionSharingConsentDialogKt {
    internal val lambda1 = composableLambdaInstance(
        key = 482827888, tracked = false,
        block = @Composable { QuestionSharingConsentDialogPreviewContent().invoke() }
    )
}
