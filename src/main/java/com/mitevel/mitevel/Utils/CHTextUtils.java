package com.mitevel.mitevel.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;

import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.HighlightSpan;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CHTextUtils {
    /** Pass in a String with <b></b> tags around specific characters with the font you want those characters to be turned into.
     * 	Make sure the tag cuts off at the end of a word. i.e "<b>text</b>! there"
     *  Also, make sure the <b></b> tags are ready to be deleted
     */
    public static SpannableString changeTypefaceForTextWithBoldTags(String textWithTags, Typeface font) {
        // The match is non-greedy and '.' skips line breaks, so each pair matches its nearest
        // closing tag on the same line.
        Pattern pattern = Pattern.compile("<b>(.*?)<\\/b>");
        SpannableStringBuilder ssb = new SpannableStringBuilder(textWithTags);
        Matcher matcher = pattern.matcher(textWithTags);
        List<Pair<Integer, Integer>> tagPositions = new ArrayList<Pair<Integer, Integer>>();
        // apply span to each tag group
        while (matcher.find()) {
            // This group index is where you matched the string in parentheses, not the full string
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            // Group 1 is the text inside the tags; the span is set on it before any tag is
            // removed.
            int spanStart = matcher.start(1);
            int spanEnd = matcher.end(1);
            // Apply a custom typeface span to change the text between tags, this replaces a regular span since that takes in a typeface
            ssb.setSpan(new CalligraphyTypefaceSpan(font), spanStart, spanEnd, 0);
            // Grab tag positions to delete hackney. + 3 because <b> is three letters and - 4 because </b> is 4 letters
            tagPositions.add(new Pair<Integer, Integer>(startIndex, startIndex + 3));
            tagPositions.add(new Pair<Integer, Integer>(endIndex - 4, endIndex));
        }
        // Tags are deleted from last to first so earlier stored offsets stay valid, and the
        // builder shifts spans as text is removed. Example: "a<b>xy</b>" stores (1,4) and (6,10);
        // deleting (6,10) and then (1,4) gives "axy" with the span moved from 4..6 to 1..3.
        for (int i = tagPositions.size() - 1; i >= 0; i--) {
            ssb.delete(tagPositions.get(i).first, tagPositions.get(i).second);
        }
        return SpannableString.valueOf(ssb);
    }

    /**
     * Works the same way as changeTypefaceForTextWithBoldTags, but applies a highlight span
     * instead of a typeface.
     */
    public static SpannableString highlightTextWithBoldTags(Context context, String textWithTags, int highlightStyleId) {
        Pattern pattern = Pattern.compile("<b>(.*?)<\\/b>");
        SpannableStringBuilder ssb = new SpannableStringBuilder(textWithTags);
        Matcher matcher = pattern.matcher(textWithTags);
        List<Pair<Integer, Integer>> tagPositions = new ArrayList<Pair<Integer, Integer>>();
        // apply span to each tag group
        while (matcher.find()) {
            // This group index is where you matched the string in parentheses, not the full string
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            int spanStart = matcher.start(1);
            int spanLength = matcher.group(1).length();
            // Apply a highlight span to the text between tags
            ssb.setSpan(new HighlightSpan(context, highlightStyleId, R.color.fifteen_percent_blue), spanStart, spanStart + spanLength, 0);
            // Grab tag positions to delete hackney. + 3 because <b> is three letters and - 4 because </b> is 4 letters
            tagPositions.add(new Pair<Integer, Integer>(startIndex, startIndex + 3));
            tagPositions.add(new Pair<Integer, Integer>(endIndex - 4, endIndex));
        }
        for (int i = tagPositions.size() - 1; i >= 0; i--) {
            ssb.delete(tagPositions.get(i).first, tagPositions.get(i).second);
        }
        return SpannableString.valueOf(ssb);
    }

    /** Makes text between start and end bold in text using the bold font
     * @return null if text is empty; throws IndexOutOfBoundsException if start or end is out of range
     */
    public static SpannableString boldTextWithPosition(String text, int start, int end) {
        if (TextUtils.isEmpty(text)) return null;

        // end is exclusive and may equal text.length(), so a span can end at the string's end.
        if (start < 0 || start >= text.length() || end < 0 || end > text.length()) {
            throw new IndexOutOfBoundsException();
        }

        SpannableString boldedText = new SpannableString(text);
        boldedText.setSpan(new CalligraphyTypefaceSpan(MyApplication.getBoldFont()), start, end, 0);

        return boldedText;
    }

    /** Makes all occurrences of query in text bold. Returns null if text or query is empty */
    public static SpannableString boldAllQueryOccurrences(String text, String query) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(query)) {
            return null;
        }

        SpannableString boldedText = new SpannableString(text);

        int queryLength = Math.max(1, query.trim().length());

        // Matching ignores case, but the spans are set on the original text.
        String lowercaseText = text.toLowerCase();
        String lowercaseQuery = query.trim().toLowerCase();

        int queryStartIndex;
        for (int textIndex = 0; textIndex < text.length(); textIndex = queryStartIndex + queryLength) {
            queryStartIndex = lowercaseText.indexOf(lowercaseQuery, textIndex);

            // No more queries to bold
            if (queryStartIndex < 0) break;

            // Make it bold
            boldedText.setSpan(
                    new CalligraphyTypefaceSpan(MyApplication.getBoldFont()),
                    queryStartIndex,
                    queryStartIndex + lowercaseQuery.length(),
                    0);
        }

        return boldedText;
    }

    /**
     * Counts '\n' characters only, so "\r\n" counts once and a lone '\r' counts zero. Null or
     * empty text gives 0.
     */
    public static int getNewLineCount(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        String expression = "\\n";
        Pattern p = Pattern.compile(expression);
        Matcher m = p.matcher(text);

        int matches = 0;
        while (m.find()) {
            matches++;
        }
        return matches;
    }


    public static String getQuestionsPlural(long points) {
        // Only exactly 1 is singular; 0 and every other value use the plural string.
        int resourceId = (points == 1 ? R.string.question : R.string.questions);
        return MyApplication.getAppContext().getString(resourceId);
    }

    public static String formatNumber(long number) {
        String goodNumber;
        // Pads to two digits, e.g. 7 becomes "07" and 12 stays "12".
        if (number < 10)
            goodNumber = "0" + number;
        else
            goodNumber = String.valueOf(number);
        return goodNumber;
    }

    public static String formatDays(long number) {
        String goodNumber;
        // Keeps a trailing space for joining, e.g. 3 becomes "3d ". Zero or less gives an empty
        // string.
        if (number > 0)
            goodNumber = number + "d ";
        else
            goodNumber = "";
        return goodNumber;
    }

    public static String formatContentType(String contentType) {
        Context context = MyApplication.getAppContext();
        // Compares against localized strings; a value matching neither is returned unchanged.
        if (contentType.equals(context.getString(R.string.question)))
            return context.getString(R.string.question_and_explanation);
        if (contentType.equals(context.getString(R.string.document)))
            return context.getString(R.string.study_document);
        return contentType;
    }

    public static Spanned formatHTMLText(String HTMLText) {
        return Html.fromHtml(HTMLText, Html.FROM_HTML_MODE_COMPACT);
    }


    public static final String clearHtml(String content)
    {
        // Removes everything from '<' to the next '>'. HTML entities are left as they are.
        return content.replaceAll("<[^>]*>", "");
    }
}
