/*
 * Holds one user's vote with its reasons. toQAThreadDO casts each reason to String.
 */
package com.mitevel.mitevel.Models.QA

import java.util.AbstractList

data class RatingObject(
    val userId: Long,
    val isUpVote: Boolean,
    val reasons: AbstractList<Any?>,
    val comment: String?,
    val typeId: Long
)
