/*
 * Builds search requests and the bold highlight shown in search suggestions. boldSearchTerm bolds
 * the first case-insensitive match of the query in a suggestion. The three builders fill a new
 * request and add type names to filter lists the request already holds, so those getters must
 * return lists that can be changed. No state is kept between calls.
 */
package com.mitevel.mitevel.Utils;

import android.text.SpannableString;

import com.mitevel.mitevel.API.AnswerCardSearchRequest;
import com.mitevel.mitevel.API.SearchRequest;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.CourseFilter;
import com.mitevel.mitevel.Models.CoursePage.ContentType;
import com.mitevel.mitevel.Models.Filter;
import com.mitevel.mitevel.Models.Search.SuggestionInfo;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.List;

public class SearchUtils {
    /**
     * Example: suggestion "Intro Biology" and query "bio" match at index 6, so characters 6 to 9
     * are bolded. Clamping keeps the span end within the text.
     */
    public static SpannableString boldSearchTerm(String suggestion, String query) {
        SpannableString output = new SpannableString(suggestion);

        int queryLength = query.length();
        if(queryLength > output.length()) {
            queryLength = output.length();
        }
        // Both strings are lowercased so the match ignores case, while the span still lands on the
        // original suggestion.
        int indexOf = suggestion.toLowerCase().indexOf(query.toLowerCase());
        if (indexOf >= 0) {
            output.setSpan(new CalligraphyTypefaceSpan(MyApplication.getBoldFont()), indexOf, indexOf + queryLength, 0);
        }

        return output;
    }

    public static AnswerCardSearchRequest getAnswerCardSearchRequest(String query) {
        AnswerCardSearchRequest request = new AnswerCardSearchRequest();
        request.setClient("android");
        request.setQuery(query);
        request.setTrigger("android_app");
        request.setView("list_m");
        // Offset 0 with limit 1 asks for only the top hit.
        request.setOffset(0);
        request.setLimit(1);

        // The seven types are added to the list the request already holds, so any types it started
        // with are kept.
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

    /**
     * Content search request for the filter's term, sort, checked kinds, school, course and
     * subject; the suggestion the user picked, if any, goes with it.
     */
    public static SearchRequest getSearchRequest(Filter filter, SuggestionInfo suggestionInfo) {
        SearchRequest request = new SearchRequest();
        request.setClient("android");
        request.setView("list_m");
        request.setQuery(filter.getSearchTerm());
        request.setSort(filter.getSortBy());

        SearchRequest.RequestFilters filters = request.getRequestFilters();
        // If none of the three boxes is checked, no type is added.
        if (filter.isQaChecked()) filters.getType().add("question");
        if (filter.isDocChecked()) filters.getType().add("document");
        if (filter.isCourseChecked()) filters.getType().add("course");
        // An id of 0 or below means no school, course or subject filter, and the field is left as
        // the request set it.
        if (filter.getSchoolId() > 0) filters.getCourse().setSchoolId(filter.getSchoolId());
        if (filter.getCourseId() > 0) filters.getCourse().setCourseId(filter.getCourseId());
        if (filter.getSubject() != null && filter.getSubject().getId() > 0) {
            filters.getSubject().setSubjectId(filter.getSubject().getId());
        }

        if (suggestionInfo == null) {
            // The request starts with a suggestion object, since the else branch fills the one
            // getSuggestion returns. Setting null sends none when the user typed freely.
            request.setSuggestion(null);
        } else {
            SearchRequest.Suggestion suggestion = request.getSuggestion();
            suggestion.setInitialQuery(suggestionInfo.getInitialQuery());
            suggestion.setSuggestionId(suggestionInfo.getId());
            suggestion.setSuggestionSource(suggestionInfo.getSuggestionSource());
            suggestion.setSuggestionPosition(suggestionInfo.getPosition());
        }
        return request;
    }

    /**
     * Content search request limited to one course: its school and course ids, its sort and the
     * content types (and checked sub types) the user left checked.
     */
    public static SearchRequest populateCourseFilters(CourseFilter courseFilter) {
        SearchRequest request = new SearchRequest();
        // Unlike getSearchRequest, client, view and query are not set here; school and course ids
        // are always set, even when 0.
        request.setSort(courseFilter.getSortBy());
        SearchRequest.RequestFilters filters = request.getRequestFilters();
        filters.getCourse().setSchoolId(courseFilter.getSchoolId());
        filters.getCourse().setCourseId(courseFilter.getCourseId());
        if (courseFilter.getContentTypes() != null) {
            for (ContentType type : courseFilter.getContentTypes()) {
                // An unchecked type also skips all its sub types, even checked ones.
                if (!type.isChecked()) continue;
                filters.getType().add(type.getContentType());
                if (type.getContentSubTypes() == null) continue;
                for (ContentType subType : type.getContentSubTypes()) {
                    // Checked sub types go into the separate doc sub types list, not the type
                    // list.
                    if (subType.isChecked()) filters.getDocSubTypes().add(subType.getContentType());
                }
            }
        }
        return request;
    }
}
