/*
 * Names the two card kinds, document and course.
 */
package com.mitevel.mitevel.ui.Components

enum class CardType {
    DOCUMENT, COURSE
}
