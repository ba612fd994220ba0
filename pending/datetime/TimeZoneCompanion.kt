/*
 * Converts java.time zone ids into kotlinx TimeZone values and exposes their serializer.
 * parseTimeZone resolves the string through ZoneId.of and then toTimeZone, which picks either a
 * fixed-offset zone or a region zone.
 */
package datetime

import errors.InvalidDateTimeException

import serialization.ValueSerializer

import serializers.TimeZoneSerializer

import java.time.DateTimeException
import java.time.ZoneId
import java.time.ZoneOffset

import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset

object TimeZoneCompanion {
    @JvmStatic
    fun parseTimeZone(zoneId: String): TimeZone =
        try {
            ZoneId.of(zoneId).toTimeZone()
        } catch (ex: Exception) {
            // Only DateTimeException, which ZoneId.of throws for malformed or unknown ids, is
            // wrapped; other exceptions propagate unchanged.
            if (ex is DateTimeException)
                throw InvalidDateTimeException(ex)
            else
                throw ex
        }



    @JvmStatic
    fun ZoneId.toTimeZone(): TimeZone =
        if (this is ZoneOffset) {
            FixedOffsetTimeZone(UtcOffset(this))
        } else if (try {
                rules.isFixedOffset
            } catch (_: ArrayIndexOutOfBoundsException) {
                // Rules that fail here are treated as not fixed
                false
            }
        ) {
            // A region id with fixed rules, such as "UTC+02:00", normalizes to the offset +02:00
            // and keeps the original id alongside it.
            FixedOffsetTimeZone(UtcOffset(normalized() as ZoneOffset), this)
        } else {
            TimeZone(this)
        }

    fun serializer(): ValueSerializer<TimeZone> {
        return TimeZoneSerializer
    }
}
