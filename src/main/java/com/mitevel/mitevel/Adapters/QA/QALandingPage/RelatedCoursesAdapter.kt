/*
 * Shows related courses in a RecyclerView. setData swaps in a new list and redraws, and
 * onBindViewHolder passes each position's RelatedCourseObject to the inner holder's bind, which
 * fills the name, school and two counts. A tap on the row, the documents count or the Q&A count
 * reports the same course to the RelatedCoursesListener.
 */
package com.mitevel.mitevel.Adapters.QA.QALandingPage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.RelatedCoursesListener
import com.mitevel.mitevel.Models.QA.RelatedCourseObject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.ItemRelatedCourseBinding

class RelatedCoursesAdapter(private val listener: RelatedCoursesListener) :
    RecyclerView.Adapter<RelatedCoursesAdapter.RelatedCourseViewHolder>() {
    private val relatedCourses: MutableList<RelatedCourseObject> = mutableListOf()

    /**
     * Copies the items into the adapter's own list, so later changes to the passed list show only
     * after another setData call. notifyDataSetChanged then rebinds every visible row.
     */
    fun setData(relatedCourses: List<RelatedCourseObject>) {
        this.relatedCourses.clear()
        this.relatedCourses.addAll(relatedCourses)
        notifyDataSetChanged()
    }

    inner class RelatedCourseViewHolder(val binding: ItemRelatedCourseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(relatedCourse: RelatedCourseObject) {
            binding.root.setOnClickListener { listener.onRelatedCourseClicked(relatedCourse) }

            binding.tvCourseName.text = relatedCourse.combinedName
            binding.tvSchool.text = relatedCourse.schoolName

            // numDocs arrives as a String and is parsed so getQuantityString can pick the plural
            // form. For example, in English "1" selects the one form and "3" the other form, with
            // 3 formatted in. A non-numeric string makes toInt throw NumberFormatException.
            val numDocs = relatedCourse.numDocs.toInt();
            binding.tvDocNumbers.text =
                binding.root.context.resources.getQuantityString(
                    R.plurals.related_courses_num_docs, numDocs, numDocs
                )
            // The count is disabled only when the raw string equals "0", so a course with no
            // documents shows it in the disabled state.
            binding.tvDocNumbers.isEnabled = relatedCourse.numDocs != "0"
            binding.tvDocNumbers.setOnClickListener { listener.onRelatedCourseClicked(relatedCourse) }

            binding.tvQuestionsAnswersNumbers.text =
                binding.root.context.getString(R.string.related_courses_num_qa, relatedCourse.numQa)
            binding.tvQuestionsAnswersNumbers.isEnabled = relatedCourse.numQa != "0"
            binding.tvQuestionsAnswersNumbers.setOnClickListener { listener.onRelatedCourseClicked(relatedCourse) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedCourseViewHolder {
        val binding = ItemRelatedCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RelatedCourseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RelatedCourseViewHolder, position: Int) {
        holder.bind(relatedCourses[position])
    }

    override fun getItemCount(): Int = relatedCourses.size
}
