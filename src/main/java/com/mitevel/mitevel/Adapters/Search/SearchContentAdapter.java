/*
 * Base class for search result adapters, giving subclasses helpers that open a question, document
 * or course screen from the host Activity and log the tap. Opening a question or a document stores
 * the id in SessionInfo, passes it as an extra and starts the screen. It then reports a full site
 * URL, built from the given path, to SearchHandler. Opening a course uses startActivityForResult
 * with COURSE_SEARCH_REQUEST so the host receives the result, and it logs an analytics event
 * instead. The three type constants are the view types subclasses return.
 */
package com.mitevel.mitevel.Adapters.Search;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mitevel.mitevel.API.SearchHandler;
import com.mitevel.mitevel.Activities.Courses.NewCourseActivity;
import com.mitevel.mitevel.Activities.Documents.NewDocumentPreviewActivity;
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Utils.NavigationUtils.RequestCodes;

import java.util.HashMap;

public abstract class SearchContentAdapter extends RecyclerView.Adapter{
    /**
     * The open methods start activities from this field, so a subclass must set it before calling
     * them; startActivityForResult needs an Activity so the result returns to it.
     */
    protected Activity context;

    protected final static int TYPE_DOCUMENT = 0;
    protected final static int TYPE_QA = 1;
    protected final static int TYPE_COURSE = 2;

    protected void openQuestionActivity(long qaId, String path) {
        SessionInfo.get().setQaId(qaId);
        Intent intent = new Intent(context, NewQAFullViewActivity.class);
        intent.putExtra("questionId", qaId);
        context.startActivity(intent);
        trackFederatedSearch(path);
    }

    protected void openDocumentActivity(long documentId, String path) {
        SessionInfo.get().setDocumentId(documentId);
        Intent intent = new Intent(context, NewDocumentPreviewActivity.class);
        // The document id travels as a String, while question and course ids go as longs, so the
        // receiving screen must read it with the matching getter.
        intent.putExtra("documentId", String.valueOf(documentId));
        context.startActivity(intent);
        trackFederatedSearch(path);
    }

    protected void openCourseActivity(long courseId, long schoolId) {
        Intent intent = new Intent(context, NewCourseActivity.class);
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("courseId", courseId);
        // The "source" extra is always sent as an empty string from here.
        intent.putExtra("source", "");
        context.startActivityForResult(intent, RequestCodes.COURSE_SEARCH_REQUEST);
        trackCourseResultClick();
    }

    private void trackCourseResultClick() {
        HashMap<String, String> analyticsMap = new HashMap<>();

        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Search - Course Result Tapped", analyticsMap);
    }

    protected void trackCourseContentClick(long courseId, long entityId, String entityType) {
        // The event is only logged when the host is the course screen; taps from other screens
        // record nothing.
        if (context instanceof NewCourseActivity) {
            HashMap<String, String> analyticsMap = new HashMap<>();
            analyticsMap.put("Course ID", courseId + "");
            analyticsMap.put("Action Target Type", entityType);
            analyticsMap.put("Action Target Id", entityId + "");
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Course Page - Content Tapped", analyticsMap);
        }
    }

    protected void trackFederatedSearch(String path) {
        // The path is appended unchanged to a fixed site base, so it must start with a slash to
        // form a valid URL.
        String fullURL = "https://www.study-portal.example" + path;
        SearchHandler.get().trackSearch(fullURL);
    }
}
