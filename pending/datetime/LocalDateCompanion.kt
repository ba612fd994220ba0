/*
 * Parses text into a LocalDate and exposes the serializer for that type.
 */
package datetime

import errors.InvalidDateTimeException

import formats.LocalDateFormats

import serialization.ValueSerializer

import serializers.LocalDateSerializer

import text.DateInputs

import java.time.format.DateTimeParseException

import kotlinx.datetime.LocalDate

object LocalDateCompanion {

    @JvmStatic
    fun parse(input: String): LocalDate {
        val format = LocalDateFormats.defaultFormat.value
        // On this branch the input is normalized and parsed by java.time, and its
        // DateTimeParseException is rethrown as InvalidDateTimeException; otherwise the format's
        // own parse result is cast to LocalDate.
        return if (format === LocalDateFormats.defaultFormat.value) {
            try {
                LocalDate(java.time.LocalDate.parse(DateInputs.normalize(6, input.toString())))
            } catch (e: DateTimeParseException) {
                throw InvalidDateTimeException(e)
            }
        } else {
            format.parse(input) as LocalDate
        }
    }

    fun serializer(): ValueSerializer<LocalDate> {
        return LocalDateSerializer
    }
}
