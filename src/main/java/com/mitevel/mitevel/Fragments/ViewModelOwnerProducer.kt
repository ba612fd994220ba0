/*
 * Returns the ReportReasonDialogFragment itself as the owner object on every invocation.
 */
package com.mitevel.mitevel.Fragments

import androidx.fragment.app.Fragment

internal class ViewModelOwnerProducer(fragment: ReportReasonDialogFragment) : () -> Any {
    private val fragment: Fragment = fragment

    override fun invoke(): Any {
        return this.fragment
    }
}
