package app.callbacks3

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import binders.CallbackBinder
import bindings.AdditionalInfoBinding
import com.mitevel.mitevel.Fragments.AAQ.STI.QuestionAdditionalInfoFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Views.SelectedImageView
import com.google.android.gms.internal.measurement.e1_2
import com.rey.material.widget.Button
import app.camera.controller.ObjectWrapper

/**
 * Handles the two buttons of the dialog shown over [QuestionAdditionalInfoFragment].
 */
class ToolbarActionListener(val dialogHolder: e1_2, val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // 0 resets the attachment state. Any other value dismisses the dialog and calls O on the
        // fragment's FragmentManager.
        when (actionType) {
            ACTION_CLOSE_DIALOG -> {
                val dialog = dialogHolder.d as f3.i_2
                // The dialog is dismissed before the fragment state is reset.
                dialog.dismiss()
                val fragment: QuestionAdditionalInfoFragment = dialogHolder.c as QuestionAdditionalInfoFragment
                // Throws NullPointerException when the fragment's binding is null.
                val UI: AdditionalInfoBinding = fragment.binding!!
                // The title and button text go back to the attach strings, the selected image is
                // removed, the question text and image path are cleared, and the container is
                // hidden.
                fragment.attachmentFlag = true
                ((UI.contentHolder as ObjectWrapper).value as Toolbar)
                    .setTitle(fragment.requireContext().getString(R.string.attach_page_title))
                ((UI.buttonBinder as CallbackBinder).button as Button)
                    .setText(fragment.requireContext().getText(R.string.attach_button_title))
                (UI.layout as LinearLayout).removeViewInLayout(UI.selectedImage as SelectedImageView)
                fragment.viewModel.questionText = null
                fragment.imagePath = null
                (UI.container as LinearLayout).visibility = View.GONE
            }

            else -> {
                val holder: e1_2 = dialogHolder
                (holder.d as f3.i_2).dismiss()
                val fragManager: FragmentManager? = (holder.c as QuestionAdditionalInfoFragment).fragmentManager
                // fragmentManager is null when the fragment is not attached, so the call is
                // skipped.
                if (fragManager != null) {
                    fragManager.O()
                }
            }
        }
    }

    companion object {
        private const val ACTION_CLOSE_DIALOG = 0
    }
}
