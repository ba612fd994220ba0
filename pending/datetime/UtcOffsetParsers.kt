/*
 * Holds lazily built java.time offset formatters and a helper that parses an offset string with
 * any of them into a UtcOffset.
 */
package datetime

import errors.InvalidDateTimeException

import java.time.DateTimeException
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder

import kotlinx.datetime.UtcOffset

object UtcOffsetParsers {
    @JvmField
    val zoneOffsetParser = lazy {
        DateTimeFormatterBuilder()
            .appendOffsetId()
            .toFormatter()
    }

    /**
     * Expects the +HH:MM shape, with "Z" standing for a zero offset, and parses in lenient mode.
     */
    @JvmField
    val lenientOffsetParser = lazy {
        DateTimeFormatterBuilder()
            .parseLenient()
            .appendOffset("+HH:MM", "Z")
            .toFormatter()
    }

    @JvmField
    val isoOffsetParser = lazy {
        DateTimeFormatterBuilder()
            .appendOffsetId()
            .toFormatter()
    }

    @JvmStatic
    fun parseOffset(offsetString: String, parser: DateTimeFormatter): UtcOffset =
        try {
            // The QueryResolver result is cast to ZoneOffset; a parse failure surfaces as
            // DateTimeException and is rethrown as InvalidDateTimeException.
            UtcOffset(parser.parse(offsetString, QueryResolver()) as ZoneOffset)
        } catch (ex: DateTimeException) {
            throw InvalidDateTimeException(ex)
        }
}
