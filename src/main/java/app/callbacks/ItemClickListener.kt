package app.callbacks

import android.view.View
import app.qa.thread.MultiTypeListAdapter
import app.qa.thread.RelatedQuestionViewHolder
import com.mitevel.mitevel.Fragments.Documents.ImageItemViewHolder
import com.mitevel.mitevel.Models.QA.RelatedQuestionObject

/**
 * MultiTypeListAdapter's row taps: kind 4 hands a related question to the holder's click
 * function; kind 16 tells the adapter's attachment observer which image was tapped.
 */
class ItemClickListener(val kind: Int, val target: Any, val item: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            4 -> (target as RelatedQuestionViewHolder).listener?.invoke(item as RelatedQuestionObject)
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val observer = (target as MultiTypeListAdapter).listener as (Any?) -> Unit
                observer((item as ImageItemViewHolder).bindingAdapterPosition)
            }
        }
    }
}
