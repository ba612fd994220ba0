package com.mitevel.mitevel.ViewModels

/**
 * What a report is about: the question itself or one of its answer threads.
 */
enum class ContentType {
    QUESTION,
    THREAD
}
