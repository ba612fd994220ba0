/*
 * Reports an error in two steps. It logs an analytics event with the code as a string property,
 * then posts the error wrapped in a `LiveDataEvent` to `errorEvents`; `postValue` lets callers
 * report from any thread.
 */
package com.mitevel.mitevel.Application

import androidx.lifecycle.MutableLiveData
import com.mitevel.mitevel.Common.ErrorCodeHolder
import com.mitevel.mitevel.Utils.Wrappers.LiveDataEvent

object TalsecErrorReporter {
    @JvmField
    val errorEvents = MutableLiveData<LiveDataEvent<ErrorCodeHolder>>()

    @JvmStatic
    fun report(error: ErrorCodeHolder) {
        val eventProperties = HashMap<String, String>()
        eventProperties["Error code"] = error.errorCode().toString()
        // Throws if the analytics manager is unset, before the event is posted.
        MyApplication.analyticsManager!!.logEvent("Talsec Error", eventProperties)
        errorEvents.postValue(LiveDataEvent(error))
    }
}
