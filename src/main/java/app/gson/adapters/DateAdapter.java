/*
 * Turns a JSON string into a Date for Gson, trying first a space-separated format read in
 * America/Chicago time, then a 'T'-separated format carrying its own numeric offset, and returning
 * the current time if neither parses.
 */
package app.gson.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateAdapter implements JsonDeserializer {

    // Tries the Chicago-local format first, then the format with an offset; falls back to the current time.
    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        Date parse;
        Locale locale = Locale.US;
        DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale);
        DateFormat chicagoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        chicagoFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        try {
            // A 'T'-separated string fails here because the pattern expects a space, so it falls
            // through to the offset format.
            parse = chicagoFormat.parse(element.getAsString());
        } catch (ParseException e) {
            try {
                parse = isoFormat.parse(element.getAsString());
            } catch (ParseException ignored) {
                // Only ParseException reaches this fallback; anything getAsString throws
                // propagates to the caller.
                return new Date();
            }
        }
        return parse;
    }
}
