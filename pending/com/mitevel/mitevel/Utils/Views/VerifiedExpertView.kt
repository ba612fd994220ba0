package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mitevel.mitevel.R
import com.google.android.material.imageview.ShapeableImageView
import databinding.VerifiedExpertBinding
import extensions.loadAuthenticatedImage
import androidx.viewbinding.ViewBindings as ViewFinder
class VerifiedExpertView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: VerifiedExpertBinding

    init {
        inflate(context, R.layout.verified_expert_view, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // verifiedIcon is required in the layout but is not stored, so it keeps whatever the XML
        // sets.
        ViewFinder.findChildViewById(this, R.id.verifiedIcon) as AppCompatImageView?
            ?: throw missingView(R.id.verifiedIcon)
        val expertPicture = ViewFinder.findChildViewById(this, R.id.expert_picture) as ShapeableImageView?
            ?: throw missingView(R.id.expert_picture)
        val expertName = ViewFinder.findChildViewById(this, R.id.expert_name) as AppCompatTextView?
            ?: throw missingView(R.id.expert_name)
        // Only the picture and the name are reachable after init; the setters below change nothing
        // else.
        binding = VerifiedExpertBinding(expertPicture, expertName)
    }

    fun setExpertName(name: String) {
        binding.expertName.text = name
    }

    fun setProfileImageView(imageUrl: String) {
        binding.expertPicture.loadAuthenticatedImage(imageUrl, R.drawable.profile_picture)
    }
}
