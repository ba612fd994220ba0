/*
 * Lets the user type a question and optionally attach a cropped image, then hands off to the tag
 * form. The question text lives in the activity-scoped CombinedEntryAAQViewModel, so it persists
 * while the user leaves to take a photo and comes back. The image path arrives through fragment
 * arguments built by newInstance and is read in onCreate. onCreateView wires every control.
 * checkNextButtonEnabled re-evaluates the Next button whenever the text or the image changes.
 */
package com.mitevel.mitevel.Fragments.CameraFirst

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel
import com.mitevel.mitevel.databinding.FragmentTypeYourQuestionBinding
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TypeYourQuestionFragment : Hilt_TypeYourQuestionFragment() {

    /**
     * Shared with the other fragments of the activity, so text and image path written here are
     * what later steps read.
     */
    private val combinedEntryAAQViewModel: CombinedEntryAAQViewModel by activityViewModels()
    /**
     * Local copy of the argument. Only the clear icon resets it, and it decides whether the image
     * area is shown.
     */
    private var croppedImagePath: String? = null
    private var mode: String? = null

    companion object {
        const val CROPPED_IMAGE_FILE_PATH = "croppedImageFilePath"
        const val MODE = "mode"

        /**
         * Both values go into the arguments Bundle, so they are restored if the system recreates
         * the fragment.
         */
        @JvmStatic
        fun newInstance(croppedImageFilePath: String, mode: String) =
            TypeYourQuestionFragment().apply {
                arguments = Bundle().apply {
                    putString(CROPPED_IMAGE_FILE_PATH, croppedImageFilePath)
                    putString(MODE, mode)
                }
            }
    }

    private var _binding: FragmentTypeYourQuestionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Access outside that window throws a
     * NullPointerException.
     */
    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both fields stay null, which shows the camera and gallery icons
        // instead of an image.
        arguments?.let {
            croppedImagePath = it.getString(CROPPED_IMAGE_FILE_PATH)
            mode = it.getString(MODE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTypeYourQuestionBinding.inflate(layoutInflater, container, false)

        val questionText = combinedEntryAAQViewModel.questionText

        // The watcher is attached only after this, so restoring saved text does not trigger a
        // write-back. The enabled state is therefore computed explicitly on the next line.
        binding.questionText.setText(questionText)
        checkNextButtonEnabled()

        binding.questionText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Every edit is stored in the view model. For example, typing "What is 2+2" (11
                // characters) enables Next.
                combinedEntryAAQViewModel.questionText = p0.toString()
                checkNextButtonEnabled()
            }
        })

        // The back arrow pops this fragment's navigation graph. The close icon instead asks the
        // activity to pop its own stack, and does nothing if the activity is a different type.
        binding.whiteToolBar.backArrowIcon.setOnClickListener {
            FormUtils.closeKeyboard(requireActivity())
            findNavController().popBackStack()
        }

        binding.whiteToolBar.closeIcon.setOnClickListener {
            FormUtils.closeKeyboard(requireActivity())
            (activity as? CameraFirstMainActivity)?.popBackStack()
        }

        val hasImage: Boolean = if (croppedImagePath != null) {
            Picasso.get().load("file://$croppedImagePath").into(binding.croppedImageView)
            true
        } else {
            false
        }

        if (hasImage) {
            binding.cameraIcon.visibility = View.GONE
            binding.galleryIcon.visibility = View.GONE
        } else {
            binding.cameraIcon.visibility = View.VISIBLE
            binding.galleryIcon.visibility = View.VISIBLE
        }

        binding.imageContainer.visibility = if (hasImage) View.VISIBLE else View.GONE

        binding.cameraIcon.setOnClickListener {
            FormUtils.closeKeyboard(requireActivity())
            findNavController().navigate(R.id.takePhotoFragment)
        }

        binding.galleryIcon.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("shouldShowGallery", true)
            FormUtils.closeKeyboard(requireActivity())
            // Navigates to the same destination as the camera icon, but with shouldShowGallery set
            // so that screen opens the gallery.
            findNavController().navigate(R.id.takePhotoFragment, bundle)
        }

        binding.nextButton.setOnClickListener {
            FormUtils.closeKeyboard(requireActivity())
            (activity as? CameraFirstMainActivity)?.showTagForm(mode)
        }

        binding.editIcon.setOnClickListener {
            FormUtils.closeKeyboard(requireActivity())
            findNavController().popBackStack()
        }

        binding.clearIcon.setOnClickListener {
            binding.imageContainer.visibility = View.GONE
            binding.cameraIcon.visibility = View.VISIBLE
            binding.galleryIcon.visibility = View.VISIBLE
            // Both copies of the path are cleared, so Next then depends only on the text length.
            combinedEntryAAQViewModel.croppedImagePath = null
            croppedImagePath = null
            checkNextButtonEnabled()
        }

        binding.questionText.requestFocus()
        // Runs on every view creation, so the keyboard reopens each time the user returns here.
        FormUtils.showKeyboard(requireActivity())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    // Next is allowed with a question of at least 10 characters or an attached image
    private fun checkNextButtonEnabled() {
        // An empty image path counts as no image. For example, 9 characters with a null path
        // disables Next, and the 0.5 alpha dims it.
        binding.nextButton.isEnabled =
            combinedEntryAAQViewModel.questionText.length >= 10 ||
                    !combinedEntryAAQViewModel.croppedImagePath.isNullOrEmpty()
        binding.nextButton.alpha = if (binding.nextButton.isEnabled) 1f else 0.5f
    }
}
