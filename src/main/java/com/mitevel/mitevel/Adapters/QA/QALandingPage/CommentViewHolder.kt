/*
 * Fills one comment row from a QA thread entry. It sets a role label picked by the entry's type,
 * the user's name, the answer text run through the HTML formatter, and the profile picture.
 */
package com.mitevel.mitevel.Adapters.QA.QALandingPage

import androidx.recyclerview.widget.RecyclerView

import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.CHTextUtils
import com.mitevel.mitevel.Utils.loadFromUrl
import com.mitevel.mitevel.databinding.ItemCommentBinding

class CommentViewHolder(val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(thread: QAThreadObject) {
        // Only the type "user-reply" gets the asker label. Any other type, including null, gets
        // the tutor label.
        binding.tvUserRol.text = if (thread.type == "user-reply") binding.root.context.getString(R.string.asker_rol) else binding.root.context.getString(
            R.string.tutor_rol)
        binding.tvUserName.text = thread.userName
        binding.tvMessage.text = CHTextUtils.formatHTMLText(thread.answer)
        // With no picture URL nothing is loaded, and the placeholder picture is shown.
        val picture = thread.userProfilePicture
        if (picture != null) {
            binding.ivProfile.loadFromUrl(picture, R.drawable.person_fill)
        } else {
            binding.ivProfile.setImageResource(R.drawable.person_fill)
        }
    }
}
