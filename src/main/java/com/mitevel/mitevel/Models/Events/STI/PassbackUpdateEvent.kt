/*
 * The success flag and the question text both start null until assigned.
 */
package com.mitevel.mitevel.Models.Events.STI

class PassbackUpdateEvent {

    var success: Boolean? = null
    var questionText: String? = null
}
