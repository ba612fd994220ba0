/*
 * Click action that asks the view model to show a copy-to-clipboard message, but only when the
 * device runs API level S_V2 or lower.
 */
package com.mitevel.mitevel.ui.aica

import android.os.Build

import com.mitevel.mitevel.ui.search.SearchViewModel

class CopyToClipboardAction(private val searchViewModel: SearchViewModel) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            searchViewModel.setCopyToClipboardMessage(true)
        }
    }
}
