/*
 * A crop step for a photo that will be added to a question: it reuses the view produced by
 * super.onCreateView, binds it as an ask-question picture layout and hides the keyboard view.
 * Approving the picture crops it asynchronously, saves the bitmap to a file through ImageUtils and
 * writes that path both to this fragment and to the activity-scoped QAInfoViewModel. It then pops
 * the back stack when hosted by StudentTutorInteractionActivity. That pop triggers
 * IncludeAdditionalInfoFragment's back-stack listener, which reads the shared path and shows the
 * preview. A crop error shows a red snackbar, and the user stays on this screen.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.ViewModels.STI.QAInfoViewModel
import com.mitevel.mitevel.databinding.FragmentAskQuestionPictureBinding
import com.isseiaoki.simplecropview.callback.CropCallback
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class IncludeAdditionalPhotoFragment : Hilt_IncludeAdditionalPhotoFragment() {
    private var _binding: FragmentAskQuestionPictureBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the path outlives this fragment and reaches the info fragment.
     */
    internal val croppedImageViewModel: QAInfoViewModel by activityViewModels()
    var croppedImagePath: String? = null

    companion object {
        @JvmStatic
        fun newInstance(): IncludeAdditionalPhotoFragment {
            return IncludeAdditionalPhotoFragment()
        }

        const val LOG_TAG = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds only when super supplies a view; otherwise this returns null and no binding
        // exists.
        super.onCreateView(inflater, container, savedInstanceState)?.let {
            _binding = FragmentAskQuestionPictureBinding.bind(it)
            binding.keyboardView.visibility = View.GONE
            return binding.root
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.approvePictureButton.setOnClickListener {
            binding.cropImageView.cropAsync(object : CropCallback {
                override fun onSuccess(cropped: Bitmap) {
                    val file: File = ImageUtils.createPicture(cropped)
                    this@IncludeAdditionalPhotoFragment.croppedImagePath = file.getPath()
                    // The shared copy is the one the info fragment reads after the pop.
                    croppedImageViewModel.croppedImagePath = file.getPath()

                    // Pops only inside that activity; in any other host, the cropped file is saved
                    // but the screen stays open.
                    if (activity is StudentTutorInteractionActivity) {
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }

                override fun onError(e: Throwable) {
                    FormUtils.showRedSnackbar(
                        binding.parentView, getString(R.string.cropping_error))
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
