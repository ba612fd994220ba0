/*
 * Wraps a calendar date kept as text in the yyyy-MM-dd pattern and, when parseable, as a Date.
 * Comparison, equality, hashing and long-form output all use the parsed Date, while toString
 * returns the text as given.
 */
package com.mitevel.falcon.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FalconDate : Comparable<FalconDate> {

    private var dateString: String
    /**
     * Stays null when the text does not match the pattern.
     */
    private var date: Date? = null

    constructor(dateString: String) {
        this.dateString = dateString
        this.date = convertToDate(dateString)
    }

    constructor(day: Int, month: Int, year: Int) {
        val cal = Calendar.getInstance()
        // Calendar months are zero-based, so a month of 0 means the first month, and unset time
        // fields keep the current time of day.
        cal.set(year, month, day)
        val date = cal.time
        this.dateString = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(date)
        this.date = date
    }

    // Unparseable input leaves the date unset
    private fun convertToDate(dateAsString: String): Date? {
        try {
            return SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(dateAsString)
        } catch (e: Exception) {
        }
        return null
    }

    override fun toString(): String {
        return dateString
    }

    override fun compareTo(other: FalconDate): Int {
        // An unparsed date sorts before everything, so a parsed one sorts after an unparsed other.
        return when(date!=null){
            // A parsed date compared with another parsed one gives Date.compareTo's result.
            true -> other.date?.let { date!!.compareTo(it) } ?: 1
            else -> Integer.MIN_VALUE
        }
    }

    override fun equals(other: Any?): Boolean {
        return when(date!=null){
            // Anything other than a FalconDate is never equal.
            true -> date!!.equals((other as? FalconDate)?.date)
            else -> false
        }
    }

    override fun hashCode(): Int {
        var hash = 0
        if (date != null) {
          // Only the parsed date feeds the hash, so unparsed instances hash to 0.
          hash += date!!.hashCode();
        }
        return hash
    }

    fun toLegalFormat(): String? {
        return when (date != null) {
            // Long style in the US locale spells out the month name.
            true -> DateFormat.getDateInstance(DateFormat.LONG, Locale.US).format(date!!)
            else -> null
        }
    }

    companion object {
        private val DATE_PATTERN = "yyyy-MM-dd"

        fun today(): FalconDate {
            val dateString = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(Calendar.getInstance().getTime())
            // Going through the string constructor parses the formatted text again, so the stored
            // Date falls at midnight.
            return FalconDate(dateString)
        }
    }
}
