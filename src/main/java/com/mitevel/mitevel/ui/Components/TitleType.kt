/*
 * Three constants naming kinds of title, with no behaviour attached.
 */
package com.mitevel.mitevel.ui.Components

enum class TitleType {
    AI, TUTOR, DOCUMENT
}
