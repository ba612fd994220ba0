package com.mitevel.falcon

/**
 * One run of text from toBoldedTextList; bolded marks text that stood between <b> and </b>.
 */
data class BoldedText(
    val text: String,
    val bolded: Boolean = false
)
