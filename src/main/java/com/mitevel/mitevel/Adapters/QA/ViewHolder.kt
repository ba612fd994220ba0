/*
 * Holds one subject row's text view and wires the row's tap to the listener.
 */
package com.mitevel.mitevel.Adapters.QA

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.API.Models.Autocomplete.AutocompleteSuggestion
import com.mitevel.mitevel.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
    /**
     * Looked up once per holder; the !! throws at creation if the layout lacks text_view.
     */
    val subjectText: TextView = view.findViewById<TextView>(R.id.text_view)!!

    fun bind(suggestion: AutocompleteSuggestion, clickListener: OnItemClickListener){
        itemView.setOnClickListener{
            clickListener.onItemClicked(suggestion)
        }
    }
}
