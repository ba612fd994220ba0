/*
 * Inflates an expert badge layout with a verified icon, a profile picture and a name, checks that
 * each exists, and binds them. Callers then set the name text and load the picture from a URL,
 * with R.drawable.profile_picture passed to loadFromRequest alongside it. The two setters are
 * independent and can be called in any order.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mitevel.mitevel.R
import com.google.android.material.imageview.ShapeableImageView
import com.mitevel.mitevel.databinding.ViewVerifiedExpertBinding
import com.mitevel.mitevel.Utils.loadFromRequest
import androidx.viewbinding.ViewBindings as ViewFinder
class VerifiedExpertView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: ViewVerifiedExpertBinding

    init {
        inflate(context, R.layout.view_verified_expert, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // Only the presence of the verified icon is checked. No method changes it after inflation.
        ViewFinder.findChildViewById(this, R.id.iv_verified_icon) as AppCompatImageView?
            ?: throw missingView(R.id.iv_verified_icon)
        val expertPicture = ViewFinder.findChildViewById(this, R.id.siv_expert_picture) as ShapeableImageView?
            ?: throw missingView(R.id.siv_expert_picture)
        val expertName = ViewFinder.findChildViewById(this, R.id.tv_expert_name) as AppCompatTextView?
            ?: throw missingView(R.id.tv_expert_name)
        // Binds to child 0, the root that inflate attached, after the lookups above confirmed the
        // required ids.
        binding = ViewVerifiedExpertBinding.bind(getChildAt(0))
    }

    fun setExpertName(name: String) {
        binding.tvExpertName.text = name
    }

    fun setProfileImageView(imageUrl: String) {
        // Hands loading of the URL to loadFromRequest, together with the profile_picture drawable.
        binding.sivExpertPicture.loadFromRequest(imageUrl, R.drawable.profile_picture)
    }
}
