/*
 * Shows one image full screen inside a dialog, using arguments for the image URL, the request
 * headers and a referring document id. onCreateView inflates the layout, confirms that the close
 * button, zoomable image and message text exist, and then loads the image with the given headers.
 * While the load runs the image cannot be clicked; success makes it clickable, and failure shows
 * the error text in its place. onStart sets the window animations, and onResume stretches the
 * window to fill the screen.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Views.ZoomableImageView
import com.mitevel.mitevel.databinding.BottomsheetAttachmentBinding
import com.joanzapata.iconify.widget.IconTextView
import com.mitevel.mitevel.Utils.loadFromRequest

class ImageViewerDialogFragment : DialogFragment() {

    /**
     * Throws when the arguments lack a headers entry, because null cannot be cast to the non-null
     * map type.
     */
    private val headers: HashMap<String, String>
        get() = arguments?.getSerializable("headers") as HashMap<String, String>
    /**
     * requireArguments throws when no arguments were set, and a missing key reads as 0.
     */
    private val refererDocumentId: Long
        get() = requireArguments().getLong("referer_document_id")
    /**
     * A missing bundle or key yields an empty string instead of null.
     */
    private val imageUrl: String
        get() = arguments?.getString("image_url").orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // Reading the property here makes onCreate fail early when the arguments are absent.
        refererDocumentId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558453, container, false)
        // missingId tracks the lookup in progress, so the exception names the first view that was
        // not found.
        var missingId = 2131362576
        val closeButton = ViewBindings.findChildViewById<IconTextView>(view, 2131362576)
        if (closeButton != null) {
            missingId = 2131362577
            val image = ViewBindings.findChildViewById<ZoomableImageView>(view, 2131362577)
            if (image != null) {
                missingId = 2131363238
                val messageText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363238)
                if (messageText != null) {
                    val root = view as ConstraintLayout
                    val dialogViewBinding = BottomsheetAttachmentBinding.bind(root)

                    val headers = headers
                    val imageUrl = imageUrl
                    // On failure the error text takes the image's place, as in AttachmentFragment.
                    val errorCallback = {
                        dialogViewBinding.tvError.visibility = View.VISIBLE
                        dialogViewBinding.ivAttachment.visibility = View.GONE
                    }

                    // Clicks stay off until the load succeeds, so no interaction happens on an
                    // image that failed or is still loading.
                    image.isClickable = false
                    image.loadFromRequest(
                        url = imageUrl,
                        customHeaders = headers,
                        onRequestSuccess = { image.isClickable = true },
                        onRequestFailed = errorCallback
                    )

                    closeButton.setOnClickListener { dismiss() }

                    return root
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The window exists by this point, so the animation style applies to the dialog shown.
        dialog?.window?.setWindowAnimations(R.style.DialogImageAnimation)
    }

    override fun onResume() {
        super.onResume()
        val params = dialog?.window?.attributes
        // Setting MATCH_PARENT on each resume makes the dialog window cover the screen, overriding
        // the default dialog size.
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
    }

}
