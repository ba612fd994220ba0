/*
 * Reports a request's success per screen; code stays -1 unless supplied.
 */
package com.mitevel.mitevel.Models.Events

class RequestCodeEvent(var screenName: String, var isSuccess: Boolean) {
    var code: Long = -1

    constructor(screenName: String, isSuccess: Boolean, code: Long) : this(screenName, isSuccess) {
        this.code = code
    }
}
