/*
 * Shows the preview of a document and drives its unlock flow from the states published by an
 * activity-scoped preview view model. Observers registered in onCreate send each DocumentState to
 * handleState, which fills the header, page previews and footer and wires a blue call-to-action to
 * login, unlock, buy-unlocks or subscription actions; the activity results of those screens feed
 * back into the view model through login or refresh calls. Download and unlock states drive two
 * progress dialogs and a snackbar. Once the document is available it is handed to the activity as
 * an UnlockedDocFragment. A separate summary state fills the AI summary card, and a menu provider
 * offers the summary action with a one-time tooltip.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.app.Activity.RESULT_OK
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.Activities.Documents.NewDocumentPreviewActivity
import com.mitevel.mitevel.Activities.Documents.NewDocumentPreviewActivityHandler
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.Activities.Payments.BuyUnlocksActivity
import com.mitevel.mitevel.Adapters.Documents.DocumentPagesPreviewAdapter
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Content.DocumentUtils
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.Utils.showTooltipMessage
import com.mitevel.mitevel.Utils.Views.TooltipWindow
import com.mitevel.mitevel.ViewClass.LockedDoc.UpgradeOrUnlockPromptCard
import com.mitevel.mitevel.ViewClass.UnlockedDoc.DocumentHeaderView
import com.mitevel.mitevel.ViewModels.DocumentPreviewViewModel
import com.mitevel.mitevel.ViewModels.ActionCompletedState
import com.mitevel.mitevel.ViewModels.ActionFailedState
import com.mitevel.mitevel.ViewModels.ActionIdleState
import com.mitevel.mitevel.ViewModels.ActionState
import com.mitevel.mitevel.ViewModels.DocumentAlreadyUnlockedState
import com.mitevel.mitevel.ViewModels.DocumentCancelledState
import com.mitevel.mitevel.ViewModels.DocumentDownloadCompleteState
import com.mitevel.mitevel.ViewModels.DocumentDownloadState
import com.mitevel.mitevel.ViewModels.DocumentErrorState
import com.mitevel.mitevel.ViewModels.DocumentFinishedState
import com.mitevel.mitevel.ViewModels.DocumentLockedState
import com.mitevel.mitevel.ViewModels.DocumentPurchaseState
import com.mitevel.mitevel.ViewModels.DocumentReadyState
import com.mitevel.mitevel.ViewModels.DocumentRetryState
import com.mitevel.mitevel.ViewModels.DocumentState
import com.mitevel.mitevel.ViewModels.DocumentUnlockedState
import com.mitevel.mitevel.ViewModels.LoginState
import com.mitevel.mitevel.ViewModels.OpenDocumentState
import com.mitevel.mitevel.ViewModels.PurchaseSubscriptionState
import com.mitevel.mitevel.ViewModels.SummaryLoadedState
import com.mitevel.mitevel.ViewModels.UnlockedDocViewModel
import com.mitevel.mitevel.databinding.FragmentDocumentPreviewTabBinding
import com.mitevel.mitevel.ui.profile.DunningStateBottomSheet
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.radaee.pdf.Global
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

/**
 * As a Hilt entry point, this fragment can only be attached to a host activity that is also
 * annotated for Hilt injection.
 */
@AndroidEntryPoint
class DocumentPreviewTabFragment : Hilt_DocumentPreviewTabFragment() {

    /**
     * Set in onCreateView; every handler reaches views through binding?., so a state that arrives
     * while this is null changes no views.
     */
    var binding: FragmentDocumentPreviewTabBinding? = null
    /**
     * activityViewModels returns the instance scoped to the host activity, so the activity and its
     * other fragments share this model and its state with this fragment.
     */
    private val documentPreviewViewModel by activityViewModels<DocumentPreviewViewModel>()
    /**
     * Filled by openDocumentInFragment just before the unlocked fragment is created, so it carries
     * the chosen document and preview info to the next screen.
     */
    private val unlockedDocViewModel by activityViewModels<UnlockedDocViewModel>()
    /**
     * Indeterminate dialog shown while an unlock request runs; dismissed by the download-complete
     * handler and the failure handlers.
     */
    private var progressDialog: MaterialDialog? = null
    /**
     * Determinate dialog with a maximum of 100 that tracks download progress.
     */
    private var downloadProgressDialog: MaterialDialog? = null
    /**
     * Stays null if the host activity does not implement the handler, which turns the loading()
     * and loaded() calls into no-ops.
     */
    private var activityHandler: NewDocumentPreviewActivityHandler? = null
    /**
     * Kept so the tooltip is created at most once and can be dismissed when the menu is removed.
     */
    private var tooltipWindow: TooltipWindow? = null
    /**
     * Holds whether the dunning bottom sheet is visible: set to true by the subscription button in
     * dunning state and back to false by the sheet's dismiss callback.
     */
    private val _showDunningStateMutableLiveData = MutableLiveData(false)
    /**
     * Read-only view handed to the composable so that only this fragment can change the value.
     */
    private val showDunningStateLiveData: LiveData<Boolean> = _showDunningStateMutableLiveData

