package com.mitevel.mitevel.Application

import androidx.lifecycle.Q_2
import com.mitevel.mitevel.Common.ErrorCodeHolder
import event.Event

object TalsecErrorReporter {
    @JvmField
    val errorEvents = Q_2<Event>()

    /**
     * Logs the code to analytics before posting the event; analytics must be set before any
     * report.
     */
    @JvmStatic
    fun report(error: ErrorCodeHolder) {
        val eventProperties = HashMap<String, String>()
        eventProperties["Error code"] = error.errorCode().toString()
        MyApplication.analytics!!.logEvent("Talsec Error", eventProperties)
        errorEvents.k(Event(error))
    }
}
