/*
 * Reports analytics for the document preview screen. Each method fetches the application-wide
 * tracker on every call and sends one named event, so this view model keeps no state.
 */
package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.Application.MyApplication
import javax.inject.Inject

class DocumentActivityViewModel @Inject constructor(
): ViewModel() {

    fun trackPageView(documentId: String?) {
        val analyticsTracker = MyApplication.getAnalyticsTracker()
        // A null documentId is passed straight through to the tracker.
        analyticsTracker.trackSingleValueAmplitudeEvent("Page View - New Document Preview", "document_id", documentId)
    }

    fun trackTabView(tab: String) {
        val event = mutableMapOf<String, String>(
            "tab" to tab,
        )
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("New Document Preview - Sticky Nav Tapped", event)
    }

}
