/*
 * Lists autocomplete subject suggestions, bolding occurrences of the current search term in each
 * row's text and reporting taps to the listener. items is read live, so the owner changes its
 * contents and then notifies the adapter. setQuery only affects rows bound afterwards.
 */
package com.mitevel.mitevel.Adapters.QA

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.API.Models.Autocomplete.AutocompleteSuggestion
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.CHTextUtils

class SubjectsAdapter(val items: List<AutocompleteSuggestion>, val itemClickListener: OnItemClickListener) : RecyclerView.Adapter<ViewHolder>() {

    lateinit var context: Context
    var searchTerm = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType:Int): ViewHolder {
        context = parent.context
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.subject_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.subjectText.text = CHTextUtils.boldAllQueryOccurrences(items[position].text, searchTerm)
        holder.bind(items[position], itemClickListener)
    }

    /**
     * Call before notifying a change, or visible rows keep the previous highlighting.
     */
    fun setQuery(query: String){
        searchTerm = query
    }
}
