/*
 * Turns view-model emissions into UI changes on DocumentPreviewFragment. Branch 0 takes
 * DocumentState values, branch 1 takes ActionState values, and any other branch takes EmptyState
 * and only decides whether to show a one-time tooltip. Each document state does one of four
 * things: it shows the preview with an action button wired to DocumentActionHandler or
 * ClickCallback, opens the unlocked document, drives the progress and loading dialogs, or reports
 * an outcome in a snackbar. Shared fragment state such as progressDialog, loadingDialog, binding
 * and popupHolder is read and changed in place, mostly through null-safe calls. After any document
 * state the options menu is rebuilt.
 */
package com.mitevel.mitevel.Fragments.Documents

import app.lambdas.ClickCallback
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.mitevel.mitevel.databinding.DocSummaryViewBinding as DocumentBinding
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.R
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
import com.rey.material.widget.Button
import com.afollestad.materialdialogs.MaterialDialog
import app.ui.listeners.ClickHandler
import com.mitevel.mitevel.Utils.Content.DocumentUtils
import prefs.UserPrefs
import app.mask.AppUtils
import com.mitevel.mitevel.Utils.showTooltipMessage

// Observers of the document preview fragment; branch selects which
// state stream is handled.
class DocumentDialogObserver(
    private val fragment: DocumentPreviewFragment,
    private val branch: Int,
) : (Any?) -> Unit {
    /**
     * p1 is cast straight to the stream type for this branch, so an instance must only observe the
     * stream matching its branch; any other value throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val documentState = p1 as DocumentState
                // States not listed here fall through with no UI change but still reach the menu
                // invalidation at the end.
                when {
                    documentState is DocumentRetryState -> {
                        // The activity handler is cast to DocumentActivity; when the handler or
                        // its binding is null, the retry state shows nothing.
                        val activityHandler = fragment.activityHandler
                        if (activityHandler != null) {
                            val binding = (activityHandler as DocumentActivity).binding
                            if (binding != null) {
                                binding.tvLoading.setVisibility(View.VISIBLE)
                            }
                        }
                    }
                    documentState is DocumentFinishedState -> {
                        // A failed fetch is terminal here: back and outside touches cannot dismiss
                        // the dialog, so its only exit is the OK button, handled by
                        // DocumentResultHandler with branch 0.
                        val b = MaterialDialog.Builder(fragment.requireContext())
                        b.content(R.string.document_fetch_error)
                        b.cancelable(false)
                        b.canceledOnTouchOutside(false)
                        b.positiveText(R.string.ok)
                        b.onPositive(DocumentResultHandler(fragment, 0))
                        b.build().show()
                    }
                    documentState is LoginState -> {
                        fragment.showDocument(documentState.document, documentState.documentPreviewInfoObject)
                        // The login button is added only while the fragment's view binding exists;
                        // the preview above is shown either way.
                        if (fragment.binding != null) {
                            fragment.showActionButton(R.string.login, DocumentActionHandler(fragment, 3))
                        }
                    }
                    documentState is DocumentLockedState -> {
                        fragment.showDocument(documentState.document, documentState.documentPreviewInfoObject)
                        fragment.showActionButton(R.string.unlock, ClickCallback(19, fragment, documentState))
                    }
                    // The unlocked state reuses the login label for its button and closes any
                    // tooltip popup still held in popupHolder.
                    documentState is DocumentUnlockedState -> {
                        fragment.showDocument(documentState.document, documentState.documentPreviewInfoObject)
                        fragment.showActionButton(R.string.login, ClickCallback(20, fragment, documentState))
                        (fragment.popupHolder?.popupWindow as PopupWindow?)?.dismiss()
                    }
                    documentState is DocumentAlreadyUnlockedState -> {
                        val document = documentState.document
                        // The file path comes from DocumentUtils using only the document id, and
                        // the document is opened straight away with no dialog handling.
                        val path = DocumentUtils.getDocumentPath(document.id)
                        fragment.showUnlockedDocument(path, document, documentState.documentPreviewInfoObject)
                    }
                    documentState is OpenDocumentState -> {
                        fragment.showUnlockedDocument(documentState.path, documentState.document, documentState.documentPreviewInfoObject)
                    }
                    documentState is DocumentDownloadState -> {
                        // Each emission pushes its progress value into the dialog. isShowing ==
                        // false is false for a null dialog, so show is only attempted on an
                        // existing dialog that is hidden.
                        fragment.progressDialog?.setProgress(documentState.progress)
                        if (fragment.progressDialog?.isShowing == false) {
                            fragment.progressDialog?.show()
                        }
                    }
                    documentState is DocumentDownloadCompleteState -> {
                        // Both dialogs are closed before the file opens. previewObject is asserted
                        // non-null, so this state must carry one or the observer throws.
                        if (fragment.progressDialog?.isShowing == true) {
                            fragment.progressDialog?.dismiss()
                        }
                        if (fragment.loadingDialog?.isShowing == true) {
                            fragment.loadingDialog?.dismiss()
                        }
                        fragment.showUnlockedDocument(documentState.path, documentState.document, documentState.previewObject!!)
                    }
                    documentState is DocumentReadyState -> {
                        // The ready, cancelled and error states share one pattern: they close both
                        // dialogs, then post a snackbar with their own message. The snackbar is
                        // anchored on the binding root, which is null once the view is gone.
                        if (fragment.progressDialog?.isShowing == true) {
                            fragment.progressDialog?.dismiss()
                        }
                        if (fragment.loadingDialog?.isShowing == true) {
                            fragment.loadingDialog?.dismiss()
                        }
                        AppUtils.showSuccessSnackbar(fragment.binding?.root as ConstraintLayout?, fragment.getString(R.string.certified_pdf_ready))
                    }
                    documentState is DocumentCancelledState -> {
                        if (fragment.progressDialog?.isShowing == true) {
                            fragment.progressDialog?.dismiss()
                        }
                        if (fragment.loadingDialog?.isShowing == true) {
                            fragment.loadingDialog?.dismiss()
                        }
                        AppUtils.showSuccessSnackbar(fragment.binding?.root as ConstraintLayout?, fragment.getString(R.string.no_file_picked))
                    }
                    documentState is DocumentErrorState -> {
                        if (fragment.progressDialog?.isShowing == true) {
                            fragment.progressDialog?.dismiss()
                        }
                        if (fragment.loadingDialog?.isShowing == true) {
                            fragment.loadingDialog?.dismiss()
                        }
                        AppUtils.showSuccessSnackbar(fragment.binding?.root as ConstraintLayout?, fragment.getString(R.string.document_fetch_error))
                    }
                    documentState is PurchaseSubscriptionState -> {
                        fragment.showDocument(documentState.document, documentState.documentPreviewInfoObject)
                        // Branch 4 and branch 1 handlers are built once and shared by both buttons
                        // set up below.
                        val businessProfileHandler = DocumentActionHandler(fragment, 4)
                        val purchaseSubscriptionHandler = DocumentActionHandler(fragment, 1)
                        // The retry button gets one handler, picked by isSubInDunningState. The
                        // action button below gets both handlers and the state through
                        // ClickHandler.
                        val retryCallbackOld = if (documentState.isSubInDunningState) businessProfileHandler else purchaseSubscriptionHandler
                        fragment.showActionButton(R.string.unlock, retryCallbackOld)
                        // With a binding, btnUnlock gets the unlock text, a ClickHandler in mode 3
                        // holding the state and both handlers, and is made visible. Without one,
                        // only the showActionButton call above applies.
                        val binding = fragment.binding
                        if (binding != null) {
                            val text = fragment.getString(R.string.unlock)
                            val button = binding.btnUnlock as Button
                            button.setText(text)
                            button.setOnClickListener(ClickHandler(documentState, businessProfileHandler, purchaseSubscriptionHandler, 3))
                            button.setVisibility(View.VISIBLE)
                        }
                    }
                    documentState is DocumentPurchaseState -> {
                        fragment.showDocument(documentState.document, documentState.documentPreviewInfoObject)
                        // The purchase state shows an unlock button handled by
                        // DocumentActionHandler branch 2.
                        fragment.showActionButton(R.string.unlock, DocumentActionHandler(fragment, 2))
                    }
                }
                // This runs after every document state, including unmatched ones. requireActivity
                // throws if the fragment is no longer attached.
                fragment.requireActivity().invalidateOptionsMenu()
            }
            1 -> {
                val actionState = p1 as ActionState
                when {
                    // On failure the summary panel is made visible with the skeleton placeholder
                    // in place of the generated text. Nothing changes when the binding or the
                    // summary view is absent.
                    actionState is ActionFailedState -> {
                        val binding = fragment.binding
                        if (binding != null) {
                            val summaryBinding = binding.documentSummaryView as DocumentBinding?
                            if (summaryBinding != null) {
                                summaryBinding.summarySkeletonView.root.setVisibility(View.VISIBLE)
                                summaryBinding.generatedSummary.setVisibility(View.GONE)
                                summaryBinding.root.setVisibility(View.VISIBLE)
                            }
                        }
                    }
                    // The loaded summary text is passed to showError, which is the display path
                    // used for every summary outcome in this branch.
                    actionState is SummaryLoadedState -> fragment.showError(actionState.summary)
                    // The idle and completed states both show the same fallback summary message.
                    actionState is ActionIdleState -> {
                        val fallbackMessage = fragment.getString(R.string.fallback_message_image_summary)
                        fragment.showError(fallbackMessage)
                    }
                    actionState is ActionCompletedState -> {
                        val fallbackMessage = fragment.getString(R.string.fallback_message_image_summary)
                        fragment.showError(fallbackMessage)
                    }
                }
            }
            else -> {
                val empty = p1 as EmptyState
                AppSession.getInstance()
                // The tooltip appears only when the preference flag is unset and no popup is
                // currently held. The flag defaults to false, so a first run shows it.
                if (!UserPrefs.getInstance()!!.preferences.getBoolean("hasSeenSummaryTooltip", false) && fragment.popupHolder == null) {
                        // The screenshot-summary menu item must be present because it is asserted
                        // non-null; the second lookup may return null.
                        val anchor1 = fragment.requireActivity().findViewById<View>(R.id.action_screenshot_summary)!!
                        val anchor2 = fragment.requireActivity().findViewById<View>(2131362347)
                        fragment.popupHolder = anchor1.showTooltipMessage(R.string.ai_message_tooltip, R.drawable.ic_round_close, anchor2)
                        // The flag is saved right after showing, so later emissions and later
                        // sessions skip the tooltip; apply writes in the background.
                        UserPrefs.getInstance()!!.preferences.edit().putBoolean("hasSeenSummaryTooltip", true).apply()
                }
            }
        }
    }
}
