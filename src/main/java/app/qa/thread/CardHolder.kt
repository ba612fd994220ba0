/*
 * Holds a card row's binding and its parent MultiTypeListAdapter; the item view is the binding's
 * root CardView.
 */
package app.qa.thread

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.databinding.ItemRelatedCourseBinding

class CardHolder(
	val parent: MultiTypeListAdapter,
	val binding: ItemRelatedCourseBinding
) : RecyclerView.ViewHolder(binding.root as CardView)
