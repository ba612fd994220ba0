package app.ui3

import android.view.View
import android.widget.LinearLayout
import com.mitevel.mitevel.Fragments.AAQ.STI.QuestionAdditionalInfoFragment
import com.mitevel.mitevel.Utils.Views.SelectedImageView

class AttachmentClickListener(private val imageView: SelectedImageView, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Action 0 removes the attached image. Any other value opens the cropper.
        when (action) {
            0 -> {
                // With no listener the click does nothing. A listener that is not a
                // QuestionAdditionalInfoFragment makes the cast throw.
                imageView.imageInteractionListener?.let {
                    val listener: QuestionAdditionalInfoFragment = it as QuestionAdditionalInfoFragment
                    // binding must be non-null here, or !! throws.
                    var binding = listener.binding!!
                    (binding.container as LinearLayout).removeViewInLayout(binding.attachmentView)
                    // The selection and the path are cleared before the preview refresh, so the
                    // preview shows no image.
                    listener.viewModel.selectedImage = null
                    listener.imagePath = null
                    listener.updateImagePreview()
                }
            }
            else -> {
                imageView.imageInteractionListener?.let {
                    val listener = it as QuestionAdditionalInfoFragment
                    listener.showImageCropper()
                }
            }
        }

    }
}
