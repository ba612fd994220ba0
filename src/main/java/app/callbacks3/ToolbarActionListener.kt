/*
 * Both branches dismiss the dialog held by dialogHolder, whose listener must be an
 * IncludeAdditionalInfoFragment. Value 0 then sets shouldSendAsMessage, retitles the toolbar and
 * button with the attach strings, removes the selected image and hides the picture instruction;
 * any other value goes back through the fragment manager.
 */
package app.callbacks3

import android.view.View
import androidx.fragment.app.FragmentManager
import com.mitevel.mitevel.Fragments.AAQ.STI.IncludeAdditionalInfoFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewClass.STI.SubmitAsMessageDialog
import com.mitevel.mitevel.databinding.FragmentIncludeAdditionalInfoBinding

/**
 * Handles the two buttons of the dialog shown over [IncludeAdditionalInfoFragment].
 */
class ToolbarActionListener(val dialogHolder: SubmitAsMessageDialog, val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // 0 resets the attachment state. Any other value dismisses the dialog and pops the
        // fragment's back stack.
        when (actionType) {
            ACTION_CLOSE_DIALOG -> {
                val dialog = dialogHolder.dialog
                dialog.dismiss()
                val fragment: IncludeAdditionalInfoFragment = dialogHolder.listener as IncludeAdditionalInfoFragment
                // The binding must still exist; the !! throws once it is gone.
                val UI: FragmentIncludeAdditionalInfoBinding = fragment.binding!!
                fragment.shouldSendAsMessage = true
                UI.toolbarLayout.standardToolbar
                    .setTitle(fragment.requireContext().getString(R.string.attach_page_title))
                UI.button.primaryButton
                    .setText(fragment.requireContext().getText(R.string.attach_button_title))
                // removeViewInLayout drops the preview without requesting a layout pass.
                UI.bottomViewsContainer.removeViewInLayout(UI.selectedImage)
                // Both stored image paths are cleared along with the preview.
                fragment.qaInfoViewModel.croppedImagePath = null
                fragment.imageFilePath = null
                UI.takePictureInstruction.visibility = View.GONE
            }

            else -> {
                val holder: SubmitAsMessageDialog = dialogHolder
                holder.dialog.dismiss()
                // fragmentManager is null once the fragment is detached, so the pop is skipped
                // then.
                val fragManager: FragmentManager? = (holder.listener as IncludeAdditionalInfoFragment).fragmentManager
                if (fragManager != null) {
                    fragManager.popBackStack()
                }
            }
        }
    }

    companion object {
        private const val ACTION_CLOSE_DIALOG = 0
    }
}
