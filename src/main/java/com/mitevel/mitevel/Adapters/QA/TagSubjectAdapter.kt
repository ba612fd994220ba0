/*
 * Lists subjects as tappable rows, and a tap on a row reports that subject's name to the listener.
 * Rows are read from the ArrayList passed in, which addItems extends in place before redrawing. As
 * a result, the caller's list grows along with the adapter's.
 */
package com.mitevel.mitevel.Adapters.QA

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.API.Models.QA.SubjectTaxonomy.Subject
import com.mitevel.mitevel.R

class TagSubjectAdapter(
    var items: ArrayList<Subject>,
    var context: Context,
    var listener: onActionListener
) : RecyclerView.Adapter<TagSubjectAdapter.TagSubjectViewAdapter>() {
    interface onActionListener {
        fun onItemClicked(subject: String)
    }

    inner class TagSubjectViewAdapter(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(subject: Subject, position: Int, context: Context) {
            itemView.findViewById<TextView>(R.id.subject).text = subject.name
            itemView.setOnClickListener {
                // The name is read when the row is tapped, not when it is bound.
                listener.onItemClicked(subject.name!!)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): TagSubjectViewAdapter {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.tag_subject_item, parent, false)
        return TagSubjectViewAdapter(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: TagSubjectViewAdapter, position: Int) {
        viewHolder.bind(items[position], position, context)
    }

    fun addItems(items: List<Subject>?) {
        // A null list is ignored and nothing is redrawn.
        if(items==null) {
            return
        }
        this.items.addAll(items)
        // Every row is refreshed, not only the newly appended range.
        notifyDataSetChanged()
    }

}
