/*
 * Shows the locked preview tab of a document and reacts to states emitted by the activity-scoped
 * DocumentPreviewViewModel. Each DocumentState either fills the header, the page-preview list and
 * the footer card and then wires one blue call-to-action, or drives the unlock and download
 * progress dialogs, or hands the document to UnlockedDocFragment through the host activity. Login,
 * subscription and unlock-purchase screens are started through Activity Result launchers, and an
 * OK result sends the view model back through onLoginResultOk or refresh, which emits a new state.
 * Summary states switch between a skeleton and the summary text. A Compose view hosts the dunning
 * bottom sheet, and its visibility follows a LiveData flag that this fragment sets and clears.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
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
import com.mitevel.mitevel.ViewModels.EmptyState
import com.mitevel.mitevel.ViewModels.LoginState
import com.mitevel.mitevel.ViewModels.OpenDocumentState
import com.mitevel.mitevel.ViewModels.PurchaseSubscriptionState
import com.mitevel.mitevel.ViewModels.SummaryLoadedState
import com.mitevel.mitevel.ViewModels.UnlockedDocViewModel
import com.mitevel.mitevel.databinding.FragmentLockedDocumentTabBinding
import com.mitevel.mitevel.ui.profile.DunningStateBottomSheet
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.radaee.pdf.Global
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
class LockedDocumentTabFragment : Hilt_LockedDocumentTabFragment() {
    /**
     * Public and nullable. It is assigned in onCreateView, and most of the code reaches views
     * through safe calls, so a state delivered while it is null leaves those views untouched.
     */
    var binding: FragmentLockedDocumentTabBinding? = null
    /**
     * Indeterminate spinner dialog. It is shown by unlockDocument and dismissed by the
     * download-complete handler and the three failure handlers.
     */
    private var progressDialog: MaterialDialog? = null
    /**
     * Determinate progress dialog with a maximum of 100. It is updated from
     * DocumentDownloadState.progress, so a progress of 42 fills the bar to 42 of 100.
     */
    private var downloadProgressDialog: MaterialDialog? = null
    /**
     * Host activity cast to the handler interface in onCreateView. If the cast fails it stays
     * null, and every loading() and loaded() call becomes a no-op.
     */
    private var activityHandler: NewDocumentPreviewActivityHandler? = null
    /**
     * Both view models are activity-scoped, so this fragment, the host activity and
     * UnlockedDocFragment see the same instances.
     */
    private val documentPreviewViewModel: DocumentPreviewViewModel by activityViewModels()
    private val unlockedDocViewModel: UnlockedDocViewModel by activityViewModels()
    private var tooltipWindow: TooltipWindow? = null
    /**
     * Backing flag for the dunning bottom sheet. It is set to true by the subscription CTA and
     * reset to false by the sheet's dismissRequest. Going back to false lets the next click raise
     * it again.
     */
    private val _showDunningStateMutableLiveData = MutableLiveData(false)
    val showDunningStateLiveData: LiveData<Boolean> = _showDunningStateMutableLiveData

    /**
     * All three launchers are created as property initializers, so they are registered while the
     * fragment is constructed, which the Activity Result API requires. Only RESULT_OK is
     * forwarded; a cancelled login leaves the current state as it is.
     */
    private val loginActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            documentPreviewViewModel.onLoginResultOk()
        }
    }

    /**
     * Used by the subscription CTA when the subscription is not in dunning. After a successful
     * purchase, refresh makes the view model re-evaluate the document state.
     */
    private val subscriptionResultCallback: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                documentPreviewViewModel.refresh()
            }
        }

    /**
     * Used by the DocumentPurchaseState CTA to buy unlocks. On success, refresh can move the
     * document out of the purchase state.
     */
    private val purchaseUnlocksResultCallback: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                documentPreviewViewModel.refresh()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered here with the fragment itself as lifecycle owner, before any
        // view exists. Views are therefore reached through the nullable binding.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLockedDocumentTabBinding.inflate(inflater, container, false)
        // Dialogs are built from requireContext before any state handler can call show or dismiss
        // on them.
        initDialogs()
        setUpAIDisclaimer()
        try {
            // A host that does not implement the handler throws ClassCastException here. The
            // exception is caught, logged, and the handler is left null.
            activityHandler = requireActivity() as NewDocumentPreviewActivityHandler
        } catch (e: Exception) {
            Log.d("DocumentPreviewTabFragment", "Must implement activity handler")
        }
        // Runs after inflation because it reads binding.dunningStateView.
        setUpComposeContentForDunningBottomSheet()
        return binding!!.root
    }

    private fun setUpAIDisclaimer() {
        // The same bottom-sheet builder is used for both the AI icon and the disclaimer text. A
        // new container and dialog are built on every click, so nothing is reused between
        // openings.
        val onClickOnDisclaimerText = {
            // Create a linear layout dynamically
            val container = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.top_two_corners_rounded_white_background)
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
            }
            val spacingInPx = 16.dpToPx() // 16dp spacing

            // Gray rounded handle line at the top of the sheet
            val grayLineView = View(requireContext()).apply {
                // Eight radii of 25f give an x and y radius for each of the four corners. This
                // rounds the ends of the 32dp × 4dp handle bar.
                val shape = RoundRectShape(
                    FloatArray(8) { 25f },
                    null,
                    null
                )
                val shapeDrawable = ShapeDrawable(shape)

                shapeDrawable.paint.color = ContextCompat.getColor(requireContext(), R.color.gray_22_percent)
                background =
                    shapeDrawable
                layoutParams =
                    LinearLayout.LayoutParams(
                        spacingInPx * 2,
                        4.dpToPx() // 4dp tall
                    ).apply {
                        topMargin = spacingInPx
                        gravity = Gravity.CENTER
                    }
            }
            container.addView(grayLineView)

            val textView =
                TextView(requireContext()).apply {
                    text = getString(R.string.ai_disclaimer_text)
                    textSize = 14f
                    // A multiplier of 1.618 with no extra spacing, so a 14sp line is spaced about
                    // 1.6 times its normal height.
                    setLineSpacing(0f, 1.618f) // Line spacing
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    // Changes the parent container's gravity from CENTER to START, so the text
                    // aligns to the start while the handle keeps its own centred layout gravity.
                    container.gravity = Gravity.START
                    typeface = MyApplication.getNormalFont()
                    layoutParams =
                        ViewGroup.MarginLayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(
                                spacingInPx * 2,
                                spacingInPx,
                                spacingInPx * 2,
                                spacingInPx
                            )
                        }
                }
            container.addView(textView)


            BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme_GrayStroke_Transparent).apply {
                setContentView(container)
            }.show()
        }

        binding?.documentSummaryView?.generatedByAiIcon?.setOnClickListener {
            onClickOnDisclaimerText()
        }

        binding?.documentSummaryView?.generatedByAiDisclaimerText?.setOnClickListener {
            onClickOnDisclaimerText()
        }
    }

    private fun initViewModel() {
        val viewModel = documentPreviewViewModel
        // Each DocumentState is routed through handleState, which also invalidates the options
        // menu afterwards.
        viewModel.documentPreviewInfoLiveData.observe(this) { state: DocumentState ->
            handleState(state)
        }

        viewModel.documentSummaryLiveData.observe(this) { state: ActionState ->
            handleSummaryState(state)
        }
        // The emitted value carries no data; any emission only prompts the one-time tooltip check.
        viewModel.toolTipVisibilityLiveData.observe(this) { state: EmptyState ->
            Log.d("TOOLTIP_V", "State allows showing tooltip")
            showToolTipIfApplicable()
        }
    }

    private fun handleSummaryState(state: ActionState) {
        // Maps each ActionState onto one of the two view modes below. Three of the four branches
        // end in handleSummaryLoadedState, with either real text or the no-summary string.
        when (state) {
            is ActionFailedState -> {
                handleSummaryLoadingState()
            }

            is ActionIdleState -> {
                handleNoSummaryState()
            }

            is SummaryLoadedState -> {
                handleSummaryLoadedState(state.summary)
            }

            is ActionCompletedState -> {
                handleSummaryErrorState()
            }
        }
    }

    private fun handleSummaryErrorState() {
        // The same fallback text as handleNoSummaryState, shown through the loaded path so the
        // skeleton is hidden.
        handleSummaryLoadedState(getString(R.string.no_summary_available))
    }

    private fun handleNoSummaryState() {
        handleSummaryLoadedState(getString(R.string.no_summary_available))
    }

    private fun handleSummaryLoadedState(summary: String) {
        // The skeleton is hidden before the text is shown, so only one of the two is visible. The
        // whole summary container is also made visible in case it started hidden.
        binding?.documentSummaryView?.summarySkeletonView?.root?.visibility = View.GONE
        binding?.documentSummaryView?.generatedSummary?.text = summary
        binding?.documentSummaryView?.generatedSummary?.visibility = View.VISIBLE
        binding?.documentSummaryView?.root?.visibility = View.VISIBLE
    }

    private fun handleSummaryLoadingState() {
        // The reverse of the loaded state: the skeleton is visible and the text is gone, while the
        // container stays visible.
        binding?.documentSummaryView?.summarySkeletonView?.root?.visibility = View.VISIBLE
        binding?.documentSummaryView?.generatedSummary?.visibility = View.GONE
        binding?.documentSummaryView?.root?.visibility = View.VISIBLE
    }

    private fun handleState(state: DocumentState) {
        // Several states fill the common content and then replace the single blue CTA's action.
        // Others show or dismiss dialogs, or switch to the unlocked fragment. States not listed
        // fall through without any UI change apart from the menu refresh.
        when (state) {
            is DocumentRetryState -> {
                handleLoadingState()
            }

            is DocumentFinishedState -> {
                handleErrorState()
            }

            is LoginState -> {
                handleLoginState(state)
            }

            is DocumentLockedState -> {
                handleLockedState(state)
            }

            is DocumentUnlockedState -> {
                handleUnlockedState(state)
            }

            is DocumentAlreadyUnlockedState -> {
                handleDocumentAlreadyUnlockedState(state)
            }

            is OpenDocumentState -> {
                handleOpenDocumentState(state)
            }

            is DocumentDownloadState -> {
                handleDocumentDownloadState(state)
            }

            is DocumentDownloadCompleteState -> {
                handleDocumentDownloadCompleteState(state)
            }

            is DocumentReadyState -> {
                handleDocumentDownloadFailedState()
            }

            is DocumentCancelledState -> {
                handleUnlockDocumentFailedState()
            }

            is DocumentErrorState -> {
                handleDocumentDownloadInfoFailedState()
            }

            is PurchaseSubscriptionState -> {
                handlePurchaseSubscriptionState(state)
            }

            is DocumentPurchaseState -> {
                handlePurchaseUnlocksState(state)
            }
        }
        // Runs after every state, so the host activity rebuilds its options menu against whatever
        // the new state implies.
        requireActivity().invalidateOptionsMenu()
    }

    private fun handleLoadingState() {
        activityHandler?.loading()
    }

    private fun handleErrorState() {
        // The dialog cannot be cancelled, so OK is the only exit, and it closes the whole host
        // activity.
        MaterialDialog.Builder(requireContext())
            .content(R.string.load_document_fail)
            .cancelable(false)
            .positiveText(R.string.ok)
            .onPositive { dialog: MaterialDialog, _: DialogAction ->
                dialog.dismiss()
                requireActivity().finish()
            }.build().show()
    }

    private fun handleLoginState(state: LoginState) {
        fillCommonContent(
            state.document,
            state.documentPreviewInfoObject
        )
        if (binding != null) {
            // Routes to login. A successful result comes back through loginActivityResult into
            // onLoginResultOk.
            showUnlockActionBlueCTA(R.string.view_full_document) {
                val intent = Intent(activity, LoginSignUpActivity::class.java)
                loginActivityResult.launch(intent)
            }
        }
    }

    private fun handleLockedState(state: DocumentLockedState) {
        fillCommonContent(
            state.document,
            state.documentPreviewInfoObject
        )
        // The unlock shows the spinner and then calls the view model. The spinner is dismissed
        // only by a later complete or failure state.
        showUnlockActionBlueCTA(R.string.unlock_document) { unlockDocument(state.document) }
    }

    private fun handleUnlockedState(state: DocumentUnlockedState) {
        fillCommonContent(
            state.document,
            state.documentPreviewInfoObject
        )
        showUnlockActionBlueCTA(R.string.view_full_document) {
            // The click only asks the view model to open the document. The actual switch happens
            // when OpenDocumentState arrives in handleOpenDocumentState.
            documentPreviewViewModel.openDocument(
                state.document,
                state.documentPreviewInfoObject
            )
        }
        // The summary tooltip is removed once the document is available.
        hideToolTipIfShown()
    }

    private fun handleOpenDocumentState(state: OpenDocumentState) {
        openDocumentInFragment(
            state.document,
            state.path,
            state.documentPreviewInfoObject
        )
    }

    private fun handleDocumentAlreadyUnlockedState(state: DocumentAlreadyUnlockedState) {
        // No path arrives with this state, so it is derived from the document id before handing
        // off.
        val path = DocumentUtils.getDocumentPath(
            state.document.id
        )
        openDocumentInFragment(
            state.document,
            path,
            state.documentPreviewInfoObject
        )
    }

    private fun handlePurchaseUnlocksState(state: DocumentPurchaseState) {
        fillCommonContent(
            state.document,
            state.documentPreviewInfoObject
        )
        showUnlockActionBlueCTA(R.string.unlock_document) {
            val intent = Intent(requireContext(), BuyUnlocksActivity::class.java)
            purchaseUnlocksResultCallback.launch(intent)
        }
    }

    private fun handlePurchaseSubscriptionState(state: PurchaseSubscriptionState) {
        fillCommonContent(
            state.document,
            state.documentPreviewInfoObject
        )

        // One action shared by the blue CTA and btnUnlock. During dunning it raises the LiveData
        // flag that the Compose bottom sheet observes instead of starting the purchase screen.
        // Otherwise it opens the subscription screen with the "document" trigger extra.
        val onClickActionLambda = {
            // In dunning state the dunning bottom sheet is shown
            // instead of opening the subscription page.
            val openSubscriptionPage = {
                val intent = Intent(activity, BuyPremierActivity::class.java)
                intent.putExtra("trigger", "document")
                subscriptionResultCallback.launch(intent)
            }
            if (state.isSubInDunningState) {
                _showDunningStateMutableLiveData.value = true
            } else {
                openSubscriptionPage()
            }
        }
        showUnlockActionBlueCTA(
            R.string.unlock_document,
            onClickActionLambda
        )
        // This state additionally shows btnUnlock, labelled like the blue CTA and bound to the
        // same lambda, so both buttons behave identically.
        if (binding != null) {
            binding!!.btnUnlock.text = getString(R.string.unlock_document)
            binding!!.btnUnlock.setOnClickListener {
                onClickActionLambda()
            }
            binding!!.btnUnlock.visibility = View.VISIBLE
        }
    }

    private fun fillCommonContent(
        document: Document,
        documentPreviewInfoObject: DocumentPreviewInfoObject,
    ) {
        // Tells the host to leave its loading mode first, then fills the header, the preview pages
        // and the footer, in that order.
        activityHandler?.loaded()
        fillHeader(document, documentPreviewInfoObject)
        loadPreview(documentPreviewInfoObject)
        fillFooter(document, documentPreviewInfoObject)
    }

    private fun fillHeader(document: Document, previewInfoObject: DocumentPreviewInfoObject) {
        // Assumes the host is a DocumentActivity; any other host throws ClassCastException here.
        // The action bar title is cleared so the header view supplies the document title area.
        val docActivity = requireActivity() as DocumentActivity
        docActivity.supportActionBar?.title = ""
        // Constructed only for its side effects on documentHeaderLayout. The context is passed as
        // a WeakReference.
        DocumentHeaderView(
            binding?.documentHeaderLayout, WeakReference(requireContext()),
            document, previewInfoObject
        )
    }

    private fun fillFooter(
        document: Document,
        documentPreviewInfoObject: DocumentPreviewInfoObject? = null,
    ) {
        // The footer card takes the page count, answer count and solutions flag. Both preview-info
        // fields are forced with !!, so a null preview object or null field throws
        // NullPointerException.
        UpgradeOrUnlockPromptCard(
            binding?.upgradeOrUnlockCard,
            WeakReference(requireContext()),
            document.numPages,
            documentPreviewInfoObject?.answerCount!!,
            documentPreviewInfoObject?.hasSolutions!!
        )
        // The extra metadata block stays hidden in the locked view.
        binding?.additionalDocMetadata?.visibility = View.GONE
    }

    private fun showUnlockActionBlueCTA(buttonTextResource: Int, action: () -> Unit) {
        // Hides the alternative CTA container and shows the blue one. Each call replaces the
        // button's text and click listener, so only the most recent state's action runs.
        binding?.let {
            it.unlockActionCtaParent.visibility = View.GONE
            it.unlockActionBlueCta.root.visibility = View.VISIBLE
            it.unlockActionBlueCta.primaryBlueButton.text = getString(buttonTextResource)
            it.unlockActionBlueCta.primaryBlueButton.setOnClickListener { action() }
        }
    }

    private fun loadPreview(documentPreviewInfoObject: DocumentPreviewInfoObject) {
        binding?.let {
            // A fresh adapter is attached on every state that fills content, replacing the
            // previous list with the preview object's split images.
            val adapter = DocumentPagesPreviewAdapter()
            adapter.setData(documentPreviewInfoObject.splitImages)
            it.rvDocumentPreview.adapter = adapter
        }
    }

    private fun handleDocumentDownloadState(state: DocumentDownloadState) {
        // Progress is set before the first show, so the dialog never opens on a stale value.
        // show() is only called while the dialog is not yet showing.
        downloadProgressDialog?.setProgress(state.progress)
        if (downloadProgressDialog?.isShowing == false) {
            downloadProgressDialog?.show()
        }
    }

    private fun handleDocumentDownloadCompleteState(state: DocumentDownloadCompleteState) {
        // Both dialogs are dismissed before switching fragments, because either may be up
        // depending on whether an unlock or only a download preceded this state.
        if (downloadProgressDialog?.isShowing == true) {
            downloadProgressDialog?.dismiss()
        }
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        openDocumentInFragment(state.document, state.path, state.previewObject)
    }

    /**
     * Closes whichever progress dialog is open and reports the download failure in a long
     * snackbar. The preview stays as it was.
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
            Snackbar.LENGTH_LONG
        )
    }

    private fun initDialogs() {
        progressDialog = MaterialDialog.Builder(requireContext())
            .title(R.string.document_download_progress)
            .content(R.string.please_wait)
            .progress(true, 0)
            .cancelable(false)
            .build()
        downloadProgressDialog = MaterialDialog.Builder(requireContext())
            .title(R.string.document_download_progress)
            .content(R.string.please_wait)
            .progress(false, 100, false)
            .cancelable(false)
            .build()
    }

    private fun unlockDocument(document: Document) {
        // The dialog is shown before the request, so fast failures still find it showing and
        // dismiss it.
        progressDialog?.show()
        documentPreviewViewModel.unlockDocument(document)
    }

    private fun openDocumentInFragment(
        document: Document, path: String,
        previewInfoObject: DocumentPreviewInfoObject? = null,
    ) {
        // The document and preview info are stored in the activity-scoped view model before the
        // fragment swap, so the new fragment can read them from the shared instance.
        unlockedDocViewModel.document = document
        unlockedDocViewModel.documentPreviewInfo = previewInfoObject
        // The host leaves loading mode in case it entered it through DocumentRetryState.
        activityHandler?.loaded()
        // Initializes the Radaee PDF library's Global state with a wrapper around the current
        // context before the unlocked fragment is created. The cast below assumes the host is a
        // NewDocumentPreviewActivity.
        Global.Init(ContextWrapper(requireContext()))
        (activity as NewDocumentPreviewActivity)
            .replaceLockedDocWithUnlockedDocView(
                UnlockedDocFragment.newInstance(
                    path,
                    "",
                    document.id,
                    document.fileHash
                )
            )
        hideToolTipIfShown()
    }

    /**
     * Closes whichever progress dialog is open and shows the unlock failure message. The CTA stays
     * in place, so the user can try again.
     */
    private fun handleUnlockDocumentFailedState() {
        if (downloadProgressDialog?.isShowing == true) {
            downloadProgressDialog?.dismiss()
        }
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        FormUtils.showBlueSnackbar(
            binding?.root,
            getString(R.string.unlock_document_fail),
            Snackbar.LENGTH_LONG
        )
    }

    /**
     * Same cleanup as the other failure handlers, but shows the load failure text instead.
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
            Snackbar.LENGTH_LONG
        )
    }

    private fun showToolTipIfApplicable() {
        // The persisted flag on the current user limits the tooltip to one showing across
        // sessions. The null check below also stops a second popup within this fragment instance.
        if (CurrentUser.get().hasSeenSummaryTooltip()) {
            return
        }
        Log.d("TOOLTIP_V", "User has not seen tooltip")
        if (tooltipWindow == null) {
            // The tooltip is anchored to the activity's placeholder view and uses the document
            // toolbar as its reference view. Both are looked up in the host activity, not in this
            // fragment's layout.
            tooltipWindow = requireActivity().findViewById<View>(R.id.place_holder_view)
                .showTooltipMessage(
                    R.string.tap_to_get_summary,
                    R.drawable.ic_round_close,
                    requireActivity().findViewById(R.id.document_toolbar)
                )
            // Marked as seen right after the popup is created, not when the user closes it.
            CurrentUser.get().setHasSeenSummaryTooltip()
            Log.d("TOOLTIP_V", "User has seen tooltip")
        }
    }

    private fun hideToolTipIfShown() {
        // Safe-call chain, so this does nothing if no tooltip was ever created.
        tooltipWindow?.popupWindow?.dismiss()
    }

    private fun setUpComposeContentForDunningBottomSheet() {
        binding?.dunningStateView?.apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MiteVelAppTheme {
                    val bodyMessage = getString(R.string.subscription_starts_after_update_unlock_doc)
                    // The sheet reads showDunningStateLiveData for its visibility, and its
                    // dismissRequest writes false back to the backing flag. This closes the loop
                    // opened in handlePurchaseSubscriptionState.
                    DunningStateBottomSheet(
                        source = "Document",
                        subtext = bodyMessage,
                        visibilityLiveData = showDunningStateLiveData,
                        dismissRequest = {
                            _showDunningStateMutableLiveData.value = false
                        }
                    )
                }
            }
        }
    }

}
