package com.mitevel.mitevel.Fragments.Documents

import androidx.compose.runtime.Composable

import com.mitevel.mitevel.ui.documents.RelatedDocumentsTab
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

// Shared composable content: the related documents tab, and the same tab wrapped in the app theme
object ComposableSingletonsRelatedDocumentsTabFragmentKt {
    /**
     * Bare tab content with no theme applied.
     */
    internal val lambda_1: @Composable () -> Unit = {
        RelatedDocumentsTab()
    }

    /**
     * Reuses lambda_1 as the themed content rather than building the tab again.
     */
    internal val lambda_2: @Composable () -> Unit = {
        MiteVelAppTheme(content = lambda_1)
    }
}
