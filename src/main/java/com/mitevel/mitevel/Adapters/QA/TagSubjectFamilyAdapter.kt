/*
 * Flattens a subject taxonomy, for each top-level subject, into rows of family titles, each
 * followed by its subjects. loadSubjectFamily then swaps the shown rows for one subject's list.
 * Rows with topLevel true use the title layout and the others use the item layout, which has a
 * checkmark. Both kinds of row report clicks to the listener.
 */
package com.mitevel.mitevel.Adapters.QA

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mitevel.mitevel.API.Models.QA.SubjectTaxonomy
import com.mitevel.mitevel.R

class TagSubjectFamilyAdapter(
    var items: ArrayList<SubjectListDO>?,
    var context: Context,
    var selectedSubject: String?,
    var listener: onActionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps a top-level subject name to its flattened rows. processSubjectFamilies fills it and
     * loadSubjectFamily reads it.
     */
    private lateinit var processedItems: HashMap<String, ArrayList<SubjectListDO>>
    /**
     * Holds all subjects passed to addItems, in order. loadSubjectFamily uses only their names, to
     * check that a family is known.
     */
    private var subjects: ArrayList<SubjectTaxonomy.Subject>

    interface onActionListener {
        fun onFamilyItemClicked(subject: SubjectListDO)
    }

    init {
        processedItems = hashMapOf()
        subjects = arrayListOf()
    }

    override fun getItemViewType(position: Int): Int {
        // topLevel must be non-null for every row. View type 0 marks a family title and 1 marks a
        // subject.
        return if (items!![position].topLevel!!) 0 else 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.tag_subject_family_title_item, parent, false)
            return TagSubjectItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.tag_subject_family_item, parent, false)
            return TagSubjectFamilyItemViewHolder(view)
        }
    }

    override fun getItemCount() = items!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items!![position].topLevel!!) { // is title
            (holder as TagSubjectItemViewHolder).bind(items!![position])
        } else { // is family
            (holder as TagSubjectFamilyItemViewHolder).bind(items!![position])
        }
    }

    inner class TagSubjectItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(subject: SubjectListDO) {
            itemView.findViewById<TextView>(R.id.section_title).text = subject.name
            itemView.setOnClickListener {
                listener.onFamilyItemClicked(subject)
            }
        }
    }

    inner class TagSubjectFamilyItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(subject: SubjectListDO) {
            itemView.findViewById<TextView>(R.id.subject_title).text = subject.name
            // Visibility is set both ways on every bind because recycled views keep the state of
            // their last row.
            if (selectedSubject == subject.name) {
                itemView.findViewById<TextView>(R.id.checkmark).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.checkmark).visibility = View.GONE
            }
            itemView.setOnClickListener {
                listener.onFamilyItemClicked(subject)
                // selectedSubject changes only after the listener runs, and no rows are redrawn
                // here. The old checkmark stays until the rows are bound again.
                selectedSubject = subject.name
            }
        }
    }

    class SubjectListDO(var name:String?, var categoryId:String?, var topLevel: Boolean?){}

    /**
     * Null input is ignored. Otherwise the rows are built before the subjects are appended.
     */
    fun addItems(items: List<SubjectTaxonomy.Subject>?) {
        if (items == null) return
        processSubjectFamilies(items)
        subjects.addAll(items)
    }

    /**
     * Names must match exactly, and an unknown name leaves the rows unchanged. The new rows go
     * into items itself, which must be non-null.
     */
    fun loadSubjectFamily(subjectFamily: String) {
        for (subject in subjects) {
            if (subject.name == subjectFamily) {
                items!!.clear()
                items!!.addAll(processedItems[subjectFamily]!!)
                notifyDataSetChanged()
                break
            }
        }
    }

    // Flattens each subject's families and their subjects into one list, keyed by subject name
    fun processSubjectFamilies(subjects: List<SubjectTaxonomy.Subject>?) {
        for (s in subjects!!) {
            // For example, families A (subjects a1, a2) and B (subject b1) give the rows A, a1,
            // a2, B, b1, with topLevel true only for A and B.
            val subjectItems = arrayListOf<SubjectListDO>()
            for (family in s.subjectFamilies) {
                subjectItems.add(SubjectListDO(family.name, family.categoryId, true))
                for (subject in family.subjects) {
                    subjectItems.add(SubjectListDO(subject.name, subject.categoryId, false))
                }
            }
            // Saving the rows under the subject's name means a later subject with the same name
            // replaces the earlier rows.
            processedItems[s.name!!] = subjectItems
        }
    }
}
