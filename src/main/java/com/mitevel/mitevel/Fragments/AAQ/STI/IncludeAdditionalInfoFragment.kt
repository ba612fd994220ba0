package com.mitevel.mitevel.Fragments.AAQ.STI

/**
 * Bundle argument keys; file-private, so reusing names in this package can't clash.
 */
private const val QUESTION_ID = "questionId"
private const val QA_THREAD_ID = "qaThreadId"
