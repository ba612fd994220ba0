/*
 * Holds one run of display text with its bold flag and optional link target.
 */
package com.mitevel.falcon

data class TextAndURL(
    val text: String,
    val bolded: Boolean = false,
    val url: String? = null
)
