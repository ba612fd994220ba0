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

/** 950 -> "950", 1250 -> "1.2K", 3400000 -> "3.4M": counts shown on a document's header. */
fun abbreviateNumber(number: Long): String {
    if (number < 1000) return number.toString()
    val units = "KMBT"
    var value = number.toDouble()
    var unit = -1
    while (value >= 1000 && unit < units.length - 1) {
        value /= 1000
        unit++
    }
    val tenths = kotlin.math.floor(value * 10).toLong()
    return (if (tenths % 10 == 0L) (tenths / 10).toString() else "${tenths / 10}.${tenths % 10}") + units[unit]
}
