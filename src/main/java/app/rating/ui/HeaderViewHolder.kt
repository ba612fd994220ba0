package app.rating.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder for the Header cell (title + subtitle).
 */
class HeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Both views are looked up once, when the holder is created.
     */
    val titleTv: TextView = view.findViewById(2131363339)
    val subtitleTv: TextView = view.findViewById(2131363340)
}
