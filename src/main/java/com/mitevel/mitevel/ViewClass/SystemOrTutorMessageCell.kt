/*
 * Binds an STIMessage into a RecyclerView row. The row is either a tutor message with a profile
 * photo loaded by Picasso or a system message with a fixed icon. Taps on the clear icon are passed
 * to the listener given at construction. The time label's visibility is set explicitly on every
 * bind, so a recycled row does not keep an earlier message's time.
 */
package com.mitevel.mitevel.ViewClass

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.AAQ.STI.STIMessage
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.CHTextUtils
import com.joanzapata.iconify.widget.IconTextView
import com.squareup.picasso.Picasso

class SystemOrTutorMessageCell(val context: Context,var view: View, val isTutorCell: Boolean, val listener: InteractionListener):RecyclerView.ViewHolder(view) {

    val cellText: TextView = view.findViewById(R.id.tutor_cell_text)
    val timeText: TextView = view.findViewById(R.id.tutor_cell_time)
    val profilePicture: ImageView = view.findViewById(R.id.profile_picture)
    val clearIcon: IconTextView = view.findViewById(R.id.clear_message_icon)

    /**
     * When this is non-null, setUpUI hides the whole row instead of styling it.
     */
    var errorMessage: String? = null

    fun setUpUI(content: STIMessage){
        cellText.text = content.displayText
        if (content.timeStamp.isNullOrBlank()) {
            timeText.visibility = View.GONE
        } else {
            timeText.text = content.timeStamp
            timeText.visibility = View.VISIBLE
        }
        if (errorMessage != null) {
            view.visibility = View.GONE
        } else if (isTutorCell) {
            Picasso.get().load(content.profileImage).fit().centerCrop().into(profilePicture)
            clearIcon.visibility = View.GONE
        } else {
            profilePicture.setImageResource(R.drawable.system_ic_3x)
            // Message id 1 is the special case. It shows the clear icon and bolds the text from
            // position 0 up to the length of the introduce_feature_bold_text_part string; a
            // 12-character string, for example, bolds characters 0 to 12.
            if (content.id == 1L) {
                clearIcon.visibility = View.VISIBLE
                var description = context.getString(R.string.introduce_feature_bold_text_part)
                cellText.text = CHTextUtils.boldTextWithPosition(content.displayText,0, description.length)
            } else {
                cellText.text = content.displayText
                clearIcon.visibility = View.GONE
            }
        }
        // The click listener is reattached on every bind.
        clearIcon.setOnClickListener {
            listener.clearIconClicked()
        }
    }
    interface InteractionListener {
        fun clearIconClicked()
    }
}
