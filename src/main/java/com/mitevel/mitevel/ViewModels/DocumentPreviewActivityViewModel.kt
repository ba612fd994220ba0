/*
 * Sends document-preview analytics through the application's tracker: one event when the page is
 * viewed, with the document id, and one when a sticky-nav tab is tapped.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.Application.MyApplication
import javax.inject.Inject

class DocumentPreviewActivityViewModel @Inject constructor() : ViewModel() {

    fun trackPageView(documentId: String?) {
        // A null documentId is passed through to the tracker unchanged.
        MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Page View - New Document Preview", "document_id", documentId)
    }

    fun trackTabView(tab: String) {
        val properties: MutableMap<String, String> = mutableMapOf()
        properties["tab"] = tab
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("New Document Preview - Sticky Nav Tapped", properties)
    }
}
