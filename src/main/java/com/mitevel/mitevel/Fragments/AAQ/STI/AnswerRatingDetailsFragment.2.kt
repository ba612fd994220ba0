package com.mitevel.mitevel.Fragments.AAQ.STI

/**
 * Bundle argument keys, private to this file.
 */
private const val QUESTION_ID = "questionId"
private const val ANSWER_THREAD_ID = "answerThreadId"
private const val IS_POSITIVE = "isPositive"
private const val SOURCE = "source"
