/*
 * Stateless helpers that turn timestamps into the app's date strings and back. They use an
 * ISO-style "yyyy-MM-dd'T'HH:mm:ssZ" pattern for exchange, relative "ago" and "Today" text,
 * ordinal dates, and duration text built from string resources. Every method builds its own
 * SimpleDateFormat or Calendar per call, so no formatter is kept between calls. On bad input the
 * parsing helpers fall back instead of throwing: to the current date, an empty string, zero or
 * null, depending on the method. A few methods compare the current instant with fixed windows for
 * time-limited offers and notices.
 */
package com.mitevel.mitevel.Utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.mitevel.mitevel.Persistence.PreferencesManager;
import com.mitevel.mitevel.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    public static final String CREATED_DATE_FORMAT = "MM/yyyy";

    public static final String IMAGE_DATE_FORMAT = "MMddyyyy";

    public static final String RECEIVED_TIME_FORMAT = "E MMM dd";

    /**
     * The chained millisecond constants work out to 1000, 60000, 3600000, 86400000 and 604800000
     * for one week.
     */
    public static final Long ONE_SEC_IN_MILLISECONDS = 1000L;

    public static final Long ONE_MIN_IN_MILLISECONDS = ONE_SEC_IN_MILLISECONDS * 60;

    public static final Long ONE_HOUR_IN_MILLISECONDS = ONE_MIN_IN_MILLISECONDS * 60;

    public static final Long ONE_DAY_IN_MILLISECONDS = ONE_HOUR_IN_MILLISECONDS * 24;

    public static final Long ONE_WEEK_IN_MILLISECONDS = ONE_DAY_IN_MILLISECONDS * 7;

    /**
     * 24 * 60 = 1440.
     */
    public static final int DAY_IN_MINUTES = 24 * 60;

    /**
     * getFormattedTimeString and formatMinutesToReadableText divide minute counts by this to get
     * hours.
     */
    public static final int HOUR_IN_MINUTES = 60;

    public static final String SIMPLE_DATE_FORMAT_MM_DD_YYYY = "MM/dd/yyyy";

    public static final String MONTH_DAY_YEAR = "MMM d, yyyy";

    public static final String SEARCH_RESULT_RECEIVED_DATE_FORMAT = "yyyy-MM-dd";

    public static final String HOUR_MIN_AM_PM_FORMAT = "hh:mm a";

    /**
     * Formats the date in the America/Chicago time zone; uses the current date when none is given.
     *
     * @param date
     * @return
     */
    public static String getFormattedDate(Date date) {
        // Null means now, so callers can format the current time without building a Date.
        if(date == null) {
            date = new Date();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

        // Output is in Chicago time whatever the device zone is. Z writes the offset, e.g. "-0600"
        // or "-0500" depending on daylight saving, so the string parses back to the same instant.
        sdf.setTimeZone(TimeZone.getTimeZone(("America/Chicago")));
        return sdf.format(date);
    }

    /**
     * @param millis
     */
    public static String getFormattedDate(long millis) {
        // Wraps the millis in a Date and delegates, so the result is also in Chicago time.
        return getFormattedDate(new Date(millis));
    }

    /**
     * @param date
     * @return the parsed date, or the current date if it cannot be parsed
     */
    public static Date getDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

        try {
            // The offset inside the string fixes the instant, so the device zone does not matter.
            // A string that fails to parse yields the current time, which callers cannot tell
            // apart from a real value.
            return format.parse(date);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * @param millis
     * @return the date truncated to whole seconds, or the current date on failure
     */
    public static Date getDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        // Formatting and parsing back drops the sub-second part, e.g. 1500 ms becomes 1000 ms; the
        // written offset keeps the instant otherwise unchanged.
        String formatted = format.format(new Date(millis));
        try {
            return format.parse(formatted);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public static String getCreatedDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(CREATED_DATE_FORMAT, Locale.US);

        return sdf.format(date);
    }

    public static String getImageDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(IMAGE_DATE_FORMAT, Locale.US);

        return sdf.format(new Date());
    }

    public static String getCreatedDateFormat(String stringDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        try {
            // A year-month-day string becomes "MM/yyyy" through getCreatedDate. Parsing reads from
            // the start, so text after the day is ignored, and a string that does not parse is
            // returned unchanged.
            Date date = sdf.parse(stringDate);

            return getCreatedDate(date);
        } catch (ParseException exception) {
            return stringDate;
        }
    }

    /**
     * Formats the date based on the provided format.
     *
     * @param date          which should be formatted.
     * @param dateFormat    which should be used for formatting.
     * @return the formatted date.
     * @throws Exception
     */
    public static String formatDateWithProvidedFormat(Date date,
                                                      String dateFormat) throws Exception {
        // A null or empty format throws a checked Exception; a malformed pattern throws
        // IllegalArgumentException from the SimpleDateFormat constructor instead.
        if (dateFormat == null || dateFormat.isEmpty()) {
            throw new Exception("Format is null or empty");
        }

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);

        return sdf.format(date);
    }

    public static String getFormattedReceivedTime(long timeMillis){
        // Shows weekday, abbreviated month and two-digit day with no year; getFormattedTimeString
        // uses it for anything a week old or more.
        SimpleDateFormat receivedDateFormatter = new SimpleDateFormat(RECEIVED_TIME_FORMAT, Locale.US);
        return receivedDateFormatter.format(new Date(timeMillis));
    }

    /**
     * @param time
     * @param context
     * @return Formatted string from the timeMillis.
     */
    public static String getFormattedTimeString(long time, Context context) {
        //get the time since now() in minutes
        long timeSinceInMinutes = (System.currentTimeMillis() - time) / ONE_MIN_IN_MILLISECONDS;
        // Elapsed time is counted in whole minutes, so 59 seconds counts as 0 and returns the
        // "recently" text; a time in the future gives a negative count and lands here too.
        String postedOn = context.getString(R.string.recently);
        if(timeSinceInMinutes < 1) {
            return postedOn;
        } else if (timeSinceInMinutes < HOUR_IN_MINUTES) {
            String unit = context.getString(R.string.minute);
            // The plural unit starts at 2 minutes; the count and unit are filled into the time_ago
            // resource.
            if (timeSinceInMinutes >= 2) {
                unit = context.getString(R.string.minutes);
            }
            return String.format(context.getString(R.string.time_ago), timeSinceInMinutes, unit);
        } else if (timeSinceInMinutes < DAY_IN_MINUTES) {
            String unit = context.getString(R.string.hour);
            // 120 minutes is two hours, the first count that takes the plural.
            if (timeSinceInMinutes >= 120) {
                unit = context.getString(R.string.hours);
            }
            // Integer division already rounds down, e.g. 125 minutes gives 2 hours, so Math.floor
            // changes nothing.
            timeSinceInMinutes = (long) Math.floor(timeSinceInMinutes / HOUR_IN_MINUTES);
            return String.format(context.getString(R.string.time_ago), timeSinceInMinutes, unit);
        } else if (timeSinceInMinutes < (10080)) {
            // 10080 minutes is one week (7 × 1440); the day branch covers 1440 to 10079 minutes,
            // with the plural from 2880, which is two days.
            String unit = context.getString(R.string.day);
            if (timeSinceInMinutes >= 2880) {
                unit = context.getString(R.string.days);
            }
            // e.g. 4400 minutes / 60 / 24 gives 3 days.
            timeSinceInMinutes = (long) Math.floor(timeSinceInMinutes / 60 / 24);
            return String.format(context.getString(R.string.time_ago), timeSinceInMinutes, unit);
        } else {
            // A week or more shows the received-time date instead of a count.
            return getFormattedReceivedTime(time);
        }
    }

    public static String getTimeOfLastLibraryUpdate() {
        // The stored update time is rendered with the Chicago ISO-style pattern of
        // getFormattedDate.
        return getFormattedDate(new Date(PreferencesManager.get().getTimeOfLastLibraryUpdate()));
    }

    public static String getMonthDayYear(String date) {
        // Null or empty input gives ""; a non-empty string that fails to parse shows today's date,
        // because getDate falls back to now.
        if (TextUtils.isEmpty(date)) {
            return "";
        } else {
            return getFancyFormattedDate(getDate(date));
        }
    }

    /**
     * Formats a date like this:
     * Sep 6th, 2023
     * [abbreviated month][space][numeric date + "th, st, nd, rd"][comma][space][full year]
     *
     * @param date
     * @return
     */
    public static String getFancyFormattedDate(Date date) {
        if(date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTime(date);
        // The day of month in the device's default zone decides the suffix.
        int unadjustedDay = calendar.get(Calendar.DAY_OF_MONTH);
        //create date formatter that represents the above explained format
        SimpleDateFormat simpleDateFormat;
        //add the "th", "st", "nd", or "rd" modifiers depending on the date-
        if (unadjustedDay >= 11 && unadjustedDay <= 13) {
            // 11, 12 and 13 are caught before the last-digit switch so they read "11th", "12th"
            // and "13th" rather than "11st", "12nd" and "13rd"; 21, 22, 23 and 31 go on to st, nd
            // and rd.
            simpleDateFormat = new SimpleDateFormat("MMM d'th', yyyy", Locale.US);
        } else {
            switch (unadjustedDay % 10) {
                case 1:  simpleDateFormat = new SimpleDateFormat("MMM d'st', yyyy", Locale.US); break;
                case 2:  simpleDateFormat = new SimpleDateFormat("MMM d'nd', yyyy", Locale.US); break;
                case 3:  simpleDateFormat = new SimpleDateFormat("MMM d'rd', yyyy", Locale.US); break;
                default: simpleDateFormat = new SimpleDateFormat("MMM d'th', yyyy", Locale.US); break;
            }
        }



        return simpleDateFormat.format(date);
    }

    public static String formatMinutesToReadableText(long durationInMinutes, Context context) {
        long durationLeft = durationInMinutes;

        // Zero or negative durations return null, not an empty string.
        if (durationLeft <= 0) {
            return null;
        }

        StringBuilder formattedText = new StringBuilder();

        long days = durationLeft / DAY_IN_MINUTES;

        // durationLeft lies between 1440·days and 1440·(days+1), so taking it modulo 1440·days
        // leaves the same remainder as modulo 1440.
        if (days > 0) {
            // remove the amount of time used to render days
            durationLeft = durationLeft % (DAY_IN_MINUTES * days);
        }

        long hours = durationLeft / HOUR_IN_MINUTES;

        // e.g. 1500 minutes gives 1 day with 60 minutes left, which makes 1 hour and 0 minutes.
        long minutes = durationLeft % HOUR_IN_MINUTES;


        if (days > 0) {
            formattedText.append(days).append(" ").append(getPluralDays(context, days));
            formattedText.append(" ");
        }

        if (hours > 0) {
            formattedText.append(hours).append(" ").append(getPluralHours(context, hours));
            formattedText.append(" ");
        }

        if (minutes > 0) {
            formattedText.append(minutes).append(" ").append(getPluralMinutes(context, minutes));
            formattedText.append(" ");
        }

        // Each part is followed by a space, so the result ends in one, and zero-valued parts are
        // skipped, e.g. 1500 gives "1 day 1 hour " and 60 gives "1 hour ".
        return formattedText.toString();
    }

    public static String getPluralDays(Context context, long days) {
        // Only exactly 1 takes the singular; 0 and every other count use the plural resource, and
        // the hour and minute helpers below follow the same rule.
        if (days == 1) {
            return context.getString(R.string.day);
        } else {
            return context.getString(R.string.days);
        }
    }

    public static String getPluralHours(Context context, long hours) {
        if (hours == 1) {
            return context.getString(R.string.hour);
        } else {
            return context.getString(R.string.hours);
        }
    }

    public static String getPluralMinutes(Context context, long minutes) {
        if (minutes == 1) {
            return context.getString(R.string.minute);
        } else {
            return context.getString(R.string.minutes);
        }
    }

    /**
     * Returns the given date in a more readable format.
     * This will return "Today" in case that it is currently the same day.
     *
     * @param inputDate
     * @return
     */
    public static String getReadableDateFormat(Context context, Date inputDate) {
        Calendar calendarInputDate = Calendar.getInstance(TimeZone.getDefault(), Locale.US);
        calendarInputDate.setTime(inputDate);

        int inputYear = calendarInputDate.get(Calendar.YEAR);
        int inputDay = calendarInputDate.get(Calendar.DAY_OF_YEAR);

        Calendar calendarCurrentTime = Calendar.getInstance(TimeZone.getDefault(), Locale.US);
        calendarCurrentTime.setTime(new Date());

        int currentYear = calendarCurrentTime.get(Calendar.YEAR);
        int currentDay = calendarCurrentTime.get(Calendar.DAY_OF_YEAR);

        SimpleDateFormat sdf = new SimpleDateFormat(MONTH_DAY_YEAR, Locale.US);

        // Same day means same year and same day of year in the device zone; yesterday or any other
        // day shows the "MMM d, yyyy" form.
        if (inputYear == currentYear && inputDay == currentDay) {
            return context.getString(R.string.today);
        } else {
            return sdf.format(inputDate);
        }

    }

    public static CharSequence formatRelativeDateTime(Date date) {

        // Uses the device locale and zone, unlike the Locale.US formatters elsewhere; the zone
        // only shapes the intermediate string, not the instant.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getDefault());

        // Round-trip through the format to drop the milliseconds
        String formattedDate = simpleDateFormat.format(date);

        try {
            Date inputDate = simpleDateFormat.parse(formattedDate);
            // Now is moved 2 seconds ahead, so a date up to 2 seconds past the device clock still
            // reads as the past rather than the future.
            long now = System.currentTimeMillis() + 2000L;
            // Relative text at minute resolution with abbreviated units; null is returned only
            // when the round-trip parse fails.
            return DateUtils.getRelativeTimeSpanString(inputDate.getTime(), now, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
        } catch (ParseException e) {
        }

        return null;
    }



    public static String getExpirationDateForOCREndpoint(){
        Calendar cal = Calendar.getInstance(Locale.US);
        // Five minutes from now, written with the device zone's offset.
        cal.add(Calendar.MINUTE, 5);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

        return sdf.format(cal.getTime());
    }


    public static boolean isDateBetweenOfferDates(){
        // ZonedDateTime comparisons work on the instant, so the Chicago "now" and the fixed
        // offsets below give one consistent window; both ends are exclusive.
        ZonedDateTime currentLocalDateTime = ZonedDateTime.now(ZoneId.of("America/Chicago"));

        ZonedDateTime beginningDate = ZonedDateTime.parse("2023-08-28T08:59:59-05:00", DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        ZonedDateTime endingDate = ZonedDateTime.parse("2023-09-10T23:59:00-05:00", DateTimeFormatter.ISO_OFFSET_DATE_TIME);

        return currentLocalDateTime.isAfter(beginningDate) && currentLocalDateTime.isBefore(endingDate);
    }

    /**
     * Checks whether the time span for the privacy policy popup is current or not.
     *
     * @return True if the current time is inside the privacy policy popup time span
     */
    public static boolean isDateBetweenPrivacyPolicyDates(){
        ZonedDateTime currentLocalDateTime = ZonedDateTime.now(ZoneId.of("America/Chicago"));

        ZonedDateTime beginningDate = ZonedDateTime.parse("2023-11-13T00:00:00-05:00", DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        ZonedDateTime endingDate = ZonedDateTime.parse("2023-12-13T23:59:00-05:00", DateTimeFormatter.ISO_OFFSET_DATE_TIME);

        // The bounds are exclusive, as in isDateBetweenOfferDates.
        return currentLocalDateTime.isAfter(beginningDate) && currentLocalDateTime.isBefore(endingDate);
    }

    public static String getOneYearFromTodayAsString(){
        Calendar cal = Calendar.getInstance();
        // Calendar.add keeps the day within the target month, so a leap day becomes the 28th of
        // February next year.
        cal.add(Calendar.YEAR, 1);
        Date date = cal.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat(MONTH_DAY_YEAR, Locale.US);
        return sdf.format(date);
    }

    public static String getOfferThroughDate(){
        SimpleDateFormat savedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        savedDate.setTimeZone(TimeZone.getTimeZone("America/Chicago"));

        String privacyPolicyUpdateDate = "Sept 10, 2023";
        try {
            Date date = savedDate.parse("2023-09-04 23:59:00");

            // The current instant is compared with the fixed cutoff parsed in Chicago time. After
            // the cutoff the later label is returned and before it the earlier one, and a parse
            // failure also gives the later label.
            if(Calendar.getInstance(TimeZone.getTimeZone("America/Chicago")).getTime().after(date)){
                return privacyPolicyUpdateDate;
            } else {
                return "Sept 4, 2023";
            }
        } catch (ParseException e){
            return privacyPolicyUpdateDate;
        }
    }

    /**
     * Takes in a date string formatted in the 'yyyy-MM-dd'T'HH:mm:ssZ' format
     * @param timeZoneDate
     * @param context
     * @return
     */
    public static String getReadableStringFromTimeZoneDateString(String timeZoneDate, Context context){
        String date = "";

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);


            Date dateCreated = dateFormat.parse(timeZoneDate);


            // A null from formatRelativeDateTime throws on toString and, like a parse failure, is
            // caught, which leaves "".
            date = formatRelativeDateTime(dateCreated).toString();
        }catch (Exception e){
        }
        return date;
    }

    // Returns seconds since the epoch, or 0 if the string cannot be parsed
    public static long getMilliSecondsFromTimeZoneDateString(String timeZoneDate){
        long date;

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);


            Date dateCreated = dateFormat.parse(timeZoneDate);

            // Division by 1000 truncates, e.g. 90500 ms becomes 90.
            date = dateCreated.getTime()/1000L ;
        }catch (Exception e){
            date = 0;
        }
        return date;

    }
}
