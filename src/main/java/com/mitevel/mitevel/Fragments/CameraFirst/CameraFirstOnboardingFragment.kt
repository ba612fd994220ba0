/*
 * Shows an onboarding screen that plays a GIF from the app's assets and returns to the previous
 * screen when continue is tapped. The view binding is created in onCreateView and released in
 * onDestroyView, where the GIF is recycled first while the binding can still be read.
 */
package com.mitevel.mitevel.Fragments.CameraFirst

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.mitevel.mitevel.databinding.FragmentCameraFirstOnboardingBinding
import pl.droidsonroids.gif.GifDrawable

class CameraFirstOnboardingFragment : Fragment() {

    private var _binding: FragmentCameraFirstOnboardingBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentCameraFirstOnboardingBinding.inflate(inflater, container, false)

        val gifDrawable = GifDrawable(requireContext().assets, "android_animation.gif")
        // Playback stops after ten loops instead of repeating forever.
        gifDrawable.loopCount = 10
        binding.gif.setImageDrawable(gifDrawable)

        binding.continueButton.setOnClickListener {
            // Pops this fragment off the navigation stack, so the user lands on whatever screen
            // opened it.
            findNavController().popBackStack()
        }

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        (binding.gif.drawable as? GifDrawable)?.recycle()
        // Cleared only after the GIF is recycled, because binding throws once _binding is null.
        _binding = null
    }
}
