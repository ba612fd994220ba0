/*
 * Returns true only when subject, selection info and material selection are all non-null.
 */
package com.mitevel.mitevel.ViewModels

import selection.SelectableItem

class ReadinessChecker {
    fun check(
        subjectsData: SelectableItem?,
        selectionInfo: Any?,
        materialSelection: Any?,
    ): Boolean {
        return subjectsData != null
                && selectionInfo != null
                && materialSelection != null
    }
}
