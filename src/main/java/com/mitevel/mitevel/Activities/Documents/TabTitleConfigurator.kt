package com.mitevel.mitevel.Activities.Documents

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names each document tab from [titles] by its position.
 */
class TabTitleConfigurator(private val titles: Array<String>, private val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}
