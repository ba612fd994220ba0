/*
 * The secondary constructor sets tutorName, while lockedByTutorSince stays null unless assigned
 * later.
 */
package com.mitevel.mitevel.Models.Events.STI

class ViewedByExpertEvent(
    var success: Boolean
) {

    var tutorName: String? = null
    var lockedByTutorSince: String? = null

    constructor(success: Boolean, tutorName: String): this(success) {
        this.tutorName = tutorName
    }
}
