/*
 * Shows the question-entry step of the ask-a-question flow: a text box, an optional cropped photo,
 * a terms link and a Next button that hands the photo path to AskQuestionActivity.showTagForm.
 * Question text and the cropped image path are read from and written back to
 * combinedEntryAAQViewModel, so what the user typed or removed is restored when the view is
 * rebuilt. togglePaymentContainer re-enables or greys out the Next button on every text change.
 * The fragment registers with EventBus in onCreate and unregisters in onDestroy, and it reacts
 * only to SnackbarEvents tagged with its LOG_TAG.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Models.Events.SnackbarEvent
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Fonts.ChIcons
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.Views.CHClickableSpan
import com.mitevel.mitevel.Utils.Views.SelectedImageView
import com.mitevel.mitevel.Utils.Views.ViewUtils
import com.mitevel.mitevel.databinding.FragmentAskQuestionFormBinding
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.EventBus
import com.google.android.material.snackbar.Snackbar

/**
 * Argument keys shared by newInstance and onCreate; a key missing from the bundle reads back as
 * null.
 */
const val CROPPED_IMAGE_FILE_PATH = "croppedImageFilePath"
const val QUESTION_SOURCE = "questionSource"
const val MODE = "mode"

@AndroidEntryPoint
class AskQuestionFormFragment : Hilt_AskQuestionFormFragment(), SelectedImageView.OnImageInteractionListener, CHClickableSpan.TextViewInteractionListener {
    /**
     * Path of the cropped image. It is first taken from the arguments, then overwritten in setUpUI
     * from the view model, and cleared when the image is removed; null or empty means no picture.
     */
    private var filePath: String? = null
    private var handler: Handler? = null
    private var source: String? = null

    // The binding is only valid between onCreateView and onDestroyView.
    private var _binding: FragmentAskQuestionFormBinding? = null
    /**
     * Throws if read outside that window, which is why onEvent goes through _binding instead.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave both fields null.
        arguments?.apply {
            filePath = getString(CROPPED_IMAGE_FILE_PATH)
            source = getString(QUESTION_SOURCE)
        }
        PARENT_LOG_TAG = LOG_TAG
        // Registration lasts until onDestroy, longer than the view, so events can arrive while
        // _binding is null.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        screenName = "Ask QA Form"
        handler = Handler()
        setHasOptionsMenu(true)
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.navy_blue)
        // The cast throws ClassCastException if the host is not an AskQuestionActivity, and later
        // calls in this class depend on that host.
        currentActivity = activity as AskQuestionActivity

        // Use the generated static inflate method for the fragment.
        _binding = FragmentAskQuestionFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentActivity.setSupportActionBar(binding.toolbarLayout.standardToolbar)
        currentActivity.supportActionBar?.title = getString(R.string.type_a_question)
        currentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        parentView = binding.parentView

        setUpUI()
    }

    // MARK: - Set up
    private fun setUpUI() {
        binding.submitButtonLayout.primaryButton.apply {
            text = getString(R.string.next)
            // After the image is cleared, filePath is null here, so the tag form receives no path.
            setOnClickListener {
                (currentActivity as AskQuestionActivity).showTagForm(filePath)
            }
        }

        // Restores text kept in the view model; setText runs before the watcher below is attached,
        // so it does not write the same text back.
        val questionText = combinedEntryAAQViewModel.questionText
        if (!questionText.isNullOrBlank()) {
            binding.questionEditView.setText(questionText)
        } else {
            binding.questionEditView.setSelection(0)
        }
        binding.questionEditView.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.questionEditView.setImeActionLabel(getString(R.string.done), EditorInfo.IME_ACTION_DONE)
        binding.questionEditView.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.selectedImage.setImageInteractionListener(this)
        with(combinedEntryAAQViewModel) {
            // Replaces the path from the arguments with the view model's croppedImagePath, so the
            // image shown follows the view model.
            filePath = croppedImagePath
            toggleQuestionEditViews()
        }
        binding.takePictureInstruction.setOnClickListener {
            showCameraOptions()
        }
        // Sets the initial button state for any restored text, because the watcher only fires on
        // later edits.
        togglePaymentContainer()

        binding.questionEditView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                togglePaymentContainer()
                // Each edit is stored in the view model so setUpUI can restore it later.
                combinedEntryAAQViewModel.questionText = s.toString()
            }
        })
        binding.termsSection.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_of_use_url))))
        }
    }

    private fun toggleQuestionEditViews() {
        binding.apply {
            // With a null or empty path, shows the no-picture hint and the take-picture prompt;
            // otherwise it swaps the hint, hides the prompt and shows the decoded file.
            if (filePath.isNullOrEmpty()) {
                questionEditView.setHint(R.string.question_hint_without_picture)
                takePictureInstruction.visibility = View.VISIBLE
            } else {
                questionEditView.setHint(R.string.question_hint_with_picture)
                takePictureInstruction.visibility = View.GONE
                selectedImage.setBitmap(BitmapFactory.decodeFile(filePath))
                selectedImage.visibility = View.VISIBLE
            }
        }
    }

    private fun togglePaymentContainer() {
        binding.apply {
            // Magenta and clickable only while canSubmitQuestion holds; otherwise
            // disabled_magenta, with the button disabled.
            if (canSubmitQuestion()) {
                submitButtonLayout.primaryButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.magenta))
                submitButtonLayout.primaryButton.isEnabled = true
                submitButtonLayout.primaryButton.isClickable = true
            } else {
                submitButtonLayout.primaryButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.disabled_magenta))
                submitButtonLayout.primaryButton.isEnabled = false
                submitButtonLayout.primaryButton.isClickable = false
            }
        }
    }

    /**
     * Spaces count toward the length: "What is pi?" has 11 characters and enables Next, while
     * "What is x" has 9 and keeps it disabled.
     */
    private fun canSubmitQuestion(): Boolean {
        // Button is enabled only when the question has at least 10 characters
        return binding.questionEditView.text.length >= 10
    }

