/*
 * Shows QuestionSharingConsentDialog for preview, with dismiss and confirm handlers that do
 * nothing.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.runtime.Composable

internal class QuestionSharingConsentDialogPreviewContent {
    @Composable
    operator fun invoke() {
        QuestionSharingConsentDialog(
            onDismiss = { /*no-op*/ },
            onConfirm = { /*no-op*/ }
        )
    }
}
