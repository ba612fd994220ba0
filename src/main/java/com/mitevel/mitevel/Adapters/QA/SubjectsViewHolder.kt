/*
 * Holds one autocomplete suggestion row in a RecyclerView list and passes that suggestion to a
 * listener when the row is tapped.
 */
package com.mitevel.mitevel.Adapters.QA

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mitevel.mitevel.API.Models.Autocomplete.AutocompleteSuggestion
import com.mitevel.mitevel.R

class SubjectsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val subjectText : TextView = view.findViewById(R.id.text_view)

    fun bind(suggestion: AutocompleteSuggestion, clickListener: OnItemClickListener) {
        // The listener is set on the whole row, so a tap anywhere on it reports the bound
        // suggestion, and each rebind replaces the earlier listener.
        itemView.setOnClickListener{ clickListener.onItemClicked(suggestion) }
    }
}
