/*
 * Handles a button click on a course dialog by tagging a question or other content to the courses
 * the user selected. It reads the CourseDialogAdapter's tags, keeps the course ids of those with
 * status 1, then shows the stored dialog and sends the tagging request through CoursesService. The
 * request is enqueued with a ThreadFlagCallback built from the content id, a resource message and
 * the content type.
 */
package com.mitevel.mitevel.Utils;

import app.callbacks2.ThreadFlagCallback;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Models.Courses.ContentTaggingRequest;
import com.mitevel.mitevel.API.Models.Courses.CourseTag;
import com.mitevel.mitevel.API.Services.CoursesService;
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity;
import com.mitevel.mitevel.Adapters.CourseDialogAdapter;
import com.mitevel.mitevel.Application.AppSession;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

public final class ContentTaggingCallback implements MaterialDialog.SingleButtonCallback {
    public final CourseDialogAdapter adapter;
    public final MaterialDialog dialog;
    public final String contentType;
    public final StudentTutorInteractionActivity activity;
    public final long courseId;

    public ContentTaggingCallback(CourseDialogAdapter adapter, MaterialDialog dialog, String contentType, StudentTutorInteractionActivity activity, long courseId) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.contentType = contentType;
        this.activity = activity;
        this.courseId = courseId;
    }

    @Override
    public final void onClick(MaterialDialog dialogWrapper, DialogAction action) {
        ArrayList tags = adapter.tags;
        ArrayList<Long> list = new ArrayList<>();
        for (CourseTag tag : (ArrayList<CourseTag>) tags) {
            if (tag.getStatus() == 1) {
                list.add(Long.valueOf(tag.getCourseId()));
            }
        }
        // With no tag at status 1, nothing is shown and no request is sent.
        if (!list.isEmpty()) {
            this.dialog.show();
            String contentType = this.contentType;
            // getClass() throws NullPointerException if contentType is null, before any request is
            // built.
            contentType.getClass();
            // Only the exact string "question" maps to question_landing; "document" or any other
            // value maps to document_landing.
            String landing = !contentType.equals("question") ? "document_landing" : "question_landing";
            ContentTaggingRequest request = new ContentTaggingRequest(list, landing);
            String message = activity.getResources().getString(2131952863);
            long courseId;
            // The same id goes into the service path and into the callback, so the callback refers
            // to the content that was tagged.
            long id = courseId = this.courseId;
            ThreadFlagCallback callback = new ThreadFlagCallback(courseId, message, message, contentType);
            CoursesService service = RestClient.getInstance().getCoursesService();
            AppSession.getInstance().getClass();
            // Calling enqueue hands the response to callback instead of blocking onClick.
            service.tagContentToCourse(AppSession.getAuthToken(), contentType, id, request).enqueue(callback);
        }
    }
}
