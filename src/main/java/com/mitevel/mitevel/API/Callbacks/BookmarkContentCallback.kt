/*
 * Reports the outcome of a bookmark or unbookmark request as a BookmarkContentEvent on the default
 * EventBus, echoing back the content id, list position, screen and intended bookmark state with a
 * status code.
 */
package com.mitevel.mitevel.API.Callbacks

import com.mitevel.mitevel.Models.Events.BookmarkContentEvent

import de.greenrobot.event.EventBus

import retrofit2.Call
import retrofit2.Response

class BookmarkContentCallback(
    var contentId: Long,
    var position: Int,
    var screen: String,
    var shouldBookmark: Boolean
) : VoidCallBack() {

    override fun onFailure(call: Call<Void?>, t: Throwable) {
        EventBus.getDefault().post(BookmarkContentEvent(contentId, position, screen, 500, shouldBookmark))
    }

    override fun onResponse(call: Call<Void?>, response: Response<Void?>?) {
        // Any non-null response passes its real code, even an error code; a null response and a
        // transport failure both report 500.
        response?.let {
            EventBus.getDefault().post(BookmarkContentEvent(contentId, position, screen, response.code(), shouldBookmark))
        } ?: EventBus.getDefault().post(BookmarkContentEvent(contentId, position, screen, 500, shouldBookmark))
    }

}
