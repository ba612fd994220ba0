/*
 * Enumerates four content kinds: Course, Document, Question and Unknown.
 */
package com.mitevel.falcon.search

enum class ContentType {
    Course,
    Document,
    Question,
    Unknown,
}
