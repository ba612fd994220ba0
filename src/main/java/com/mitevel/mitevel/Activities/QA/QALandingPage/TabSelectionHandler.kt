/*
 * Logs one analytics event, carrying the tab's text, each time a tab becomes selected; unselect
 * and reselect are ignored.
 */
package com.mitevel.mitevel.Activities.QA.QALandingPage

import com.mitevel.mitevel.Application.MyApplication
import com.google.android.material.tabs.TabLayout

class TabSelectionHandler : TabLayout.OnTabSelectedListener {

	override fun onTabSelected(tab: TabLayout.Tab?) {
		// The text is the title TabLayoutMediator set from question_tab_names.
		val tabName = tab?.text as String
		val properties = HashMap<String, String>()
		properties["tab"] = tabName
		MyApplication.analyticsManager!!.logEvent("QA Page - Sticky Nav Tapped", properties)
	}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
