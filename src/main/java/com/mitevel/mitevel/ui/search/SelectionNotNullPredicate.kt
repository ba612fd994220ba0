/*
 * True only when selected is set and an answer card exists.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.falcon.search.AnswerCard

fun selectionNotNull(
    selected: Boolean,
    answerCard: AnswerCard?
): Boolean =
    selected && answerCard != null
