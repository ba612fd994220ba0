/*
 * Reports a deleted history question, its list position, and whether it was last.
 */
package com.mitevel.mitevel.Models.Events

class SolverHistoryQuestionDeletedEvent(val responseCode: Int, val screenName: String, val questionId: Long, val isLast: Boolean, val position: Int, val actionType: String)
