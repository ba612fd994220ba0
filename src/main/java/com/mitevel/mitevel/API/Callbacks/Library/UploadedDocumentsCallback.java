/*
 * Fetches the user's uploaded documents for a course, page by page, from the "conversionQueue"
 * entity. Each 200 response merges the page into CurrentUser and posts UPLOADED_DOCUMENTS_UPDATED.
 * A present next page URL queues a request for page + 1 with a fresh callback, and the last page
 * stores updateStartTime for the course. Unlike the other library callbacks, it has no allEntities
 * field and derives the all-uploads flag from the course id.
 */
package com.mitevel.mitevel.API.Callbacks.Library;

import com.mitevel.mitevel.API.Models.Library.CourseDocumentsResponse;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;

import java.net.HttpURLConnection;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadedDocumentsCallback implements Callback<CourseDocumentsResponse> {


    private long courseId;
    private int page;
    private String modifiedSince;
    private long updateStartTime;
    public static final String UPLOADED_DOCUMENTS_UPDATED = "UploadedDocumentsUpdated";

    public UploadedDocumentsCallback(long courseId, String modifiedSince, int page, long updateStartTime){
        this.courseId = courseId;
        this.modifiedSince = modifiedSince;
        this.page = page;
        this.updateStartTime = updateStartTime;
    }

    @Override
    public void onResponse(Call<CourseDocumentsResponse> call, Response<CourseDocumentsResponse> response) {
        if(response.code() == HttpURLConnection.HTTP_OK) {
            CurrentUser.get().updateLibraryFolderDocuments(response.body().getDocuments("conversionQueue"));
            EventBus.getDefault().post(UPLOADED_DOCUMENTS_UPDATED);
            if(response.body().getNextPageUrl() != null) {
                // a course id of 0 is sent as -1; -2 sets the flag to 1
                long tempCourseId = courseId == 0L ? -1L : courseId;
                // For example, courseId -2 sends -2 as the course and 1 as the flag, courseId 0
                // sends -1 and 0, and any other id sends itself and 0.
                int isAllUploads  = courseId == -2L ? 1 : 0;
                Call<CourseDocumentsResponse> nextPage = RestClient.get().getCoursesService().getUploadedDocsInCourse(
                        CurrentUser.get().getUserInformation().getUserId(),
                        tempCourseId, "conversionQueue", isAllUploads,
                        page + 1, modifiedSince, true, 1);
                // The original courseId, not the mapped one, is carried forward, so each page
                // repeats the same mapping.
                nextPage.enqueue(new UploadedDocumentsCallback(courseId, modifiedSince, (page + 1), updateStartTime));
            }
            else{
                CurrentUser.get().setTimeOfLastUpdate(courseId, updateStartTime, "conversionQueue");
            }
        }
    }

    @Override
    public void onFailure(Call<CourseDocumentsResponse> call, Throwable t) {}
}
