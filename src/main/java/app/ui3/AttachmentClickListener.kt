package app.ui3

import android.view.View
import android.widget.LinearLayout
import com.mitevel.mitevel.Fragments.AAQ.STI.IncludeAdditionalInfoFragment
import com.mitevel.mitevel.Utils.Views.SelectedImageView

class AttachmentClickListener(private val imageView: SelectedImageView, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Action 0 removes the attached image. Any other value is the edit tap (onEditIconTapped).
        when (action) {
            0 -> {
                // With no listener the click does nothing. A listener that is not a
                // IncludeAdditionalInfoFragment makes the cast throw.
                imageView.imageInteractionListener?.let {
                    val listener: IncludeAdditionalInfoFragment = it as IncludeAdditionalInfoFragment
                    // binding must be non-null here, or !! throws.
                    var binding = listener.binding!!
                    (binding.bottomViewsContainer as LinearLayout).removeViewInLayout(binding.selectedImage)
                    // The selection and the path are cleared before the preview refresh, so the
                    // preview shows no image.
                    listener.qaInfoViewModel.croppedImagePath = null
                    listener.imageFilePath = null
                    listener.toggleQuestionEditViews()
                }
            }
            else -> {
                imageView.imageInteractionListener?.let {
                    val listener = it as IncludeAdditionalInfoFragment
                    listener.onEditIconTapped()
                }
            }
        }

    }
}
