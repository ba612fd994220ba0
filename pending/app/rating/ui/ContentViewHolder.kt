package app.rating.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Fragments.AAQ.STI.StudentTutorInteractionFragment
import com.joanzapata.iconify.widget.IconTextView
import com.squareup.picasso.Picasso
import formatting.TextFormatter
import items.ContentItem

/**
 * ViewHolder for the Content cell.
 *
 * Binds:
 *  - Title
 *  - Optional description
 *  - Optional image (URL) or fallback icon
 *  - “X” icon: dismisses the intro item and updates preferences
 */
class ContentViewHolder(
    val context: Context,
    val view: View,
    val showImage: Boolean,
    val listener: StudentTutorInteractionFragment
) : RecyclerView.ViewHolder(view) {

    /**
     * The views are looked up once per holder and reused on every bind.
     */
    val titleTv: TextView = view.findViewById(2131363225)
    val descriptionTv: TextView = view.findViewById(2131363226)
    val imageIv: ImageView = view.findViewById(2131362880)
    val iconTv: IconTextView = view.findViewById(2131362124)

    // When set, the cell is hidden on bind
    var selectedKey: String? = null

    /**
     * Bind data for a Content item.
     */
    fun bind(item: ContentItem) {
        titleTv.text = item.title

        val desc = item.description
        // A null or blank description hides the description view.
        if (desc.isNullOrBlank()) {
            descriptionTv.visibility = View.GONE
        } else {
            descriptionTv.text = item.description
            descriptionTv.visibility = View.VISIBLE
        }

        // A non-null selectedKey hides the whole cell and skips the image and icon setup.
        if (selectedKey != null) {
            view.visibility = View.GONE
        } else {
            if (showImage) {
                // The request fields are set before a starts loading into imageIv.
                val request = Picasso.get().load(item.imageUrl)
                request.noFade()
                request.centerCrop(17)
                request.into(imageIv, null)
                iconTv.visibility = View.GONE
            } else {
                // Without an image: default icon, and the close icon only for the intro item
                imageIv.setImageResource(2131231309)
                if (item.id == 1L) {
                    iconTv.visibility = View.VISIBLE
                    // The prefix length is taken from the string resource's length, not from the
                    // title.
                    titleTv.text = TextFormatter.formatPrefix(context.getString(2131952252).length, item.title)
                } else {
                    titleTv.text = item.title
                    iconTv.visibility = View.GONE
                }
            }
        }
        // The listener is attached on every bind, whichever branch ran. It dismisses the intro
        // item through kind 0.
        iconTv.setOnClickListener(ClickHandler(this, 0))
    }


}
