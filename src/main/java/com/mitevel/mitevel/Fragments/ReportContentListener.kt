package com.mitevel.mitevel.Fragments

/**
 * Callbacks from the reasons list back to its host.
 */
interface ReportContentListener {

    /**
     * listener to pass the on item clicked position of group and it's child.
     */
    fun onItemClicked(groupIndex: Int, childIndex: Int)

    /**
     * listener to pass the edit text value.
     */
    fun getOtherReasonText(text: String)
}
