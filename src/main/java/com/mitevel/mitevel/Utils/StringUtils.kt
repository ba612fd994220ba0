package com.mitevel.mitevel.Utils

/**
 * "Purchase Unlock - Complete" -> "purchase_unlock_complete": the form Firebase takes for event
 * names, parameter keys and values. Null stays null.
 */
fun String?.toSnakeCase(): String? {
    if (this == null) return null
    return trim()
        .replace(Regex("([a-z0-9])([A-Z])"), "$1_$2")
        .replace(Regex("[^A-Za-z0-9]+"), "_")
        .trim('_')
        .lowercase()
}

/** "question" -> "Question": the first character in title case, the rest as it is. */
fun String.capitalize(): String = replaceFirstChar { it.titlecase() }
