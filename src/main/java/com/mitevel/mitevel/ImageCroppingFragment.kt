/*
 * Lets the user crop an image and then either returns the cropped file to the calling activity or
 * sends it to the shared CombinedEntryAAQViewModel for recognition, routing to a result screen
 * afterwards. onCreate reads the arguments. onCreateView wires the views, dialogs and observers
 * and derives mode. onViewCreated restores the earlier crop from the view model. Approving crops
 * asynchronously into processImage, and the view model's loading state then drives
 * updateProgressView and showCombinedEntryResults. A successful OCR status instead finishes the
 * host activity with the recognized text.
 */
package com.mitevel.mitevel

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.ocr.ImageCaptureActivity
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel
import com.isseiaoki.simplecropview.CropImageView
import com.isseiaoki.simplecropview.callback.CropCallback
import com.isseiaoki.simplecropview.callback.LoadCallback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageCroppingFragment : Hilt_ImageCroppingFragment() {
    /**
     * Passed unchanged to the CameraFirstMainActivity result screens; derived in onCreateView from
     * the host type and source.
     */
    private var mode: String? = null
    private var progressDialog: MaterialDialog? = null
    private var errorDialog: MaterialDialog? = null
    private var source: String? = null
    /**
     * When true, a finished load opens no result screen; the text is returned through the
     * ocrStatusLiveData observer instead.
     */
    private var justOCR = false
    /**
     * True only when the "Source" argument is exactly "AI". It selects a full-size initial frame
     * and returning the file directly, bypassing the view model.
     */
    private var justImageCapture = false
    private var sourceUri: Uri? = null
    private var frameRect: RectF? = null

    lateinit var croppedView: CropImageView
    lateinit var approveImageView: AppCompatImageView
    lateinit var retakeView: LinearLayout

    /**
     * Scoped to the host activity, so the crop state and results outlive this fragment being
     * popped and recreated.
     */
    private val combinedEntryAAQViewModel: CombinedEntryAAQViewModel by activityViewModels()

    companion object {
        const val JUST_OCR = "just_ocr"
        const val OCR_TEXT = "ocr_text"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, source stays null and both flags stay false.
        arguments?.let {
            source = it.getString("Source")
            justOCR = it.getBoolean(JUST_OCR)
            justImageCapture = source == "AI"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_image_cropping, container, false)
        croppedView = view.findViewById(R.id.cropView)
        approveImageView = view.findViewById(R.id.approve_cropped_picture)

        // Show the previously cropped image, if any
        combinedEntryAAQViewModel.croppedImageUri?.also {
            // Picasso's fit() needs a centering mode: centerInside when the stored scaleType
            // equals CENTER_INSIDE, otherwise centerCrop.
            val scaleType = combinedEntryAAQViewModel.scaleType
            val requestCreator: RequestCreator = Picasso.get()
                .load(it)
                .fit()
            if (scaleType == combinedEntryAAQViewModel.CENTER_INSIDE) requestCreator.centerInside() else requestCreator.centerCrop()
            requestCreator.into(croppedView)
        }


        retakeView = view.findViewById(R.id.retake_container)
        // Retake clears only croppedImagePath; frameRect and sourceUri stay in the view model and
        // are reused when the crop screen is shown again.
        retakeView.setOnClickListener {
            combinedEntryAAQViewModel.croppedImagePath = null
            findNavController().popBackStack()
        }
        approveImageView.setOnClickListener { approvePicture() }

        // The spinner cannot be cancelled, so only updateProgressView dismisses it once loading
        // ends.
        progressDialog = MaterialDialog.Builder(requireActivity())
            .progress(true, 0)
            .cancelable(false)
            .content(R.string.processing_image)
            .build()
        errorDialog = MaterialDialog.Builder(requireActivity())
            .title(R.string.recognize_problem)
            .content(R.string.whole_problem)
            .contentLineSpacing(1.618f)
            .positiveText(R.string.ok)
            .build()
        // The observers are bound to the view lifecycle and stop delivering when this view is
        // destroyed.
        setUpObservers()

        // Examples: an ImageCaptureActivity host uses source as is, even null;
        // CameraFirstMainActivity with "Math Solver" gives "Solve"; any other case gives "Scan".
        mode = if (activity is ImageCaptureActivity) {
            source
        } else if (activity is CameraFirstMainActivity && source == "Math Solver") {
            "Solve"
        } else "Scan"

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copies the last crop rectangle and image so setUpInitialCropView can reopen them.
        combinedEntryAAQViewModel.frameRect?.let { frameRect = combinedEntryAAQViewModel.frameRect }
        combinedEntryAAQViewModel.sourceUri?.let { sourceUri = combinedEntryAAQViewModel.sourceUri }
        setUpInitialCropView()

    }

    /**
     * The crop runs off the click; the bitmap goes on to processImage, while a failure only shows
     * a snackbar and sends nothing.
     */
    fun approvePicture() {
        croppedView.cropAsync(object : CropCallback {
            override fun onSuccess(cropped: Bitmap?) {
                processImage(cropped)
            }

            override fun onError(e: Throwable?) {
                FormUtils.showRedSnackbar(view, getString(R.string.cropping_error))
            }
        })
    }

    private fun setUpInitialCropView() {
        // Both values are needed to restore a crop. Otherwise only the starting frame size is set:
        // the full image (1.0) for "AI" and 0.3 of it for everything else.
        if (frameRect != null && sourceUri != null) {
            croppedView.load(sourceUri)
                .initialFrameRect(frameRect)
                .useThumbnail(true)
                .execute(object : LoadCallback {
                    override fun onSuccess() {
                        Log.d("CROP_LOAD", "")
                    }

                    override fun onError(e: Throwable?) {
                        Log.d("CROP_LOAD", "")
                    }
                })
        } else {
            if (justImageCapture) {
                croppedView.setInitialFrameScale(1.0f)
            } else {
                croppedView.setInitialFrameScale(0.3f)
            }
        }
    }

    private fun setUpObservers() {
        combinedEntryAAQViewModel.resultsLoadingStateLiveData.observe(viewLifecycleOwner) {
            updateProgressView(it!!)
        }

        combinedEntryAAQViewModel.ocrStatusLiveData.run {
            observe(viewLifecycleOwner) {
                when (it) {
                    is CombinedEntryAAQViewModel.OCRStatus.Success -> {
                        // The text goes back under OCR_TEXT with RESULT_OK, and the whole host
                        // activity closes.
                        val intent = Intent()
                        intent.putExtra(OCR_TEXT, it.ocrText)
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        requireActivity().finish()
                    }
                    CombinedEntryAAQViewModel.OCRStatus.Initial -> {}
                    is CombinedEntryAAQViewModel.OCRStatus.Error -> {
                        // The dialog's OK resets the status, so the same Error is not handled
                        // again. The LOADING_ERROR call below dismisses the spinner without
                        // waiting for the user.
                        AlertDialog.Builder(requireContext())
                            .setMessage(R.string.error_reading_image_message)
                            .setNegativeButton(R.string.ok) { p0, _ ->
                                combinedEntryAAQViewModel.resetOCRStatus()
                                p0.cancel()
                            }
                            .create()
                            .show()
                        updateProgressView(combinedEntryAAQViewModel.LOADING_ERROR)
                    }
                }

            }
        }

    }

    private fun processImage(bitmap: Bitmap?) {
        // The bitmap is written to a file before either branch uses it.
        val file = ImageUtils.createPicture(bitmap)
        if (justImageCapture) {
            // The toast formats the limit as its rounded value, "10".
            if (ImageUtils.isFileLargerThanLimit(file, 10.0f)) {
                Toast.makeText(requireContext(), String.format(getString(R.string.crop_size_beyond_limit), Math.round(10.0f).toString()), Toast.LENGTH_SHORT).show()
            } else {
                activity?.setResult(Activity.RESULT_OK, Intent().putExtra("attachment", file.path))
                activity?.finish()
            }
        } else {
            // These values are stored so onViewCreated can reload the cropped file with the crop
            // rectangle that produced it; getAAQResults then starts the loading that the observers
            // follow.
            combinedEntryAAQViewModel.croppedImagePath = file.path
            combinedEntryAAQViewModel.frameRect = croppedView.actualCropRect
            combinedEntryAAQViewModel.sourceUri = Uri.parse(file.path)
            combinedEntryAAQViewModel.getAAQResults(file, justOCR)

            println("Where is file path ${combinedEntryAAQViewModel.croppedImagePath}")
        }
    }

    private fun updateProgressView(
        state: Int
    ) {
        // The complete and error states are handled the same way. Setting LOADING_NOT_STARTED
        // afterwards re-notifies the observer with a state that matches no branch, so a later
        // re-observation does not navigate twice.
        when (state) {
            combinedEntryAAQViewModel.LOADING_IN_PROGRESS -> {
                progressDialog?.setTitle(R.string.processing_image)
                progressDialog?.show()
            }
            combinedEntryAAQViewModel.LOADING_COMPLETE -> {
                progressDialog?.dismiss()
                if (!justOCR) {
                    showCombinedEntryResults()
                }
                combinedEntryAAQViewModel.resultsLoadingStateLiveData.value =
                    combinedEntryAAQViewModel.LOADING_NOT_STARTED
            }
            combinedEntryAAQViewModel.LOADING_ERROR -> {
                progressDialog?.dismiss()
                if (!justOCR) {
                    showCombinedEntryResults()
                }
                combinedEntryAAQViewModel.resultsLoadingStateLiveData.value =
                    combinedEntryAAQViewModel.LOADING_NOT_STARTED
            }
        }
    }

    /**
     * Picks the result screen in priority order: a math response with a solution, then a non-empty
     * similar-question list, and otherwise the question form. The casts require the host to be
     * CameraFirstMainActivity.
     */
    private fun showCombinedEntryResults() {
        val mathResults = combinedEntryAAQViewModel.mathResultsLiveData.value
        // The unwrapped math response is kept in the view model, not just locally.
        combinedEntryAAQViewModel.symbolabMathResponse = mathResults?.getContentIfNotHandled()
        val similarQuestions = combinedEntryAAQViewModel.similarQuestionsLiveData.value
        val processedSimilarQuestionsResult = similarQuestions?.getContentIfNotHandled()
        val similarQuestionList = processedSimilarQuestionsResult?.results

        if (combinedEntryAAQViewModel.symbolabMathResponse != null && combinedEntryAAQViewModel.symbolabMathResponse!!.hasSolution()) {
            (activity as CameraFirstMainActivity).showMathResults(
                true,
                false,
                mode
            )
        } else if (similarQuestionList != null && similarQuestionList.isNotEmpty()) {
            (activity as CameraFirstMainActivity).showStandAloneSimilarQuestionsFragment(mode)
        } else {
            (activity as CameraFirstMainActivity).showQuestionForm(mode)
        }
    }
}
