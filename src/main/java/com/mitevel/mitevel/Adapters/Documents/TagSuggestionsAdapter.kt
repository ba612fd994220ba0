/*
 * A BaseAdapter over suggestionList, which callers may replace or fill; assigning it does not
 * notify, so the list redraws only after notifyDataSetChanged.
 */
package com.mitevel.mitevel.Adapters.Documents

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * Lists the tags suggested for the query being typed on the document tagging screen, one per row.
 */
class TagSuggestionsAdapter : BaseAdapter() {
    var context: Context? = null
    var query: String = ""
    var suggestionList: ArrayList<String> = ArrayList()

    override fun getCount(): Int = suggestionList.size

    override fun getItem(position: Int): Any = suggestionList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is; the cast to TextView holds because the root of
        // simple_list_item_1 is a TextView.
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        (view as TextView).text = suggestionList[position]
        return view
    }
}
