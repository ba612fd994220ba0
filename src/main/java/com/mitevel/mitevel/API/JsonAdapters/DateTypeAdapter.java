package com.mitevel.mitevel.API.JsonAdapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTypeAdapter implements JsonDeserializer<Date> {

    public static final String TIME_ZONE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String NO_TIME_ZONE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    // Dates come either as type "2016-08-01T21:38:00-0500" or as "2016-09-18 21:23:23" without a
    // time zone, which is read as Central time.  We need to check for both formats.
    @Override
    public Date deserialize(JsonElement pDate, Type type, JsonDeserializationContext context) throws JsonParseException {
        // New formatters are built on every call because SimpleDateFormat is not thread-safe and
        // must not be shared.
        SimpleDateFormat timeZoneFormatter = new SimpleDateFormat(TIME_ZONE_FORMAT, Locale.US);
        SimpleDateFormat noTimeZoneFormatter = new SimpleDateFormat(NO_TIME_ZONE_FORMAT, Locale.US);
        noTimeZoneFormatter.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        Date date;

        // The zoneless pattern is tried first. A string with a 'T' separator fails its literal
        // space and falls through to the zoned pattern.
        try {
            date = noTimeZoneFormatter.parse(pDate.getAsString());
        } catch (ParseException e1) {
            try {
                date = timeZoneFormatter.parse(pDate.getAsString());
            } catch(ParseException e2) {
                // Unparseable input never throws. It yields the time of parsing, which is
                // indistinguishable from a real current timestamp.
                date = new Date();  // Default is the current date if we can't get it out of JSON
            }
        }

        return date;
    }
}
