/*
 * Lists school autocomplete suggestions as tag_school_item rows and passes a tapped school to an
 * onActionListener. addItems replaces the backing list with at most the first seven results and
 * redraws every row. The inner view holder reads the adapter's listener directly.
 */
package com.mitevel.mitevel.Adapters.QA

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.API.Models.QA.SchoolAutocompleteResult
import com.mitevel.mitevel.R
import kotlin.math.min

class SchoolAutocompleteResultsAdapter(
        var items: ArrayList<SchoolAutocompleteResult>,
        var context: Context,
        var listener: onActionListener
) : RecyclerView.Adapter<SchoolAutocompleteResultsAdapter.SchoolAutocompleteResultViewHolder>() {
    interface onActionListener {
        fun onItemClicked(school: SchoolAutocompleteResult)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SchoolAutocompleteResultViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tag_school_item, parent, false)
        return SchoolAutocompleteResultViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: SchoolAutocompleteResultViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null argument leaves the current list untouched, while an empty list clears it and
     * redraws.
     */
    fun addItems(items: List<SchoolAutocompleteResult>?){
        if (items == null) return;
        (this.items).clear();
        if (items.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        // Keeps at most the first seven results
        val end = min(items.size - 1, 6);
        // With ten results, end is min(9, 6) = 6, so indices 0 to 6 are copied. With three
        // results, end is 2 and all three are kept.
        for (i in 0..end) {
            (this.items).add(items[i]);
        }
        notifyDataSetChanged();
    }


    inner class SchoolAutocompleteResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(schoolAutocompleteResult: SchoolAutocompleteResult) {
            itemView.findViewById<TextView>(R.id.school_name).text = schoolAutocompleteResult.schoolName

            // Set again on each bind, so a recycled row reports the school it now shows.
            itemView.setOnClickListener {
                listener.onItemClicked(schoolAutocompleteResult)
            }
        }
    }
}
