/*
 * Lists course autocomplete results in a RecyclerView and reports a tapped result to the caller's
 * onActionListener. addItems replaces the whole list with the results among the first seven
 * incoming ones that have a non-empty courseName, then redraws every row. Each holder fills a
 * string template with the department acronym, course number and course name.
 */
package com.mitevel.mitevel.Adapters.QA

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.API.Models.QA.CourseAutocompleteResults
import com.mitevel.mitevel.R

class CourseAutocompleteResultsAdapter(
    var items: ArrayList<CourseAutocompleteResults.CourseAutocompleteResult>,
    var context: Context,
    var listener: onActionListener
) : RecyclerView.Adapter<CourseAutocompleteResultsAdapter.CourseAutocompleteViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): CourseAutocompleteViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.tag_school_item,
            parent,
            false
        )

        return CourseAutocompleteViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: CourseAutocompleteViewHolder,
        position: Int
    ) {
        viewHolder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Null input leaves the current list as it is, while an empty list clears it.
     */
    fun addItems(items: List<CourseAutocompleteResults.CourseAutocompleteResult>?) {
        if (items == null) {
            return
        }

        this.items.clear()
        if (items.isEmpty()) {
            notifyDataSetChanged()
            return
        }

        // Caps the scan at index 6, so at most seven results are checked; for example, 10 results
        // with two blank names among the first seven give five rows. Filtering comes after the
        // cap, so blank entries are not replaced by later results.
        val last = Math.min(items.size - 1, 6)
        for (i in 0..last) {
            if (!items[i].courseName.isNullOrEmpty()) {
                this.items.add(items[i])
            }
        }

        notifyDataSetChanged()
    }

    inner class CourseAutocompleteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(course: CourseAutocompleteResults.CourseAutocompleteResult) {
            val template = context.getString(R.string.course_result_template)

            val name = String.format(
                template,
                course.deptAcro,
                course.courseNum,
                course.courseName
            )

            val courseName = itemView.findViewById<TextView>(R.id.school_name)
            courseName.text = name

            // The listener is set again on each bind, so a recycled row reports the course it is
            // showing now.
            itemView.setOnClickListener { listener.onItemClicked(course) }
        }
    }


    interface onActionListener {
        fun onItemClicked(course: CourseAutocompleteResults.CourseAutocompleteResult)
    }
}
