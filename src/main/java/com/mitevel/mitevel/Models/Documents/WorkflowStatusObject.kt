package com.mitevel.mitevel.Models.Documents

import java.io.Serializable

// region - WorkflowStatusObject
data class WorkflowStatusObject (
    val questionId: Long,
    val fromCurrentUser: Boolean,
    val questionStatus: String
) : Serializable
// endregion
