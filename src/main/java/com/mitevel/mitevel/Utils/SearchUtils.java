package com.mitevel.mitevel.Utils;

import android.text.SpannableString;

import com.mitevel.mitevel.API.AnswerCardSearchRequest;
import com.mitevel.mitevel.Application.MyApplication;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.List;

public class SearchUtils {
    /**
     * Bolds the first case-insensitive occurrence of query in suggestion. The span length is
     * clamped to the suggestion length; with no match the text is unstyled.
     */
    public static SpannableString boldSearchTerm(String suggestion, String query) {
        SpannableString output = new SpannableString(suggestion);

        int queryLength = query.length();
        if(queryLength > output.length()) {
            queryLength = output.length();
        }
        int indexOf = suggestion.toLowerCase().indexOf(query.toLowerCase());
        if (indexOf >= 0) {
            output.setSpan(new CalligraphyTypefaceSpan(MyApplication.getBoldFont()), indexOf, indexOf + queryLength, 0);
        }

        return output;
    }

    /**
     * Request for a single top result (offset 0, limit 1) across the listed content types.
     */
    public static AnswerCardSearchRequest getAnswerCardSearchRequest(String query) {
        AnswerCardSearchRequest request = new AnswerCardSearchRequest();
        request.setClient("android");
        request.setQuery(query);
        request.setTrigger("android_app");
        request.setView("list_m");
        request.setOffset(0);
        request.setLimit(1);

        List<String> type = request.getFilters().getType();
        type.add("document");
        type.add("question");
        type.add("course");
        type.add("course_studyguide");
        type.add("lit_studyguide");
        type.add("studyguide_video");
        type.add("textbook");

        return request;
    }
}
