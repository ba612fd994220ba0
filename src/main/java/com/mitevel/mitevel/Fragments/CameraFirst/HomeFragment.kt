/*
 * Hosts a Compose screen in a fragment and passes the camera mode from the arguments bundle into
 * CameraModeContent.
 */
package com.mitevel.mitevel.Fragments.CameraFirst

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.mitevel.mitevel.ui.home.CameraMode

class HomeFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A missing bundle, a missing key or a value of another type all give null instead of a
        // crash, and that null reaches the content.
        val cameraSelectionMode = arguments?.getSerializable("cameraSelectionMode") as? CameraMode

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CameraModeContent(cameraSelectionMode)
            }
        }
    }

}