    /**
     * Removes the image view from its container and clears the cropped path and OCR text in the
     * view model. It then re-runs toggleQuestionEditViews so the no-picture hint and prompt
     * return.
     */
    override fun onClearIconTapped() {
        binding.apply {
            questionInfoContainer.removeViewInLayout(selectedImage)
            combinedEntryAAQViewModel.croppedImagePath = null
            combinedEntryAAQViewModel.OCRQuestionText = ""
            filePath = null
            toggleQuestionEditViews()
        }
    }

    /**
     * Goes back to an earlier step to redo the picture. It clears the OCR text, then pops one
     * back-stack entry, or two when exactly three are on the stack (3 becomes 1).
     */
    override fun onEditIconTapped() {
        (activity as AskQuestionActivity).apply {
            this@AskQuestionFormFragment.combinedEntryAAQViewModel.OCRQuestionText = ""
            if (supportFragmentManager.backStackEntryCount == 3) {
                supportFragmentManager.popBackStackImmediate()
            }
            supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Offers camera or gallery; the host activity handles both choices.
     */
    private fun showCameraOptions() {
        MaterialDialog.Builder(requireContext())
            .title(R.string.photo_options)
            .items(R.array.add_photo_options)
            .itemsCallback { _, _, position, _ ->
                // 0: camera, 1: gallery
                when (position) {
                    0 -> (activity as AskQuestionActivity).bringCameraToFront()
                    1 -> (activity as AskQuestionActivity).openGalleryOrRequestPermission()
                }
            }
            .show()
    }

    override fun onTextClicked() {
        FormUtils.getTermsAndUseDialog(activity).show()
    }

    /**
     * Handles events only for this screen's LOG_TAG. It dismisses any progress dialog and shows
     * the message in a blue snackbar if the view still exists.
     */
    fun onEvent(snackbarEvent: SnackbarEvent) {
        if (snackbarEvent.screen.equals(LOG_TAG)) {
            progressDialog?.dismiss()
            _binding?.let { FormUtils.showBlueSnackbar(it.parentView, snackbarEvent.message, Snackbar.LENGTH_LONG) }
        }
    }

    override fun onStop() {
        super.onStop()
        FormUtils.closeKeyboard(activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending callbacks posted to the handler created in onCreateView.
        handler?.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    // When the view is destroyed, clear out the binding.
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.exit_flow_menu, menu)
        ViewUtils.loadMenuIcon(menu, R.id.exit_flow, ChIcons.ch_remove, 14)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.exit_flow -> {
                // Exit closes the whole host activity, not just this step.
                requireActivity().finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * Used both as PARENT_LOG_TAG and as the screen filter in onEvent.
         */
        val LOG_TAG = "AskQAFormFragment"
        /**
         * New instance of AskQuestionFormFragment.
         * @param filePath path of an image if taken
         * @return A new instance of fragment AskQuestionFormFragment.
         */
        @JvmStatic
        fun newInstance(filePath: String?, source: String?): AskQuestionFormFragment {
            // Null arguments are stored as null and read back as null in onCreate.
            return AskQuestionFormFragment().apply {
                arguments = Bundle().apply {
                    putString(CROPPED_IMAGE_FILE_PATH, filePath)
                    putString(QUESTION_SOURCE, source)
                }
            }
        }
    }
}
