package com.mitevel.mitevel.ViewModels

import selection.SelectableItem
import selection.SelectionInfo
import selection.SubjectNode

class ReadinessChecker {
    /**
     * True only when all three inputs are non-null; their contents are not inspected.
     */
    fun check(
        subjectsData: SelectableItem?,
        selectionInfo: SelectionInfo?,
        materialSelection: SubjectNode?,
    ): Boolean {
        return subjectsData != null
                && selectionInfo != null
                && materialSelection != null
    }
}