    /**
     * Flag to determine if "Generate Summary" was attempted.
     */
    private var generateSummaryAttemped = false

    /**
     * Observers are registered here with the fragment as owner, so they outlive a recreated view
     * and must tolerate a null binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    /**
     * Registered as property initializers because registerForActivityResult must be called before
     * the fragment reaches the started state.
     */
    private val loginActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // Only a RESULT_OK return tells the view model that login succeeded; a cancelled
                // login leaves the current state as it is.
                documentPreviewViewModel.onLoginResultOk()
            }
        }

    /**
     * A successful subscription purchase makes the view model reload, which should publish a new
     * state for handleState.
     */
    private val subscriptionResultCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                documentPreviewViewModel.refresh()
            }
        }

    /**
     * Same refresh-on-success path as the subscription callback, used after buying unlocks.
     */
    private val purchaseUnlocksResultCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                documentPreviewViewModel.refresh()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, as the fragment manager attaches the returned root
        // itself.
        binding = FragmentDocumentPreviewTabBinding.inflate(inflater, container, false)
        // Dialogs are rebuilt on every view creation because they need the current context.
        initDialogs()

        setUpAIDisclaimer()

        // The cast throws if the activity lacks the interface; the catch only logs, leaving
        // activityHandler null.
        try {
            activityHandler = requireActivity() as NewDocumentPreviewActivityHandler
        } catch (exception: Exception) {
            Log.d("DocumentPreviewTabFragment", "Must implement activity handler")
        }

        // The dunning bottom sheet is a composable hosted in a view inside this layout.
        binding?.dunningStateView?.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment view rather than the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                MiteVelAppTheme {
                    val bottomSheetString =
                        getString(R.string.subscription_starts_after_update_unlock_doc)
                    // The sheet reads showDunningStateLiveData to decide whether it is shown, and
                    // the lambda is its dismiss callback, which resets that flag.
                    DunningStateBottomSheet(
                        "Document",
                        bottomSheetString,
                        showDunningStateLiveData,
                        {
                            _showDunningStateMutableLiveData.value = false
                        },
                    )
                }
            }
        }
        // Safe to force here because binding was assigned a few lines above.
        return binding!!.root
    }

    private fun setUpAIDisclaimer() {
        // Builds a new bottom sheet each time it runs: a vertical layout with a rounded top
        // background, a grey drag handle 32dp wide and 4dp tall (twice the 16dp side margin) with
        // a 16dp top margin, then the disclaimer text at 14sp with a 1.618 line-spacing multiplier
        // and margins of 32dp left and right and 16dp top and bottom. The layout gravity is CENTER
        // while the handle is added and then set to START; the handle keeps its own CENTER layout
        // gravity.
        val showDisclaimer: () -> Unit = {
            val bottomSheetLayout = LinearLayout(requireContext())
            bottomSheetLayout.orientation = LinearLayout.VERTICAL
            bottomSheetLayout.gravity = Gravity.CENTER

            bottomSheetLayout.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.top_two_corners_rounded_white_background,
                )

            bottomSheetLayout.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )

            val sideMargin = 16.dpToPx()

            val topHandle = View(requireContext())
            val rectangleShape =
                RoundRectShape(
                    floatArrayOf(25F, 25F, 25F, 25F, 25F, 25F, 25F, 25F),
                    null,
                    null,
                )
            val roundedShape = ShapeDrawable(rectangleShape)
            roundedShape.paint.color =
                ContextCompat.getColor(requireContext(), R.color.gray_22_percent)
            topHandle.background = roundedShape
            val topHandleLayoutParams =
                LinearLayout.LayoutParams(
                    2 * sideMargin,
                    4.dpToPx(),
                )
            topHandleLayoutParams.topMargin = sideMargin
            topHandleLayoutParams.gravity = Gravity.CENTER
            topHandle.layoutParams = topHandleLayoutParams
            bottomSheetLayout.addView(topHandle)

            val aiDisclosureText = TextView(requireContext())
            aiDisclosureText.text = getString(R.string.ai_disclaimer_text)
            aiDisclosureText.textSize = 14f
            aiDisclosureText.setLineSpacing(0f, 1.618f)
            aiDisclosureText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black,
                ),
            )
            bottomSheetLayout.gravity = Gravity.START
            aiDisclosureText.typeface = MyApplication.getNormalFont()

            val layoutParams = MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            layoutParams.setMargins(
                2 * sideMargin,
                sideMargin,
                2 * sideMargin,
                sideMargin,
            )

            aiDisclosureText.layoutParams = layoutParams
            bottomSheetLayout.addView(aiDisclosureText)

            // Show disclaimer
            val dialog =
                BottomSheetDialog(
                    requireContext(),
                    R.style.AppBottomSheetDialogTheme_GrayStroke_Transparent,
                )
            dialog.setContentView(bottomSheetLayout)
            dialog.show()
        }
        // The icon and the disclaimer text both open the same sheet.
        binding?.documentSummaryView?.generatedByAiIcon?.setOnClickListener {
            showDisclaimer()
        }
        binding?.documentSummaryView?.generatedByAiDisclaimerText?.setOnClickListener {
            showDisclaimer()
        }
    }

    /**
     * The menu provider is attached once the view exists, after onCreateView has run.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUpMenuOptions()
    }

    private fun initViewModel() {
        // Every preview state emitted goes through handleState.
        documentPreviewViewModel.documentPreviewInfoLiveData.observe(
            this,
        ) { documentPreviewState: DocumentState ->
            handleState(
                documentPreviewState,
            )
        }

        documentPreviewViewModel.documentSummaryLiveData.observe(this) {
            handleSummaryState(it)
        }

        // Any emission, whatever its value, reaches showToolTipIfApplicable, which then decides
        // from the user's seen-tooltip flag alone.
        documentPreviewViewModel.toolTipVisibilityLiveData.observe(
            this,
        ) { shouldShowTooltip ->
            Log.d("TOOLTIP_V", "State allows showing tooltip")
            showToolTipIfApplicable()
        }
    }

    /**
     * Maps each summary state to one of three card layouts: skeleton, loaded text, or the
     * no-summary text.
     */
    private fun handleSummaryState(state: ActionState) {
        when (state) {
            is ActionFailedState -> handleSummaryLoadingState()
            is SummaryLoadedState ->
                handleSummaryLoadedState(
                    state.summary,
                )
            is ActionIdleState -> handleNoSummaryState()
            is ActionCompletedState -> handleSummaryErrorState()
        }
        // Set after any summary state arrives, so the next onPrepareMenu greys out the summary
        // item; this method does not invalidate the menu itself.
        this.generateSummaryAttemped = true
    }

    /**
     * Shows the no-summary string through the loaded path, so the skeleton is hidden and the text
     * shown.
     */
    private fun handleSummaryErrorState() {
        val noSummaryAvailableString = getString(R.string.no_summary_available)
        handleSummaryLoadedState(noSummaryAvailableString)
    }

    /**
     * Same display as the error handler: the card shows the no-summary string instead of staying
     * hidden.
     */
    private fun handleNoSummaryState() {
        val noSummaryAvailableString = getString(R.string.no_summary_available)
        handleSummaryLoadedState(noSummaryAvailableString)
    }

    /**
     * Hides the skeleton, shows the text, and makes the whole card visible in case it was still
     * hidden.
     */
    private fun handleSummaryLoadedState(summary: String) {
        binding?.documentSummaryView?.apply {
            this.summarySkeletonView.root.visibility = View.GONE
            this.generatedSummary.text = summary
            this.generatedSummary.visibility = View.VISIBLE
            this.root.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the skeleton in place of the text while the card itself stays visible.
     */
    private fun handleSummaryLoadingState() {
        binding?.documentSummaryView?.apply {
            this.summarySkeletonView.root.visibility = View.VISIBLE
            this.generatedSummary.visibility = View.GONE
            this.root.visibility = View.VISIBLE
        }
    }

    /**
     * Updates the screen for the given document preview state.
     */
    private fun handleState(state: DocumentState) {
        // Each state type calls exactly one handler; the when is used as a statement, so a state
        // type not listed here does nothing apart from the menu refresh below.
        when (state) {
            is DocumentRetryState -> handleLoadingState()
            is DocumentFinishedState -> handleErrorState()
            is LoginState -> handleLoginState(
                state,
            )
            is DocumentLockedState -> handleLockedState(
                state,
            )
            is DocumentUnlockedState -> handleUnlockedState(
                state,
            )
            is DocumentAlreadyUnlockedState -> handleDocumentAlreadyUnlockedState(
                state,
            )
            is OpenDocumentState -> handleOpenDocumentState(
                state,
            )
            is DocumentDownloadState -> handleDocumentDownloadState(
                state,
            )
            is DocumentDownloadCompleteState -> handleDocumentDownloadCompleteState(
                state,
            )
            is DocumentReadyState -> handleDocumentDownloadFailedState()
            is DocumentCancelledState -> handleUnlockDocumentFailedState()
            is DocumentErrorState -> handleDocumentDownloadInfoFailedState()
            is PurchaseSubscriptionState ->
                handlePurchaseSubscriptionState(
                    state,
                )
            is DocumentPurchaseState ->
                handlePurchaseUnlocksState(
                    state,
                )
        }

        // Runs after every state so onPrepareMenu re-evaluates whether the summary item is
        // enabled.
        requireActivity().invalidateOptionsMenu()
    }

    private fun handleLoadingState() {
        activityHandler?.loading()
    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which finishes the host activity.
     */
    private fun handleErrorState() {
        MaterialDialog.Builder(requireContext())
            .content(R.string.load_document_fail)
            .cancelable(false)
            .positiveText(R.string.ok)
            .onPositive { dialog, _ ->
                dialog.dismiss()
                requireActivity().finish()
            }
            .build()
            .show()
    }

    /**
     * Shows the preview and sends the user to login; the result returns through
     * loginActivityResult.
     */
    private fun handleLoginState(state: LoginState) {
        fillCommonContent(state.document, state.documentPreviewInfoObject)
        binding?.apply {
            showUnlockActionBlueCTA(R.string.view_full_document) {
                val intent = Intent(activity, LoginSignUpActivity::class.java)
                loginActivityResult.launch(intent)
            }
        }
    }

    /**
     * The CTA starts an unlock request through unlockDocument, which shows the progress dialog
     * first.
     */
    private fun handleLockedState(state: DocumentLockedState) {
        fillCommonContent(state.document, state.documentPreviewInfoObject)
        showUnlockActionBlueCTA(R.string.unlock_document) {
            unlockDocument(state.document)
        }
    }

    private fun handleUnlockedState(state: DocumentUnlockedState) {
        fillCommonContent(state.document, state.documentPreviewInfoObject)
        // Opening goes through the view model, which is expected to answer with an open or
        // download state.
        showUnlockActionBlueCTA(R.string.view_full_document) {
            documentPreviewViewModel.openDocument(state.document, state.documentPreviewInfoObject)
        }
        // The summary menu and tooltip are removed once the document is unlocked.
        removeMenuOptions()
    }

    private fun handleOpenDocumentState(state: OpenDocumentState) {
        openDocumentInFragment(state.document, state.path, state.documentPreviewInfoObject)
    }

    /**
     * The path is derived from the document id alone through DocumentUtils, with no download step.
     */
    private fun handleDocumentAlreadyUnlockedState(state: DocumentAlreadyUnlockedState) {
        openDocumentInFragment(
            state.document,
            DocumentUtils.getDocumentPath(state.document.id),
            state.documentPreviewInfoObject,
        )
    }

    /**
     * The CTA opens the buy-unlocks screen; a RESULT_OK return triggers refresh.
     */
    private fun handlePurchaseUnlocksState(state: DocumentPurchaseState) {
        fillCommonContent(state.document, state.documentPreviewInfoObject)
        showUnlockActionBlueCTA(R.string.unlock_document) {
            val intent = Intent(requireContext(), BuyUnlocksActivity::class.java)
            purchaseUnlocksResultCallback.launch(intent)
        }
    }

    private fun handlePurchaseSubscriptionState(
        state: PurchaseSubscriptionState,
    ) {
        fillCommonContent(state.document, state.documentPreviewInfoObject)

        // In dunning state the button only reveals the bottom sheet instead of opening the
        // purchase screen.
        val onBuySubButtonPressed = {
            _showDunningStateMutableLiveData.value = true
        }

        // Passes "document" as the trigger extra, and the result comes back through
        // subscriptionResultCallback.
        val onViewSubscriptionPageButtonPressed: () -> Unit = {
            val intent = Intent(activity, BuyPremierActivity::class.java)
            intent.putExtra("trigger", "document")
            subscriptionResultCallback.launch(intent)
        }

        // One decision on isSubInDunningState picks the action for the blue CTA; btnUnlock below
        // makes the same choice again in its own listener.
        val action =
            if (
                state.isSubInDunningState
            ) {
                onBuySubButtonPressed
            } else {
                onViewSubscriptionPageButtonPressed
            }

        showUnlockActionBlueCTA(R.string.unlock_document, action)

        binding?.apply {
            btnUnlock.text = getString(R.string.unlock_document)
            btnUnlock.setOnClickListener {
                if (
                    state.isSubInDunningState
                ) {
                    onBuySubButtonPressed()
                } else {
                    onViewSubscriptionPageButtonPressed()
                }
            }
            btnUnlock.isVisible = true
        }
    }

    /**
     * Order: signal loaded to the activity, then header, page previews and footer; every locked or
     * purchase state reuses this.
     */
    private fun fillCommonContent(
        document: Document,
        documentPreviewInfoObject: DocumentPreviewInfoObject,
    ) {
        activityHandler?.loaded()
        fillHeader(document, documentPreviewInfoObject)
        loadPreview(documentPreviewInfoObject)
        fillFooter(document, documentPreviewInfoObject)
    }

    /**
     * Removing before adding keeps a single copy of the provider when the view is created again;
     * the cast requires the activity to be a MenuHost.
     */
    private fun setUpMenuOptions() {
        Log.d("MENU_PROVIDER", "Set up menu options called")
        (requireActivity() as MenuHost).apply {
            // removing just in case it is already added
            removeMenuProvider(menuProvider)
            addMenuProvider(menuProvider)
        }
    }

    /**
     * Also dismisses the tooltip, which points at a menu item that is about to disappear.
     */
    private fun removeMenuOptions() {
        hideToolTipIfShown()
        Log.d("MENU_PROVIDER", "Removing menu options")
        (requireActivity() as MenuHost).apply {
            removeMenuProvider(menuProvider)
        }
    }

    /**
     * One provider instance, so removeMenuProvider can find the same object that was added.
     */
    private val menuProvider =
        object : MenuProvider {
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater,
            ) {
                menuInflater.inflate(R.menu.document_preview_menu, menu)
            }

            // A tap on the summary item requests the summary, greys the item at once so it cannot
            // be tapped twice, and logs the click; any other item returns false for other
            // handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.generate_summary) {
                    getDocumentSummary()
                    disableSummaryMenuIcon(menuItem)
                    documentPreviewViewModel.trackSummaryIconClick()
                    return true
                }
                return false
            }

            // Enabled only when document info is loaded and no summary state has been received
            // yet; otherwise shown greyed.
            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
                Log.d("MENU_PROVIDER", "On prepare menu called")

                val documentSummaryMenuItem = menu.findItem(R.id.generate_summary)
                if (documentPreviewViewModel.isDocInfoAvailable && !generateSummaryAttemped) {
                    enableSummaryMenuIcon(documentSummaryMenuItem)
                } else {
                    disableSummaryMenuIcon(documentSummaryMenuItem)
                }
            }
        }

    /**
     * The cast requires the host to be NewDocumentPreviewActivity, or it throws
     * ClassCastException; the title is cleared because the header view shows the document details.
     */
    private fun fillHeader(
        document: Document,
        previewInfoObject: DocumentPreviewInfoObject?,
    ) {
        ((requireActivity()) as NewDocumentPreviewActivity).supportActionBar?.title = ""
        // The header view is built with the layout and a weak reference to the context, and the
        // instance is not kept.
        DocumentHeaderView(
            binding?.documentHeaderLayout,
            WeakReference(requireContext()),
            document,
            previewInfoObject,
        )
    }

    /**
     * Preconditions: documentPreviewInfoObject, its answerCount and its hasSolutions must be
     * non-null, or the !! operators throw NullPointerException, despite the null default.
     */
    private fun fillFooter(
        document: Document,
        documentPreviewInfoObject: DocumentPreviewInfoObject? = null,
    ) {
        UpgradeOrUnlockPromptCard(
            binding?.upgradeOrUnlockCard,
            WeakReference(requireContext()),
            document.numPages,
            documentPreviewInfoObject?.answerCount!!,
            documentPreviewInfoObject.hasSolutions!!,
        )
        // The extra metadata section is always hidden on the preview.
        binding?.additionalDocMetadata?.visibility = View.GONE
    }

    /**
     * Hides the alternate CTA container, shows the blue button, and replaces any earlier click
     * listener, so only the action from the latest state runs.
     */
    private fun showUnlockActionBlueCTA(
        buttonTextResource: Int,
        action: () -> Unit,
    ) {
        binding?.apply {
            unlockActionCtaParent.visibility = View.GONE
            unlockActionBlueCta.root.visibility = View.VISIBLE
            unlockActionBlueCta.primaryBlueButton.text = getString(buttonTextResource)
            unlockActionBlueCta.primaryBlueButton.setOnClickListener { action() }
        }
    }

    /**
     * Loads the document preview images
     */
    private fun loadPreview(documentPreviewInfoObject: DocumentPreviewInfoObject) {
        // A new adapter is created for each state, replacing the previous one along with its page
        // images.
        binding?.apply {
            rvDocumentPreview.adapter =
                DocumentPagesPreviewAdapter().apply {
                    setData(documentPreviewInfoObject.splitImages)
                }
        }
    }

    private fun handleDocumentDownloadState(state: DocumentDownloadState) {
        // Progress is measured against a maximum of 100, so a state with 42 fills 42 of 100.
        downloadProgressDialog?.setProgress(state.progress)
        // Shown only once, on the first progress state; later states only move the bar.
        if (downloadProgressDialog?.isShowing == false) {
            downloadProgressDialog?.show()
        }
    }

    /**
     * Both dialogs are dismissed whichever one is showing, because an unlock can end in a
     * download.
     */
    private fun handleDocumentDownloadCompleteState(state: DocumentDownloadCompleteState) {
        if (downloadProgressDialog?.isShowing == true) {
            downloadProgressDialog?.dismiss()
        }
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        openDocumentInFragment(state.document, state.path, state.previewObject)
    }

    /**
     * Reached from DocumentReadyState in handleState; closes any open dialog and shows a long
     * snackbar.
     */
    private fun handleDocumentDownloadFailedState() {
        if (downloadProgressDialog?.isShowing == true) {
            downloadProgressDialog?.dismiss()
        }
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        FormUtils.showBlueSnackbar(
            binding?.root,
            getString(R.string.download_document_fail),
            Snackbar.LENGTH_LONG,
        )
    }

    /**
     * progress(true, 0) makes an indeterminate spinner; both dialogs are non-cancelable, so only
     * state handlers close them.
     */
    private fun initDialogs() {
        progressDialog =
            MaterialDialog.Builder(requireContext())
                .title(R.string.document_download_progress)
                .content(R.string.please_wait)
                .progress(true, 0)
                .cancelable(false)
                .build()

        // progress(false, 100, false) makes a horizontal bar with a maximum of 100 and no numeric
        // text.
        downloadProgressDialog =
            MaterialDialog.Builder(requireContext())
                .title(R.string.document_download_progress)
                .content(R.string.please_wait)
                .progress(false, 100, false)
                .cancelable(false)
                .build()
    }

    /**
     * The dialog is shown before the request so it covers the whole call; a later state dismisses
     * it.
     */
    private fun unlockDocument(document: Document) {
        progressDialog?.show()
        documentPreviewViewModel.unlockDocument(document)
    }

    /**
     * The shared view model must be filled before the fragment is swapped so the unlocked screen
     * can read the document and preview info.
     */
    private fun openDocumentInFragment(
        document: Document,
        path: String,
        previewInfoObject: DocumentPreviewInfoObject? = null,
    ) {
        unlockedDocViewModel.apply {
            this.document = document
            this.documentPreviewInfo = previewInfoObject
        }

        activityHandler?.loaded()
        // Initialises the global state of the Radaee PDF library with a wrapper around the current
        // context, before the unlocked view is created.
        Global.Init(ContextWrapper(requireContext()))
        (activity as NewDocumentPreviewActivity).replaceLockedDocWithUnlockedDocView(
            UnlockedDocFragment.newInstance(
                path,
                "",
                document.id,
                document.fileHash,
            ),
        )
        // The preview's menu provider is removed because the unlocked screen replaces this
        // fragment's view.
        removeMenuOptions()
    }

    /**
     * Shows the unlock document failed state.
     */
    private fun handleUnlockDocumentFailedState() {
        // Same dialog cleanup as the other failure handlers, followed by the unlock-failed
        // message.
        if (downloadProgressDialog?.isShowing == true) {
            downloadProgressDialog?.dismiss()
        }
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        FormUtils.showBlueSnackbar(
            binding?.root,
            getString(R.string.unlock_document_fail),
            Snackbar.LENGTH_LONG,
        )
    }

    /**
     * Reached from DocumentErrorState; unlike handleErrorState it keeps the activity open and
     * shows a snackbar.
     */
    private fun handleDocumentDownloadInfoFailedState() {
        if (downloadProgressDialog?.isShowing == true) {
            downloadProgressDialog?.dismiss()
        }
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        FormUtils.showBlueSnackbar(
            binding?.root,
            getString(R.string.load_document_fail),
            Snackbar.LENGTH_LONG,
        )
    }

    /**
     * Alpha 255 shows the icon at full opacity.
     */
    private fun enableSummaryMenuIcon(menuItem: MenuItem) {
        menuItem.isEnabled = true
        menuItem.icon?.alpha = 255
    }

    /**
     * Alpha 128 shows the icon at about half opacity while isEnabled false blocks taps.
     */
    private fun disableSummaryMenuIcon(menuItem: MenuItem) {
        menuItem.isEnabled = false
        menuItem.icon?.alpha = 128
    }

    /**
     * Shows the tooltip only for users who have not seen it, anchored on the activity's
     * placeholder view and the document toolbar.
     */
    private fun showToolTipIfApplicable() {
        if (!CurrentUser.get().hasSeenSummaryTooltip()) {
            Log.d("TOOLTIP_V", "User has not seen tooltip")
            // The null check keeps a second emission from creating another popup in the same
            // fragment instance.
            if (tooltipWindow == null) {
                val placeHolderView =
                    requireActivity().findViewById<View>(
                        R.id.place_holder_view,
                    )
                val documentToolbar =
                    requireActivity().findViewById<View>(
                        R.id.document_toolbar,
                    )

                tooltipWindow =
                    placeHolderView.showTooltipMessage(
                        R.string.tap_to_get_summary,
                        R.drawable.ic_round_close,
                        documentToolbar,
                    )

                // The flag is set as soon as the tooltip is created, so it counts as seen even if
                // closed right away.
                CurrentUser.get().setHasSeenSummaryTooltip()
                Log.d("TOOLTIP_V", "User has seen tooltip")
            }
        }
    }

    /**
     * Only dismisses the popup; tooltipWindow stays set, so it is not shown again for this
     * fragment.
     */
    private fun hideToolTipIfShown() {
        tooltipWindow?.popupWindow?.dismiss()
    }

    /**
     * The result arrives through documentSummaryLiveData and handleSummaryState.
     */
    private fun getDocumentSummary() {
        documentPreviewViewModel.generateDocumentSummary()
    }
}
