/*
 * Wraps the object under the JSON key child_q_a_thread, which Gson parses as a Thread.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildRelationship constructor(
    @Expose
    @SerializedName("child_q_a_thread")
    val thread: Thread
)
