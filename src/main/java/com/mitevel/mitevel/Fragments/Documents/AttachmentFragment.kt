/*
 * Shows one image full screen in a dialog, loaded from a URL with request headers. newInstance
 * stores the URL and headers in the fragment arguments, and onCreateView reads them back and
 * starts the load on the image view. The callback given to the load hides the image and shows the
 * error text instead.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.loadFromRequest
import com.mitevel.mitevel.databinding.BottomsheetAttachmentBinding

class AttachmentFragment : DialogFragment() {
    companion object {
        const val IMAGE_URL = "image_url"
        const val HEADERS = "headers"

        /**
         * putSerializable needs a Serializable value, so headers arrive as a HashMap, and
         * onCreateView casts them back to that type.
         */
        fun newInstance(imageUrl: String, headers: HashMap<String, String>): AttachmentFragment {
            val args = Bundle()
            val fragment = AttachmentFragment()
            args.putString(IMAGE_URL, imageUrl)
            args.putSerializable(HEADERS, headers)
            fragment.arguments = args
            return fragment
        }
    }

    private var refererDocumentId: Long = 0

    private var _binding: BottomsheetAttachmentBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        // newInstance does not put this key, so the value falls back to 0 unless a caller adds it.
        refererDocumentId = requireArguments()?.getLong("referer_document_id", 0)!!
    }

    override fun onResume() {
        // force the fragment to fill its container
        super.onResume()
        dialog?.window?.let {
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.dialog_animation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomsheetAttachmentBinding.inflate(inflater, container, false)
        // Unchecked cast: if the arguments hold no HEADERS entry, null is cast to a non-null type
        // and this throws.
        val headers: HashMap<String, String> = arguments?.getSerializable(HEADERS) as HashMap<String, String>

        // A missing URL becomes an empty string before loading.
        binding.ivAttachment.loadFromRequest(arguments?.getString(IMAGE_URL) ?: "", customHeaders = headers) {
            binding.tvError.visibility = View.VISIBLE
            binding.ivAttachment.visibility = View.GONE
        }

        binding.itvClose.setOnClickListener {
            dismiss()
        }

        return binding.root
    }
}
