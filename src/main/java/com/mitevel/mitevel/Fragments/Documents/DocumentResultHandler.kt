/*
 * Serves two callbacks for DocumentPreviewFragment. One is a MaterialDialog button callback that
 * closes the dialog and finishes the hosting activity. The other is an activity result callback
 * whose behaviour is chosen by kind. On RESULT_OK, each kind shows the preview again for the view
 * model's current document, but only when both the document and its preview info are non-null.
 * Kind 1 also requires the current user to be premier, and it then unlocks the document if the
 * preview live data still holds DocumentLockedState. Any other result code does nothing.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.ViewModels.DocumentLockedState
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class DocumentResultHandler(val fragment: DocumentPreviewFragment,
                            val kind: Int
)
    : MaterialDialog.SingleButtonCallback, ActivityResultCallback<ActivityResult> {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
        // Leaves the whole screen, not just the dialog.
        fragment.requireActivity().finish()
    }

    override fun onActivityResult(result: ActivityResult) {

        when(kind){

            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val viewModel = fragment.getViewModel()
                    // A successful purchase counts only once the user record shows premier.
                    // Otherwise nothing is refreshed.
                    if (CurrentUser.get().userInformation.premier) {
                        val document = viewModel.currentDocument
                        if (document != null) {
                            val previewInfo = viewModel.currentPreviewInfo
                            if (previewInfo != null) {
                                viewModel.showPreview(document, previewInfo)
                            }
                            // Reads the live data's value directly after showPreview, so a
                            // document still marked locked is unlocked too.
                            if (viewModel.documentPreviewInfoLiveData.value is DocumentLockedState) {
                                viewModel.unlockDocument(document)
                            }
                        }
                    }
                }
            }
            // Kind 2 and every other kind run the same steps: they show the preview again without
            // the premier or unlock checks.
            2 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val viewModel = fragment.getViewModel()
                    val document = viewModel.currentDocument
                    if (document != null) {
                        val previewInfo = viewModel.currentPreviewInfo
                        if (previewInfo != null) {
                            viewModel.showPreview(document, previewInfo)
                        }
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val viewModel = fragment.getViewModel()
                    val document = viewModel.currentDocument
                    if (document != null) {
                        val previewInfo = viewModel.currentPreviewInfo
                        if (previewInfo != null) {
                            viewModel.showPreview(document, previewInfo)
                        }
                    }
                }
            }
        }
    }
}
