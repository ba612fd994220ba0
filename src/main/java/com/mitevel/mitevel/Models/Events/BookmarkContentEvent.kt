/*
 * Reports a bookmark toggle on content at a list position, with response code.
 */
package com.mitevel.mitevel.Models.Events

class BookmarkContentEvent(var contentId: Long, var position: Int, var screen: String, var responseCode: Int, var shouldBookmark:Boolean)
