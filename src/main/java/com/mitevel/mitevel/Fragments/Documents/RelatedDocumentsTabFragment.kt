/*
 * The whole view is built in code: each onCreateView returns a new ComposeView showing a shared
 * composable lambda. Nothing is inflated, and container and savedInstanceState are unused.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint

/**
 * The document page's related documents tab: the themed [com.mitevel.mitevel.ui.documents.RelatedDocumentsTab].
 */
@AndroidEntryPoint
class RelatedDocumentsTabFragment : Hilt_RelatedDocumentsTabFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent(ComposableSingletonsRelatedDocumentsTabFragmentKt.lambda_2) }
}
