/*
 * Carries OCR text for a screen; the text constructor always ends with success true, while the
 * other takes success from the caller and leaves text null.
 */
package com.mitevel.mitevel.Models.Events

class OCREvent {
    var screenName: String? = null
    var text: String? = null
    var success: Boolean? = false

    constructor(screenName: String, text: String) {
        success = false
        this.screenName = screenName
        this.text = text
        success = true
    }

    constructor(screenName: String, success: Boolean) {
        this.success = false
        this.screenName = screenName
        this.success = success
    }
}
