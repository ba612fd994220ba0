/*
 * Lets the user capture a question image with the camera, a photo picker or the gallery, crop it,
 * and send the crop on to be solved or matched. Each image path ends in loadImageIntoTarget, which
 * shows the image in the crop view and swaps the camera preview for the approve and retake
 * controls. Approving crops asynchronously. Answer-card sessions send the crop to an OCR endpoint
 * and return the recognized text to the calling activity. Other sessions hand the file to the
 * shared CombinedEntryAAQViewModel, whose loading state drives the progress dialog and the choice
 * of next screen. Results arrive as EventBus events, so registration in onCreateView is paired
 * with unregistration in onDestroyView.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels

import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.API.Callbacks.QA.MathSolver.SymbolabMathResponseCallback
import com.mitevel.mitevel.API.Callbacks.QA.QAOCRCallback
import com.mitevel.mitevel.API.HeaderGenerator
import com.mitevel.mitevel.API.Models.QA.MathPixResult
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.Events.MathSolver.SymbolabMathResponseEvent
import com.mitevel.mitevel.Models.Events.OCREvent
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.Utils.PermissionUtils
import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.Utils.Views.AutoFitTextureView
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel
import com.mitevel.mitevel.databinding.FragmentAskQuestionPictureBinding
import com.google.common.io.Files
import com.google.gson.JsonObject
import com.isseiaoki.simplecropview.callback.CropCallback
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import de.greenrobot.event.EventBus

import java.io.File
import com.google.android.material.snackbar.Snackbar

@AndroidEntryPoint
class AskQuestionPictureFragment : Camera2Fragment(), Camera2Fragment.CameraActionsListener {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and the end of
     * onDestroyView.
     */
    private var _binding: FragmentAskQuestionPictureBinding? = null
    /**
     * Throws if read outside that window, so delayed work that touches views must be cancelled
     * before the binding is cleared.
     */
    private val binding get() = _binding!!
    /**
     * Created on the thread that constructs the fragment; used both to move camera results onto
     * that thread and to hide the tooltip after a delay.
     */
    private val handler = Handler()
    /**
     * Host activity callback, set in onAttach and cleared in onDetach.
     */
    private var listener: OnPictureFragmentInteractionListener? = null
    /**
     * Image passed in through newInstance; when present it is loaded into the crop view as soon as
     * the view exists.
     */
    private var imageUri: Uri? = null
    private lateinit var progressDialog: MaterialDialog
    private lateinit var errorDialog: MaterialDialog
    private lateinit var noSolutionDialog: MaterialDialog
    /**
     * Copied from the hosting AskQuestionActivity; the values compared in this class are "Math
     * Solver" and "AnswerCard".
     */
    private var source: String? = null
    /**
     * "Solve" for Math Solver sessions, otherwise "Search". It is assigned in onViewCreated before
     * any click listener can fire, and the non-null assertions on it rely on that.
     */
    private var mode: String? = null
    /**
     * Guards the approve button against repeated taps while a crop is in flight. It is set on tap
     * and cleared when cropping fails, after processing starts, or when a recognition result event
     * arrives.
     */
    protected var checkDisabled: Boolean = false
    private val combinedEntryAAQViewModel by activityViewModels<CombinedEntryAAQViewModel>()
    private lateinit var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Back-stack changes can come from other fragments, so the status bar colour is restored only
     * when this fragment is the one visible.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        if (isVisible) {
            requireActivity().window
                .statusBarColor = ContextCompat.getColor(requireContext(), R.color.navy_blue)
        }
    }

    /* --------------------------------------------------------*/
    /* region * LIFECYCLE METHODS *                             */
    /* --------------------------------------------------------*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because activity result launchers must be registered before the
        // fragment reaches the started state.
        pickMediaLauncher =
            registerForActivityResult<PickVisualMediaRequest, Uri>(
                ActivityResultContracts.PickVisualMedia()
            ) { uri -> // Callback is invoked after the user selects a media item or closes the
                // photo picker.
                if (uri != null) {
                    Log.d("PhotoPicker", "Selected URI: $uri")
                    loadImageIntoTarget(sourceUri = uri)
                } else {
                    Log.d("PhotoPicker", "No media selected")
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Reads the URI stored by newInstance under IMAGE_URI.
        arguments?.let {
            imageUri = it.getParcelable(IMAGE_URI)
        }

        // Symbolab requests are tagged with this name, and onEvent(SymbolabMathResponseEvent)
        // ignores events whose name differs.
        screenName = "Ask QA Camera"
        // Registration here pairs with unregistration in onDestroyView; the onEvent methods below
        // are the subscribers.
        EventBus.getDefault().register(this)

        activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackListener)

        _binding = FragmentAskQuestionPictureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The type check keeps the cast from throwing when the fragment is hosted elsewhere; in
        // that case source stays null and mode becomes "Search".
        if (activity is AskQuestionActivity) {
            val activity = (requireActivity() as AskQuestionActivity)
            source = activity.source
        }

        binding.takePictureButton.setOnClickListener {
            MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Camera Button Tapped", "Mode", mode)
            takePicture()
        }
        binding.retakePictureButton.setOnClickListener {
            MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Retake Picture Button Tapped", "Mode", mode)
            retakePicture()
            toggleViews(false)
        }

        binding.flashButton.setOnClickListener {
            // The button text toggles between a filled and an outlined flash glyph to show the new
            // state.
            setFlashOn(!isFlashOn)
            if (isFlashOn) {
                binding.flashButton.text = getString(R.string.flash_icon_filled)
            } else {
                binding.flashButton.text = getString(R.string.flash_icon)
            }
        }

        binding.closeButton.setOnClickListener {
            listener?.onCloseButtonClicked()
        }

        binding.openHistoryViewIcon.setOnClickListener {
            (requireActivity() as AskQuestionActivity).showSolverHistory()
        }

        // Indeterminate and not cancelable, so only the result handlers below dismiss it.
        progressDialog = MaterialDialog
            .Builder(requireActivity())
            .progress(true, 0)
            .cancelable(false)
            .content(R.string.processing_image)
            .build()

        errorDialog = MaterialDialog
            .Builder(requireActivity())
            .title(R.string.recognize_problem)
            .content(R.string.whole_problem)
            .contentLineSpacing(1.618f)
            .positiveText(R.string.ok)
            .build()

        // The positive action moves to the question form for a tutor answer; the negative button
        // only closes the dialog, leaving the crop view for a retake.
        noSolutionDialog = MaterialDialog
            .Builder(requireActivity())
            .title(R.string.unable_find_solution)
            .content(R.string.no_solution_body)
            .contentLineSpacing(1.618f)
            .positiveText(R.string.ask_expert_tutors)
            .negativeText(R.string.retake)
            .onPositive { _, _ -> (requireActivity() as AskQuestionActivity).showQuestionForm("AskQAPictureFragment") }
            .build()

        mode = if (activity is AskQuestionActivity && source == "Math Solver") "Solve" else "Search"

        // Each approval crops the current frame. A successful crop goes to
        // processCombinedEntryFlow, and a crop error shows a snackbar and re-enables approval.
        binding.approvePictureButton.setOnClickListener {
            if (!checkDisabled) {
                checkDisabled = true
                binding.cropImageView.cropAsync(object : CropCallback {
                    override fun onSuccess(cropped: Bitmap) {
                        processCombinedEntryFlow(cropped)
                    }

                    override fun onError(e: Throwable) {
                        FormUtils.showRedSnackbar(binding.parentView, getString(R.string.cropping_error))
                        checkDisabled = false
                    }
                })
            }
        }

        // The last photo is read only when the read-image permission is already granted; otherwise
        // the default gallery icon is shown instead of a thumbnail.
        val lastPictureTaken: Bitmap? = if (PermissionUtils.isPermissionGranted(PermissionUtils.getReadImagePermission())) {
            ImageUtils.getLastPictureTaken()
        } else {
            null
        }
        if (lastPictureTaken != null) {
            binding.galleryThumbnail.setImageBitmap(lastPictureTaken)
            binding.galleryThumbnail.visibility = View.VISIBLE
            binding.galleryIconDefault.visibility = View.GONE
        } else {
            binding.galleryIconDefault.visibility = View.VISIBLE
            binding.galleryThumbnail.visibility = View.GONE
        }
        binding.galleryIconDefault.setOnClickListener { openGallery() }
        binding.galleryThumbnail.setOnClickListener { openGallery() }

        // First-time tooltip for non-Math-Solver sessions. It is marked seen as soon as it is
        // shown, so it appears once even if the user leaves before it hides.
        if (!CurrentUser.get().hasSeenCameraTooltip() && source != "Math Solver") {
            binding.tooltipLayout.root.visibility = View.VISIBLE
            binding.tooltipLayout.tooltipText.text = getString(R.string.camera_button_tool_tip_text)
            CurrentUser.get().setHasSeenCameraTooltip()
            // Hidden after 4000 ms; the pending hide is removed in onDestroyView so it cannot run
            // against a cleared binding.
            handler.postDelayed({
                binding.tooltipLayout.root.visibility = View.GONE
            }, 4000)
        }

        // Answer-card sessions show the math tooltip every time and hide the keyboard entry.
        if (source == "AnswerCard") {
            binding.tooltipLayout.root.visibility = View.VISIBLE
            binding.tooltipLayout.tooltipText.text = getString(R.string.math_tooltip)
            handler.postDelayed({
                binding.tooltipLayout.root.visibility = View.GONE
            }, 4000)
            binding.keyboardView.visibility = View.GONE
        } else {
            binding.keyboardView.setOnClickListener { openQuestionEditView() }
        }

        initCropView()

        // Loaded after initCropView so the crop frame scale is already set when the image arrives.
        imageUri?.let { loadImageIntoTarget(it) }
        setUpObservers()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Drops the pending tooltip hides before _binding is nulled below; otherwise they would
        // throw when they run.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
        _binding = null
    }
    /* --------------------------------------------------------*/
    // endregion
    /* --------------------------------------------------------*/

    /* --------------------------------------------------------*/
    /* region * Camera Actions Listener Implementation Methods * */
    /* --------------------------------------------------------*/
    override fun imageAvailable(file: File, rotation: Int) {
        // Loading is posted through handler so it runs on the handler's thread. The camera
        // supplies its own rotation as an Int, converted to Float so the file's rotation is not
        // read.
        handler.post { loadImageIntoTarget(sourceUri = Uri.fromFile(file), source = CAMERA_SOURCE_TYPE, rotation = rotation * 1f) }
    }
    /* --------------------------------------------------------*/
    // endregion
    /* --------------------------------------------------------*/

    /* --------------------------------------------------------*/
    /* region * Publics *                                       */
    /* --------------------------------------------------------*/

    public override fun getPreviewLayout(): AutoFitTextureView {
        return binding.previewTextureView
    }

    /* --------------------------------------------------------*/
    // endregion
    /* --------------------------------------------------------*/

    /* --------------------------------------------------------*/
    /* region * Privates *                                      */
    /* --------------------------------------------------------*/
    private fun initCropView() {
        // Hides the "adjust frame" hint once the user moves the crop frame.
        binding.cropImageView.setOnCropImageMovedListener { binding.adjustFrameText.visibility = View.GONE }
        // The initial crop frame covers 0.6 of the image.
        binding.cropImageView.setInitialFrameScale(0.6f)
    }

    /**
     * true shows the crop view and verify controls in place of the live preview; false restores
     * the preview, as after a retake.
     */
    private fun toggleViews(isImageReady: Boolean) {
        if (isImageReady) {
            binding.verifyPictureLayout.visibility = View.VISIBLE
            binding.cropImageView.visibility = View.VISIBLE
            binding.adjustFrameText.visibility = View.VISIBLE

            binding.previewLayout.visibility = View.GONE
            binding.previewTextureView.visibility = View.GONE
        } else {
            binding.cropImageView.visibility = View.GONE
            binding.verifyPictureLayout.visibility = View.GONE

            binding.previewLayout.visibility = View.VISIBLE
            binding.previewTextureView.visibility = View.VISIBLE
        }
    }
    /* --------------------------------------------------------*/
    // endregion
    /* --------------------------------------------------------*/

    /* --------------------------------------------------------*/
    /* region * Photos Actions *                                */
    /* --------------------------------------------------------*/
    private fun openGallery() {
        // The checks run in order: the system photo picker when PermissionUtils says to use it,
        // then the gallery if permission is held, then a rationale dialog if the user has blocked
        // requests. Only otherwise is a runtime permission requested, and its reply lands in
        // onRequestPermissionsResult.
        if (PermissionUtils.shouldUsePhotoPicker()) {
            launchPhotoPicker()
        } else if (PermissionUtils.isPermissionGranted(PermissionUtils.getReadImagePermission())) {
            chooseFromGallery()
        } else if (!CurrentUser.get().canRequestGalleryAccess()) {
            val rationaleMessage = String.format(
                getString(R.string.permission_rationale_text, getString(R.string.gallery))
            )
            PermissionUtils.getRationaleDialogForPermission(
                activity,
                rationaleMessage,
                REQUEST_READ_IMAGE,
                null
            ).show()
        } else {
            requestPermissions(
                arrayOf(
                    PermissionUtils.getReadImagePermission()
                ),
                REQUEST_READ_IMAGE
            )
        }
    }

    private fun launchPhotoPicker() {
        // On versions below TIRAMISU this call does nothing, so openGallery relies on
        // shouldUsePhotoPicker to choose this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    private fun chooseFromGallery() {
        MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Photo Library", "Mode", mode!!)
        // Starting the chooser can fail when no app handles the pick intent; that case shows a
        // snackbar instead of crashing.
        try {
            val intent = Intent.createChooser(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                getString(R.string.attach_picture_from)
            )
            // The reply comes back to onActivityResult with this request code.
            startActivityForResult(intent, PERMISSION_GRANTED_FROM_GALLERY)
        } catch (e: Exception) {
            FormUtils.showBlueSnackbar(view, getString(R.string.open_galley_error), Snackbar.LENGTH_LONG)
        }
    }

    /**
     * Common end point for camera, photo picker, gallery and newInstance images. Only the camera
     * passes rotation; other sources read it from the file at the resolved absolute path. Gallery
     * images, and any image on a screen whose aspect ratio is above 1.9 (for example 2.0), are
     * fitted whole with centerInside. Camera images on shorter screens are cropped to fill with
     * centerCrop.
     */
    fun loadImageIntoTarget(sourceUri: Uri?, source: String = GALLERY_SOURCE_TYPE, rotation: Float? = null) {
        val target = binding.cropImageView
        val absolutePath = ImageUtils.getAbsolutePath(activity, sourceUri)
        val imageRotation = rotation ?: (ImageUtils.getImageRotation(absolutePath) * 1f)

        val requestCreator = Picasso
            .get()
            .load(sourceUri)
            .fit()

        // Image from gallery or a device with a tall aspect ratio
        if (source == GALLERY_SOURCE_TYPE || ImageUtils.getDeviceAspectRatio(activity) > 1.9f) {
            requestCreator.centerInside()
        } else {
            requestCreator.centerCrop()
        }

        requestCreator
            .rotate(imageRotation)
            .into(target)
        // Switches to the crop view immediately, while Picasso fills the image view
        // asynchronously.
        toggleViews(true)
    }

    private fun getBase64WithComma(pictureFile: File): String {
        return "data:image/jpeg;base64," + Base64.encodeToString(Files.toByteArray(pictureFile), Base64.NO_WRAP)
    }

    private fun getBase64(pictureFile: File): String {
        return "data:image/jpeg;base64" + Base64.encodeToString(Files.toByteArray(pictureFile), Base64.NO_WRAP)
    }
    /* --------------------------------------------------------*/
    // endregion
    /* --------------------------------------------------------*/

    /* --------------------------------------------------------*/
    /* region * Lifecycle Methods *                             */
    /* --------------------------------------------------------*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Ignores cancelled picks, where no data or no URI is returned.
        if (requestCode == PERMISSION_GRANTED_FROM_GALLERY && data != null && data.data != null) {
            loadImageIntoTarget(sourceUri = data.data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // An empty grantResults means the request was interrupted; that case and other request
        // codes go to the superclass.
        if (requestCode == REQUEST_READ_IMAGE && grantResults.isNotEmpty()) {
            when (grantResults[0]) {
                // Denied without a rationale means the user chose not to be asked again. Recording
                // that makes openGallery show the rationale dialog next time instead of
                // requesting.
                PackageManager.PERMISSION_DENIED -> if (!shouldShowRequestPermissionRationale(PermissionUtils.getReadImagePermission())) {
                    // get here if blocked
                    CurrentUser.get().preventGalleryAccess()
                }
                // The permission was just granted, so the gallery opens straight away without a
                // second tap.
                PackageManager.PERMISSION_GRANTED -> chooseFromGallery()
                else -> {}
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast if the host cannot receive close-button clicks.
        if (context is OnPictureFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnPictureFragmentInteractionListener")
        }
    }

    public override fun onDetach() {
        super.onDetach()
        listener = null
    }
    /* --------------------------------------------------------*/
    // endregion
    /* --------------------------------------------------------*/

    /* --------------------------------------------------------*/
    /* region * Interfaces *                                    */
    /* --------------------------------------------------------*/
    interface OnPictureFragmentInteractionListener {
        fun onCloseButtonClicked()
    }
    /* --------------------------------------------------------*/
    // endregion
    /* --------------------------------------------------------*/

    fun onEvent(event: OCREvent) {
        // OCR events for other screens are ignored, but checkDisabled is still cleared at the end.
        if (event.screenName == "AskQAPictureFragment") {
            if (event.success != null && event.success == true) {
                if ((requireActivity() as AskQuestionActivity).source == "AnswerCard") {
                    // Line breaks from recognition are flattened: "a\r\nb" becomes "a\r b" after
                    // the first replace and "a b" after the second.
                    var stringText: String? = event.text
                    // Take out newlines
                    stringText = stringText?.replace("\n", " ")
                    stringText = stringText?.replace("\r", "")
                    (requireActivity() as AskQuestionActivity).filter?.searchTerm = stringText

                    // The recognized text goes back to the caller as the filter's search term and
                    // as "Query", along with the caller's source, under RESULT_OK before the
                    // activity finishes.
                    val intent = Intent()
                    intent.putExtra("filter", (requireActivity() as AskQuestionActivity).filter)
                    intent.putExtra("Source", source)
                    intent.putExtra("Query", stringText)
                    (requireActivity() as AskQuestionActivity).setResult(RESULT_OK, intent)
                    progressDialog.dismiss()
                    (requireActivity() as AskQuestionActivity).finish()
                }
            } else {
                // Failed recognition falls back to the manual question form.
                progressDialog.dismiss()
                (requireActivity() as AskQuestionActivity).showQuestionForm("AskQAPictureFragment")
            }
        }
        checkDisabled = false
    }

    /**
     * No screen filter here, so any MathPixResult posted while registered is handled. Empty mathml
     * or a null latex shows the recognition error and re-enables approval. Otherwise the LaTeX
     * goes to the Symbolab service tagged with screenName, and its reply arrives in
     * onEvent(SymbolabMathResponseEvent).
     */
    fun onEvent(mathResponse: MathPixResult) {
        if (mathResponse.mathml.isNullOrEmpty()) {
            errorDialog.show()
            progressDialog.dismiss()
            MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Mathpix - Failure", "Error", mathResponse.error)
            checkDisabled = false
        } else {
            progressDialog.setContent(R.string.solving_problem)
            mathResponse.latex?.let {
                RestClient
                    .get()
                    .getSymbolabService()
                    .getMathSolution(mathResponse.latex!!)
                    .enqueue(
                        SymbolabMathResponseCallback(screenName!!)
                    )
                // Keeps the recognized text in the shared view model for later screens.
                combinedEntryAAQViewModel.OCRQuestionText = mathResponse.wolfram

                MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent(
                    "Mathpix - Success",
                    "Text",
                    mathResponse.wolfram
                )
            } ?: run {
                errorDialog.show()
                progressDialog.dismiss()
                checkDisabled = false
            }
        }
    }

    fun onEvent(symbolabMathResponseEvent: SymbolabMathResponseEvent) {
        // Only replies tagged with this fragment's screenName are handled.
        if (symbolabMathResponseEvent.screenName != screenName) {
            return
        }

        checkDisabled = false
        progressDialog.dismiss()

        if (symbolabMathResponseEvent.success) {
            // A successful reply without a solution offers the tutors or a retake through
            // noSolutionDialog.
            if (symbolabMathResponseEvent.response?.hasSolution() == true) {
                combinedEntryAAQViewModel.symbolabMathResponse = symbolabMathResponseEvent.response
                (requireActivity() as AskQuestionActivity).showMathResults(true, false)
                MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Symbolab - Success")
            } else {
                noSolutionDialog.show()
                MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Symbolab - Failure")
            }
        } else {
            // A failed request only shows a toast, leaving the crop view in place.
            Toast.makeText(requireActivity(), requireContext().getString(R.string.unable_to_reach_symbolab_server), Toast.LENGTH_SHORT).show()
        }
    }

    /* --------------------------------------------------------*/
    /* region * CONSTANTS *                                     */
    /* --------------------------------------------------------*/
    companion object {
        const val LOG_TAG = "AskQAPictureFragment"
        const val IMAGE_URI = "IMAGE_URI"
        /**
         * Request codes that tell the gallery pick result and the permission reply apart in the
         * callbacks above.
         */
        private const val PERMISSION_GRANTED_FROM_GALLERY = 1106
        private const val REQUEST_READ_IMAGE = 1110
        /**
         * Same value as Activity.RESULT_OK, used when returning OCR text to the caller.
         */
        private const val RESULT_OK = -1
        private const val GALLERY_SOURCE_TYPE = "gallery"
        private const val CAMERA_SOURCE_TYPE = "camera"

        /**
         * Creates the fragment with the optional starting image in its arguments, so the image
         * survives fragment recreation.
         */
        @JvmStatic
        fun newInstance(imageUri: Uri?): AskQuestionPictureFragment {
            val fragment = AskQuestionPictureFragment()
            val args = Bundle()
            args.putParcelable(IMAGE_URI, imageUri)
            fragment.arguments = args
            return fragment
        }
    }
    /* --------------------------------------------------------*/
    // endregion
    /* --------------------------------------------------------*/

    /* --------------------------------------------------------*/
    /* region * OCR Code *                                      */
    /* --------------------------------------------------------*/
    private fun setUpObservers() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume for a
        // recreated view.
        combinedEntryAAQViewModel.resultsLoadingStateLiveData.observe(viewLifecycleOwner) { processingState: Int ->
            updateProgressView(processingState)
        }
    }

    private fun processCombinedEntryFlow(cropped: Bitmap) {
        // Saves the cropped bitmap to a file. Its path is stored in the view model so the question
        // form can attach it later.
        val pictureFile = ImageUtils.createPicture(cropped)
        if (activity is AskQuestionActivity) {
            combinedEntryAAQViewModel.croppedImagePath = pictureFile.path
            // Answer-card sessions use the OCR endpoint and the progress dialog directly. Other
            // sessions let the view model run the combined lookup and report through
            // resultsLoadingStateLiveData.
            if ((requireActivity() as AskQuestionActivity).source == "AnswerCard") {
                progressDialog.setContent(R.string.searching_results)
                progressDialog.show()
                callOCREndpoint(pictureFile)
            } else {
                // combined entry flow
                combinedEntryAAQViewModel.getAAQResults(pictureFile)
            }
        }
        checkDisabled = false
    }

    private fun updateProgressView(state: Int) {
        // Complete and error both lead to showCombinedEntryResults, which picks the next screen
        // from whatever results exist. Resetting to LOADING_NOT_STARTED matters because LiveData
        // redelivers its last value to a new observer, which would otherwise navigate again when
        // the view is recreated.
        if (state == combinedEntryAAQViewModel.LOADING_IN_PROGRESS) {
            progressDialog.setTitle(R.string.processing_image)
            progressDialog.show()
        } else if (state == combinedEntryAAQViewModel.LOADING_COMPLETE) {
            progressDialog.dismiss()
            showCombinedEntryResults()
            combinedEntryAAQViewModel.resultsLoadingStateLiveData.value = combinedEntryAAQViewModel.LOADING_NOT_STARTED
        } else if (state == combinedEntryAAQViewModel.LOADING_ERROR) {
            progressDialog.dismiss()
            showCombinedEntryResults()
            combinedEntryAAQViewModel.resultsLoadingStateLiveData.value = combinedEntryAAQViewModel.LOADING_NOT_STARTED
        }
    }

    private fun showCombinedEntryResults() {
        // Destinations are tried in priority order: a math solution, then similar questions, then
        // the question form with the cropped image attached.
        combinedEntryAAQViewModel.symbolabMathResponse = combinedEntryAAQViewModel.mathResultsLiveData.value?.getContentIfNotHandled()
        val similarQuestions = combinedEntryAAQViewModel.similarQuestionsLiveData.value?.getContentIfNotHandled()?.results
        if (combinedEntryAAQViewModel.symbolabMathResponse?.hasSolution() == true) {
            (requireActivity() as AskQuestionActivity).showMathResults(true, false)
        } else if (!similarQuestions.isNullOrEmpty()) {
            (requireActivity() as AskQuestionActivity).showStandAloneSimilarQuestionsFragment()
        } else {
            (requireActivity() as AskQuestionActivity).showQuestionForm(
                combinedEntryAAQViewModel.croppedImagePath,
                "AskQAPictureFragment"
            )
        }
    }

    /**
     * The request carries the base64 image with an expiration date and an HMAC computed from that
     * same date. The recognized text comes back through onEvent(OCREvent).
     */
    private fun callOCREndpoint(croppedPicture: File) {
        val body = JsonObject()
        body.addProperty("image", getBase64(croppedPicture))
        val expDate = TimeUtils.getExpirationDateForOCREndpoint()
        val hmac = HeaderGenerator.getHmac(expDate)
        RestClient
            .get()
            .getQAService()
            .getQuestionOCR(body, hmac, expDate)
            .enqueue(
                QAOCRCallback()
            )
    }

    private fun openQuestionEditView() {
        // Opens the question form without an image.
        MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Describe Question Tapped", "Mode", mode!!)
        (requireActivity() as AskQuestionActivity).showQuestionForm(null, "AskQAPictureFragment")
    }
    /* --------------------------------------------------------*/
    // endregion
    /* --------------------------------------------------------*/
}
