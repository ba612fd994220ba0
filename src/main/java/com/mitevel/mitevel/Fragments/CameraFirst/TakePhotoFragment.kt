/*
 * Drives the camera-first capture screen. It asks for camera permission and, on Android 13 and
 * later, notification permission. It then takes a photo into app-private storage or picks one from
 * the gallery, stores the image URI and a scale type in the shared CombinedEntryAAQViewModel, and
 * navigates to the cropping screen. The question mode comes from the launching activity's extras
 * or the fragment arguments and is kept in currentAskModeSelection and mode, which the toggle view
 * updates. The top-right area shows a bonus-question countdown, a discount offer or an upgrade
 * button, and is recomputed on each resume. Permission and picker results arrive through launchers
 * registered before the fragment starts, while the binding, EventBus registration and countdown
 * timer follow the view's lifetime.
 */
package com.mitevel.mitevel.Fragments.CameraFirst

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Onboarding.NewOnboardingActivity
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.Activities.ocr.ImageCaptureActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Persistence.PreferencesManager
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.CHTextUtils
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.Utils.PermissionUtils
import com.mitevel.mitevel.ViewClass.CameraFirst.QATypeToggleView
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.databinding.FragmentTakePhotoBinding
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.EventBus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import com.mitevel.mitevel.Utils.NavigationUtils.RequestCodes

@AndroidEntryPoint
class TakePhotoFragment : Hilt_TakePhotoFragment() {
    private var _binding: FragmentTakePhotoBinding? = null

    /**
     * Created in showBonusQuestionsView and cancelled in onDestroyView, so its ticks never write
     * to a destroyed view.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Guards showBonusQuestionsView against starting a second timer while one is counting; it is
     * set false on finish and when the view is destroyed.
     */
    private var isTimerRunning = false
    /**
     * True only when the host is ImageCaptureActivity and it passed the "AI" selection; together
     * with justOCR it hides the mode toggle and offers and shows a close button.
     */
    private var justImageCapture = false
    /**
     * Milliseconds left on the bonus timer as of the last tick, or -1 before the first tick and
     * after it finishes; the tooltip is only shown when this is zero or more.
     */
    private var timeInMillisUntilFinished = -1L
    /**
     * Limits the notification prompt to once per fragment instance, even though
     * askNotificationPermission is reached from several permission paths.
     */
    private var wasNotificationPermissionRequested = false
    /**
     * Read from the activity's "just_ocr" extra, defaulting to false, and forwarded to the
     * cropping screen.
     */
    private var justOCR = false

