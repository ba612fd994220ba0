/*
 * Shows a Compose screen inside a Hilt-injected fragment. onCreateView returns a ComposeView whose
 * content is DocumentsComposables.emptyStateLambda. The composition is disposed when the view
 * tree's lifecycle owner is destroyed.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * A Hilt-injected Fragment that hosts a Jetpack Compose UI.
 */
@AndroidEntryPoint
class ComposeInjectFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Create and return a new ComposeView.
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment view's lifecycle rather than to window detachment, so
            // the composition survives the view being detached and reattached while the view
            // itself lives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // Calls the stored composable lambda with the ambient composer, so it renders as
                // part of this setContent composition.
                DocumentsComposables.emptyStateLambda.invoke(currentComposer, 0)
            }
        }
    }

}
