/*
 * Reports each tab the user selects on the document screen to DocumentActivityViewModel, using the
 * tab's label; unselecting or reselecting a tab reports nothing.
 */
package com.mitevel.mitevel.Activities.Documents

import androidx.lifecycle.ViewModelProvider
import com.mitevel.mitevel.ViewModels.DocumentActivityViewModel
import com.mitevel.mitevel.databinding.ActivityNewDocumentPreviewBinding
import com.google.android.material.tabs.TabLayout

/**
 * Tracks a tap on one of the document's tabs with the tab's title.
 */
class StickyNavTabSelectedListener(
    private val activity: DocumentActivity,
    private val binding: ActivityNewDocumentPreviewBinding
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The view model is looked up from the activity on every selection; a null tab or null
        // text is sent as the string "null".
        ViewModelProvider(activity)[DocumentActivityViewModel::class.java].trackTabView(tab?.text.toString())
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