    /**
     * Whatever the onboarding activity returns, the camera permission flow starts afterwards; it
     * is registered as a property so it exists before the fragment is started.
     */
    private val onboardingActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            requestCameraPermission()
        }
    private val combinedEntryAAQViewModel: CombinedEntryAAQViewModel by activityViewModels()
    private val profileViewModel: ProfileViewModel by activityViewModels()
    /**
     * Throws when read outside the view's lifetime; paths that can run after onDestroyView check
     * _binding directly instead.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Assigned in onCreate, before the fragment reaches STARTED, which registerForActivityResult
     * requires.
     */
    private lateinit var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * UI selection, one of "AI", "Scan", "Type" or "Math Solver"; it is sent as "Source" to the
     * cropping screen.
     */
    private var currentAskModeSelection = "Scan"
    /**
     * Mode label tracked in analytics and passed to the type screen, one of "AI", "Scan", "Type"
     * or "Solve".
     */
    private var mode = "Scan"
    /**
     * Gallery images always get CENTER_INSIDE in loadImageIntoTarget; camera images depend on the
     * screen aspect ratio.
     */
    private val GALLERY_SOURCE_TYPE = "gallery"
    private val CAMERA_SOURCE_TYPE = "camera"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras from ImageCaptureActivity are read first and fragment arguments below override
        // the selection, but only the activity's "AI" extra turns on justImageCapture.
        if (activity is ImageCaptureActivity) {
            val extras = requireActivity().intent.extras
            val selection = extras?.getString(CURRENT_ASK_MODE_SELECTION)
            if (selection != null) {
                currentAskModeSelection = selection
                if (currentAskModeSelection == "AI") {
                    justImageCapture = true
                }
            }
        }
        arguments?.getString(CURRENT_ASK_MODE_SELECTION)?.let {
            currentAskModeSelection = it
        }
        justOCR = requireActivity().intent.extras?.getBoolean("just_ocr") ?: false
        // A null uri means the user closed the picker without choosing; otherwise the image goes
        // straight to cropping with gallery scaling.
        pickMediaLauncher =
            registerForActivityResult(
                ActivityResultContracts.PickVisualMedia(),
            ) { uri ->
                uri?.let {
                    Log.d("PhotoPicker", "Selected URI: $uri")
                    loadImageIntoTarget(uri, GALLERY_SOURCE_TYPE)
                } ?: run {
                    Log.d("PhotoPicker", "No media selected")
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTakePhotoBinding.inflate(layoutInflater, container, false)
        // The preview view is assigned before onViewCreated, where startCamera may first run.
        viewFinder = binding.viewFinder
        // Paired with unregister in onDestroyView, so onEvent only runs while a view and binding
        // exist.
        EventBus.getDefault().register(this)
        binding.takePicture.setOnClickListener { takePhoto() }
        val qaTypeToggleView =
            QATypeToggleView(binding.qaTypeToggleView.toggleFieldsParent, requireContext(), currentAskModeSelection)
        // Maps the incoming selection to a selection and mode pair: "AI" stays AI, both "Scan" and
        // "Type" open as Scan, and anything else, for example "Math Solver", becomes Math Solver
        // with mode "Solve".
        when (currentAskModeSelection) {
            "AI" -> setToggleMode("AI", "AI", R.string.snap_to_ask_ai)
            "Scan", "Type" -> setToggleMode("Scan", "Scan", R.string.scan_to_ask)
            else -> setToggleMode("Math Solver", "Solve", R.string.scan_to_calculate)
        }

        qaTypeToggleView.onInteractionListener = (
            object : QATypeToggleView.OnInteractionListener {
                // Type passes no prompt text, so the existing prompt label is left as is; the new
                // mode is handed to the question screen under TypeYourQuestionFragment.MODE.
                override fun onTypeContainerClicked() {
                    setToggleMode("Type", "Type")
                    trackAmplitudeEvent(mode)
                    Navigation.findNavController(binding.takePicture).navigate(R.id.activityQuestionFragment, Bundle().apply { putString(TypeYourQuestionFragment.MODE, mode) })
                }
                override fun onScanContainerClicked() {
                    setToggleMode("Scan", "Scan", R.string.scan_to_ask)
                    trackAmplitudeEvent(mode)
                }
                override fun onSolveContainerClicked() {
                    setToggleMode("Math Solver", "Solve", R.string.scan_to_calculate)
                    trackAmplitudeEvent(mode)
                }
                // Sends the mode value, not the selection, so Math Solver is recorded as "Solve".
                private fun trackAmplitudeEvent(mode: String) {
                    val analyticsManager = MyApplication.getAnalyticsTracker()
                    analyticsManager.trackSingleValueAmplitudeEvent(
                        "QA Mode Changed",
                        "new",
                        mode,
                    )
                }
            }
        )

        binding.openGalleryIcon.setOnClickListener { initiatePhotoSelectionAction() }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // First-time users see onboarding, and the camera request waits for its result; returning
        // users get the camera request and the top-right view at once. The just-capture overrides
        // run in both cases.
        if (CurrentUser.get().isFirstTimeUser) {
            onboardingActivityLauncher.launch(Intent(context, NewOnboardingActivity::class.java))
        } else {
            requestCameraPermission()
            toggleTopRightView()
        }
        toggleOptionsForJustImageCapture()
    }

    /**
     * Runs after toggleTopRightView both here and in onResume, so its hiding of the upgrade and
     * discount containers wins over what that method just showed.
     */
    fun toggleOptionsForJustImageCapture() {
        if (justOCR || justImageCapture) {
            binding.qaTypeToggleView.root.visibility = View.GONE
            binding.upgradeOptionContainer.visibility = View.GONE
            binding.discountOptionContainer.visibility = View.GONE
            binding.icClose.visibility = View.VISIBLE
            binding.icClose.setOnClickListener {
                requireActivity().finish()
            }
        }
    }

    private fun toggleTopRightView() {
        // Priority: any bonus questions show the countdown. Otherwise a logged-in user who is
        // neither premier nor in dunning sees the discount offer if eligible, else the upgrade
        // button. Everyone else sees none of the three.
        if (PreferencesManager.get().bonusQuestions > 0) {
            // While a timer is already running this call does nothing, so the containers keep
            // their current visibility.
            showBonusQuestionsView()
        } else if (CurrentUser.get().isLoggedIn &&
            !CurrentUser.get().userInformation.premier &&
            !CurrentUser.get().userInformation.isSubscriptionInDunning
        ) {
            if (CurrentUser.get().isCurrentUserEligibleForDiscountOffer) {
                binding.upgradeOptionContainer.visibility = View.GONE
                binding.bonusQuestionsContainer.visibility = View.GONE
                binding.discountOptionContainer.visibility = View.VISIBLE
                binding.discountOptionContainer.setOnClickListener {
                    onUpgradeClicked()
                }
            } else {
                binding.bonusQuestionsContainer.visibility = View.GONE
                binding.discountOptionContainer.visibility = View.GONE
                binding.upgradeOptionContainer.visibility = View.VISIBLE
                binding.upgradeOptionContainer.setOnClickListener {
                    onUpgradeClicked()
                }
            }
        } else {
            binding.bonusQuestionsContainer.visibility = View.GONE
            binding.upgradeOptionContainer.visibility = View.GONE
            binding.discountOptionContainer.visibility = View.GONE
        }
        // The flag is removed after use, so later resumes, which call this method again, don't
        // reopen the gallery.
        arguments?.let {
            if (it.getBoolean("shouldShowGallery")) {
                initiatePhotoSelectionAction()
                it.remove("shouldShowGallery")
            }
        }
    }

    /**
     * BTS is recorded as the string "true" or "false" from the discount eligibility check, and the
     * purchase screen opens with trigger "subscription".
     */
    private fun onUpgradeClicked() {
        val properties: MutableMap<String, String> =
            mutableMapOf(
                "BTS" to CurrentUser.get().isCurrentUserEligibleForDiscountOffer.toString(),
                "Source" to "Ask Tab",
            )
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Upgrade Button Tapped", properties)
        val intent = Intent(activity, BuyPremierActivity::class.java)
        intent.putExtra("trigger", "subscription")
        requireActivity().startActivity(intent)
    }

    private fun showBonusQuestionsView() {
        // Requires a non-null bonusTimeRemaining from PreferencesManager, since the timer is built
        // from it with !!; the timer ticks every 1000 ms.
        if (PreferencesManager.get().bonusQuestions > 0 && !isTimerRunning) {
            countdownTimer =
                object : CountDownTimer(
                    PreferencesManager.get().bonusTimeRemaining!!,
                    1000,
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        val formattedTime = getFormattedTimeUntilFinished(millisUntilFinished)
                        binding.countdownText.text = formattedTime
                    }

                    override fun onFinish() {
                        // Resetting to -1 stops showBonusToolTip from showing after the bonus
                        // period ends.
                        timeInMillisUntilFinished = -1L
                        binding.bonusQuestionsContainer.visibility = View.GONE
                        isTimerRunning = false
                        countdownTimer?.cancel()
                    }
                }

            countdownTimer?.start()
            // Marked running right after start, so "bonusQuestions" events and resumes don't stack
            // timers.
            isTimerRunning = true
            binding.bonusQuestionsContainer.visibility = View.VISIBLE
            binding.upgradeOptionContainer.visibility = View.GONE
            binding.bonusQuestionsContainer.setOnClickListener {
                showBonusToolTip()
            }
        }
    }

    @SuppressLint("StringFormatInvalid", "StringFormatMatches")
    private fun getFormattedTimeUntilFinished(millisUntilFinished: Long): String {
        // Also records the remaining time as a side effect, and showBonusToolTip reads that value.
        timeInMillisUntilFinished = millisUntilFinished
        val totalSeconds = millisUntilFinished / 1000

        // Example: 90061000 ms gives 90061 s, which is 1 day with 3661 s left, so 1 hour, 1 minute
        // and 1 second. Hours, minutes and seconds are passed before days in the format arguments.
        val days = totalSeconds / (24 * 3600)
        val remainingSeconds = totalSeconds % (24 * 3600)
        val hours = remainingSeconds / 3600
        val minutes = (remainingSeconds % 3600) / 60
        val seconds = remainingSeconds % 60

        return String.format(
            getString(R.string.week_clock_format),
            CHTextUtils.formatNumber(hours),
            CHTextUtils.formatNumber(minutes),
            CHTextUtils.formatNumber(seconds),
            CHTextUtils.formatDays(days),
        )
    }

    private fun showBonusToolTip() {
        // Nothing is shown until the first tick has set the remaining time.
        if (timeInMillisUntilFinished >= 0) {
            if (PreferencesManager.get().bonusQuestions == null || PreferencesManager.get().bonusQuestions != 0L) {
                val dateFormat =
                    SimpleDateFormat(
                        "MMM d, hh:mm a",
                        Locale.getDefault(),
                    )
                // Expiry is rebuilt as now plus the time left at the last tick, so 3600000 ms left
                // shows a time one hour from now, off by up to one tick.
                val expiryTimeMillis = System.currentTimeMillis() + timeInMillisUntilFinished
                val formattedTime = dateFormat.format(expiryTimeMillis)
                Log.d("Result", formattedTime)

                // Exactly one question uses the singular string; more than one uses the plural.
                val formattedString =
                    if (PreferencesManager.get().bonusQuestions > 1) R.string.questions_expire else R.string.question_expires
                val timerText = getString(formattedString)
                binding.bonusQuestionsTooltip.tooltipText.text =
                    String.format(
                        getString(R.string.bonus_questions_remaining_text),
                        PreferencesManager.get().bonusQuestions,
                        timerText,
                        formattedTime,
                    )

                binding.bonusQuestionsTooltip.tooltipCloseIcon.setOnClickListener {
                    binding.bonusQuestionsTooltip.tooltipParent.visibility = View.GONE
                }

                binding.bonusQuestionsTooltip.tooltipParent.visibility = View.VISIBLE
            }
        }
    }

    private fun requestCameraPermission() {
        // If granted, the camera starts and the access view is hidden. If denied before and a
        // rationale is due, the in-app explanation is shown instead of the system dialog.
        // Otherwise the system is asked. The notification prompt follows the first two cases at
        // once and the third from the result callback.
        if (PermissionUtils.isPermissionGranted(Manifest.permission.CAMERA)) {
            startCamera()
            binding.cameraAccessNeededView.cameraAccessNeededParent.visibility = View.GONE
            askNotificationPermission()
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                Log.d("IN APP DIALOG", "Showing dialog")
                showInAppCameraAccessView()
                askNotificationPermission()
            } else {
                cameraPermissionResultLauncher.launch(
                    Manifest.permission.CAMERA,
                )
            }
        }
    }

    private fun askNotificationPermission() {
        // Does nothing below Android 13. If notifications are already granted, the choice is only
        // recorded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !wasNotificationPermissionRequested) {
            if (PermissionUtils.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                profileViewModel.optForNotifications(true)
            } else {
                notificationsPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            wasNotificationPermissionRequested = true
        }
    }

    /**
     * Registered at construction like the other launchers. After a denial, no rationale means the
     * system won't prompt again, so the user is sent to settings; with a rationale, the in-app
     * view offers another request.
     */
    val cameraPermissionResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            setHasSeenCameraPermissionDialog(true)
            if (!isGranted) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    CurrentUser.get().preventCameraRequests()
                    showGoToSettingsCameraAccessView()
                } else {
                    showInAppCameraAccessView()
                }
            } else {
                CurrentUser.get().allowCameraRequests()
                binding.cameraAccessNeededView.cameraAccessNeededParent.visibility = View.GONE
                startCamera()
            }
            askNotificationPermission()
        }

    private fun initiatePhotoSelectionAction() {
        val permission = PermissionUtils.getReadImagePermission()
        // Tries in order: the system photo picker when PermissionUtils prefers it; the legacy
        // gallery if read permission is held; an explanation dialog first when a rationale is due;
        // otherwise a direct request.
        if (PermissionUtils.shouldUsePhotoPicker()) {
            launchPhotoPicker()
        } else if (PermissionUtils.isPermissionGranted(permission)) {
            chooseFromGallery()
        } else if (shouldShowRequestPermissionRationale(permission)) {
            Log.d("IN APP DIALOG", "Showing dialog")
            val customMessage =
                String.format(
                    getString(R.string.gallery_access_not_granted),
                    getString(R.string.gallery),
                )
            MaterialDialog
                .Builder(requireContext())
                .content(customMessage)
                .positiveText(getString(R.string.grant_access))
                .positiveColor(ContextCompat.getColor(requireContext(), R.color.magenta))
                .negativeText(getString(R.string.cancel))
                .negativeColor(ContextCompat.getColor(requireContext(), R.color.magenta))
                .contentLineSpacing(1.5f)
                .onPositive { _, _ ->
                    galleryPermissionResultLauncher.launch(permission)
                }.build()
                .show()
        } else {
            galleryPermissionResultLauncher.launch(permission)
        }
    }

    /**
     * Shown after the read permission is denied without a rationale; the settings screen is
     * started from the activity with the gallery permission request code.
     */
    private fun showGallerySettingsRationaleDialog() {
        val customMessage =
            String.format(
                getString(R.string.permission_rationale_text),
                getString(R.string.gallery),
            )
        MaterialDialog
            .Builder(requireContext())
            .content(customMessage)
            .positiveText(getString(R.string.go_to_settings))
            .positiveColor(ContextCompat.getColor(requireContext(), R.color.magenta))
            .negativeText(getString(R.string.cancel))
            .negativeColor(ContextCompat.getColor(requireContext(), R.color.magenta))
            .contentLineSpacing(1.5f)
            .onPositive { _, _ ->
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:${requireActivity().packageName}")
                    requireActivity().startActivityForResult(intent, RequestCodes.CAMERA_FIRST_GALLERY_PERMISSION_REQUEST_CODE)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(requireActivity(), getString(R.string.generic_error), Toast.LENGTH_SHORT).show()
                }
            }.build()
            .show()
    }

    /**
     * Refreshes the top-right view every time the screen returns, for example from settings or a
     * purchase, then reapplies the just-capture overrides.
     */
    override fun onResume() {
        super.onResume()
        toggleTopRightView()
        toggleOptionsForJustImageCapture()
    }

    private fun launchPhotoPicker() {
        // Below Android 13 this launches nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickMediaLauncher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly,
                ),
            )
        }
    }

    /**
     * A denial with a rationale still available shows nothing; only a denial without one marks
     * gallery access as prevented and offers settings.
     */
    val galleryPermissionResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            if (!isGranted) {
                if (!shouldShowRequestPermissionRationale(PermissionUtils.getReadImagePermission())) {
                    CurrentUser.get().preventGalleryAccess()
                    showGallerySettingsRationaleDialog()
                }
            } else {
                CurrentUser.get().allowGalleryAccess()
                chooseFromGallery()
            }
        }

    /**
     * Stores whatever the user chose, granted or not, through the profile view model.
     */
    private val notificationsPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            profileViewModel.optForNotifications(isGranted)
        }

    /**
     * Opens a chooser over ACTION_PICK on external images. The picked URI returns to
     * onActivityResult under the file selection code, and a launch failure shows a snackbar.
     */
    private fun chooseFromGallery() {
        Toast.makeText(requireContext(), "Choose from Gallery", Toast.LENGTH_SHORT).show()
        val galleryIntent =
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            )
        try {
            startActivityForResult(
                Intent.createChooser(
                    galleryIntent,
                    getString(R.string.attach_picture_from),
                ),
                RequestCodes.CAMERA_FIRST_GALLERY_FILE_SELECTION_CODE,
            )
        } catch (e: Exception) {
            FormUtils.showBlueSnackbar(view, getString(R.string.open_galley_error), Snackbar.LENGTH_LONG)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // For the camera code, the permission is checked again after returning from settings:
        // granted starts the camera, otherwise camera requests are marked prevented and the
        // settings or in-app view is shown. The gallery code only acts when access is now granted.
        // The file selection code forwards a non-null URI to cropping.
        when (requestCode) {
            RequestCodes.CAMERA_FIRST_CAMERA_PERMISSION_REQUEST_CODE -> {
                if (PermissionUtils.isPermissionGranted(Manifest.permission.CAMERA)) {
                    CurrentUser.get().allowCameraRequests()
                    binding.cameraAccessNeededView.cameraAccessNeededParent.visibility = View.GONE
                    startCamera()
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    CurrentUser.get().preventCameraRequests()
                    showGoToSettingsCameraAccessView()
                } else {
                    CurrentUser.get().preventCameraRequests()
                    showInAppCameraAccessView()
                    Log.d("IN APP DIALOG", "Showing dialog")
                }
            }
            RequestCodes.CAMERA_FIRST_GALLERY_PERMISSION_REQUEST_CODE -> {
                val permission = PermissionUtils.getReadImagePermission()
                if (PermissionUtils.isPermissionGranted(permission)) {
                    CurrentUser.get().allowGalleryAccess()
                    chooseFromGallery()
                }
            }
            RequestCodes.CAMERA_FIRST_GALLERY_FILE_SELECTION_CODE -> {
                if (data?.data != null) {
                    loadImageIntoTarget(data.data, GALLERY_SOURCE_TYPE)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Points the shared access view's button at app settings; the result returns to
     * onActivityResult under the camera permission code.
     */
    private fun showGoToSettingsCameraAccessView() {
        binding.cameraAccessNeededView.goToSettingsButton.primaryButton.text =
            getString(R.string.change_settings)
        binding.cameraAccessNeededView.goToSettingsButton.primaryButton.setOnClickListener {
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:${requireActivity().packageName}")
                startActivityForResult(intent, RequestCodes.CAMERA_FIRST_CAMERA_PERMISSION_REQUEST_CODE)
            } catch (ex: ActivityNotFoundException) {
                Toast
                    .makeText(activity, requireActivity().getString(R.string.generic_error), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        binding.cameraAccessNeededView.cameraAccessNeededParent.visibility = View.VISIBLE
    }

    /**
     * Same view as the settings variant, but its button runs the system permission request again.
     */
    private fun showInAppCameraAccessView() {
        binding.cameraAccessNeededView.goToSettingsButton.primaryButton.text =
            getString(R.string.lets_go)
        binding.cameraAccessNeededView.goToSettingsButton.primaryButton.setOnClickListener {
            cameraPermissionResultLauncher.launch(
                Manifest.permission.CAMERA,
            )
        }
        binding.cameraAccessNeededView.cameraAccessNeededParent.visibility = View.VISIBLE
    }

    private fun takePhoto() {
        val analyticsTracker = MyApplication.getAnalyticsTracker()
        analyticsTracker.trackSingleValueAmplitudeEvent("Camera Button Tapped", "Mode", mode)
        // A tap before the camera is set up is tracked and then ignored.
        if (!isImageCaptureInitialized()) return

        val imageCapture = getImageCapture()
        // Falls back to rotation 0 when the view is detached or has no display.
        val rotation = view?.display?.rotation ?: 0
        imageCapture.targetRotation = rotation
        val outputDirectory = requireActivity().applicationContext.filesDir
        // The millisecond timestamp keeps each capture in its own file in app-private storage.
        val photoFile = File(outputDirectory.toString() + "/qa_attachment_" + System.currentTimeMillis() + ".jpg")
        val outputOptions =
            ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // Callbacks run on the main executor, so they can update views and navigate directly.
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // savedUri can be null; loadImageIntoTarget then shows a generic error toast.
                    val results = output.savedUri
                    loadImageIntoTarget(results, CAMERA_SOURCE_TYPE)
                }

                override fun onError(exc: ImageCaptureException) {
                    // A failed capture is only logged, and the user stays on the camera screen.
                    Log.e("CAMERA", "Photo capture failed: ${exc.message}", exc)
                }
            },
        )
    }

    private fun loadImageIntoTarget(
        imageUri: Uri?,
        sourceType: String,
    ) {
        imageUri?.let {
            // Gallery images, and camera images on screens taller than 1.9:1, get CENTER_INSIDE;
            // others get CENTER_CROP. A camera photo on a 2.1 screen is fitted inside, while one
            // on a 1.78 screen is cropped.
            combinedEntryAAQViewModel.scaleType = (
                if (sourceType == GALLERY_SOURCE_TYPE ||
                    ImageUtils.getDeviceAspectRatio(activity) > 1.9f
                ) {
                    combinedEntryAAQViewModel.CENTER_INSIDE
                } else {
                    combinedEntryAAQViewModel.CENTER_CROP
                }
            )

            // The URI travels through the activity-scoped view model, while the bundle only
            // carries the source and just_ocr.
            combinedEntryAAQViewModel.croppedImageUri = imageUri
            val bundle = Bundle()
            bundle.putString("Source", currentAskModeSelection)
            bundle.putBoolean("just_ocr", justOCR)

            // Capture callbacks can arrive after onDestroyView. In that case navigation is
            // skipped, and a report with the source and justOCR is sent instead of touching the
            // binding.
            if (_binding != null) {
                Navigation.findNavController(binding.takePicture).navigate(R.id.imageCroppingFragment, bundle)
            } else {
                val properties: MutableMap<String, String> =
                    mutableMapOf(
                        "Source" to currentAskModeSelection,
                        "justOCR" to justOCR.toString(),
                    )
                SessionInfo.get().sendReportWithProperties("Binding null when cropping photo", properties.toMap())
            }
        } ?: run {
            Toast.makeText(context, getString(R.string.generic_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called by EventBus when a string event is posted.
     *
     * @param simpleEvent
     */
    @Suppress("unused")
    fun onEvent(simpleEvent: String) {
        // Only "bonusQuestions" is handled, and showBonusQuestionsView ignores it while a timer is
        // already running.
        when (simpleEvent) {
            "bonusQuestions" -> {
                showBonusQuestionsView()
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks that would otherwise read the binding after it is cleared, and clears the
        // running flag so the next view can start a fresh timer.
        countdownTimer?.cancel()
        isTimerRunning = false
        _binding = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Updates both the selection and the mode field, which the mode parameter shadows; a null text
     * resource leaves the prompt label unchanged.
     */
    private fun setToggleMode(
        selection: String,
        mode: String,
        scanForActionText: Int? = null,
    ) {
        currentAskModeSelection = selection
        this.mode = mode
        scanForActionText?.let {
            binding.snapForActionText.text = getString(it)
            binding.snapForActionText.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Key used both for the ImageCaptureActivity extra and for the fragment argument.
         */
        const val CURRENT_ASK_MODE_SELECTION = "currentAskModeSelection"
    }
}
