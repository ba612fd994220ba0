/*
 * Keeps one selection across the whole expandable list as a pair of indices, where a child index
 * of -1 means the group row itself. Every row view, group or child, is built by bindRow, which
 * inflates a new row each time and ignores convertView; a click stores the pair, tells the
 * listener and redraws all rows, so the previous choice loses its check.
 */
package com.mitevel.mitevel.Adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.mitevel.mitevel.Fragments.ReportContentListener
import com.mitevel.mitevel.Models.ReasonObject
import com.mitevel.mitevel.databinding.ItemReasonBinding

/**
 * Report reasons as radio rows: groups are the reasons, children their sub-reasons. A click
 * selects the row and tells the listener its group and child index (-1 for a group row); a
 * selected "please specify" row shows a text field whose text goes to the listener.
 */
class ReasonsAdapter(private val listener: ReportContentListener) : BaseExpandableListAdapter() {

    private var reasons: List<ReasonObject> = emptyList()
    /**
     * Clicking the second sub-reason of the first group sets 0 and 1; the first group's own row
     * then stays unchecked, because its check needs a child index of -1.
     */
    private var selectedGroup = -1
    private var selectedChild = -1

    fun setData(data: List<ReasonObject>) {
        reasons = data
        notifyDataSetChanged()
    }

    override fun getGroupCount() = reasons.size

    /**
     * A reason without sub-reasons has zero children, so getChild and its non-null assertion are
     * reached only for groups that have a list.
     */
    override fun getChildrenCount(groupPosition: Int) = reasons[groupPosition].subReasons?.size ?: 0

    override fun getGroup(groupPosition: Int): ReasonObject = reasons[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): ReasonObject =
        reasons[groupPosition].subReasons!![childPosition]

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun hasStableIds() = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View =
        bindRow(parent, getGroup(groupPosition), groupPosition, -1, selectedGroup == groupPosition && selectedChild == -1)

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View =
        bindRow(parent, getChild(groupPosition, childPosition), groupPosition, childPosition,
            selectedGroup == groupPosition && selectedChild == childPosition)

    private fun bindRow(parent: ViewGroup, reason: ReasonObject, group: Int, child: Int, checked: Boolean): View {
        val binding = ItemReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.rbReason.text = reason.textToDisplay
        binding.rbReason.isChecked = checked
        binding.rbReason.setOnClickListener {
            selectedGroup = group
            selectedChild = child
            listener.onItemClicked(group, child)
            notifyDataSetChanged()
        }
        // The details field shows only on the checked row whose reason is the free-text one; every
        // fresh row gets its own watcher, which reports the whole text after each edit, or an
        // empty string when the text is null.
        binding.metDetails.visibility = if (checked && reason.isAnother) View.VISIBLE else View.GONE
        binding.metDetails.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = listener.getOtherReasonText(s?.toString() ?: "")
        })
        return binding.root
    }
}
