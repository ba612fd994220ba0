package app.callbacks3

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.mitevel.mitevel.R
import androidx.core.content.ContextCompat

/**
 * One step row of ExpandablePanelController: its icon and title. The chip-group, HTTP exchange
 * and table-tracker branches R8 merged in wait in ChipSelectionExchangeMerged.kt.
 */
class ChipSelectionExchange {
    var selectable = false
    var didChipChange = false
    val holder: Any?
    val selection: Any?
    var delegate: Any?

    /**
     * Binds the icon and the title found in [view] and shows [state] as the title.
     */
    constructor(
        view: LinearLayout,
        context: Context,
        state: String,
        activeColor: Int,
    ) {
        holder = context
        selection = view.findViewById<View>(R.id.drawable_icon) as AppCompatImageView
        val title = view.findViewById<View>(R.id.title) as TextView
        delegate = title
        title.text = state
        updateIcon(activeColor)
    }

    /**
     * Updates the icon and the title color.
     */
    fun updateIcon(color: Int) {
        val title = delegate as TextView
        val icon = selection as AppCompatImageView
        val context = holder as Context
        // didChipChange takes precedence over selectable.
        if (didChipChange) {
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_up))
            title.setTextColor(ContextCompat.getColor(context, R.color.where_you_left_off_header))

            return
        }

        if (selectable) {
            // The value picks the icon: 3 for blue, 4 for loading, anything else for pink.
            when (color) {
                3 -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_down_blue))
                }

                4 -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.loading))
                }

                else -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_down_pink))
                }
            }
            title.setTextColor(context.getResources().getColor(R.color.white))
        } else {
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_down))
            title.setTextColor(ContextCompat.getColor(context, R.color.where_you_left_off_header))
        }
    }
}
