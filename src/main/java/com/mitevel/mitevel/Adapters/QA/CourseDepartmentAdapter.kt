/*
 * Shows up to five departments whose acronym starts with a typed query and passes a tapped
 * department to the listener. Two lists work together: departments is the full pool, filled by
 * addItems, and items is what the RecyclerView shows, rebuilt from that pool by showItemsForQuery.
 * addItems only grows the pool, so rows appear only once showItemsForQuery runs.
 */
package com.mitevel.mitevel.Adapters.QA

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.API.Models.Search.AnswerCard.Department
import com.mitevel.mitevel.R
import java.util.Locale

class CourseDepartmentAdapter(
    val items: ArrayList<Department>,
    private val context: Context,
    private val listener: onActionListener
) : RecyclerView.Adapter<CourseDepartmentAdapter.CourseDepartmentViewHolder>() {

    /**
     * Full pool that addItems appends to and nothing here clears; adding the same data twice keeps
     * both copies.
     */
    private val departments: ArrayList<Department> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): CourseDepartmentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.course_department_item,
            parent,
            false
        )

        return CourseDepartmentViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun addItems(items: List<Department>?) {
        if (items == null) {
            return
        }

        // Only the pool grows; the visible items list stays the same until showItemsForQuery runs.
        departments.addAll(items)

        notifyDataSetChanged()
    }

    fun showItemsForQuery(query: String) {
        items.clear()

        for (department in departments) {
            // Case-insensitive prefix match using Locale.ROOT, so the result does not depend on
            // the device locale; for example, query "ma" matches "MATH". An empty query matches
            // every acronym.
            if (!department.deptAcro?.lowercase(Locale.ROOT)!!.startsWith(query.lowercase(Locale.ROOT))) {
                continue
            }

            items.add(department)

            // Stops after the fifth match, so the order of the pool decides which five appear.
            if (items.size >= 5) {
                break
            }
        }

        notifyDataSetChanged()
    }

    /**
     * True when the last filter or removeAllItems left no visible rows.
     */
    fun shouldShowNoResultsViews(): Boolean {
        return items.isEmpty()
    }

    /**
     * Clears only the visible rows; the pool is kept for later queries.
     */
    fun removeAllItems() {
        items.clear()
        notifyDataSetChanged()
    }

    inner class CourseDepartmentViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(
            department: Department,
            position: Int,
            context: Context
        ) {
            (itemView.findViewById<View>(R.id.department_name) as TextView).text = department.deptAcro
            // The click listener is set again on each bind, so a recycled row reports the
            // department it shows now.
            itemView.setOnClickListener { listener.onItemClicked(department) }
        }
    }


    override fun onBindViewHolder(
        viewHolder: CourseDepartmentViewHolder,
        position: Int
    ) {
        val item = items[position]
        viewHolder.bind(item, position, context)
    }


    interface onActionListener {
        fun onItemClicked(department: Department)
    }


}
