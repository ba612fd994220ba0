/*
 * Fetches the user's document library for one course, page by page. Each 200 response merges the
 * page's "document" entries into CurrentUser and posts MY_DOCUMENTS_UPDATED. While a next page URL
 * is present, it queues the same request for page + 1 with a new callback carrying the same
 * parameters. On the last page it records updateStartTime as the course's last document update.
 * Errors and failures stop the chain silently, so the update time is not recorded.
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

public class MyDocumentsCallback implements Callback<CourseDocumentsResponse> {


    private long courseId;
    private int allEntities;
    private int page;
    private String modifiedSince;
    /**
     * Passed unchanged from page to page and stored only after the last page.
     */
    private long updateStartTime;
    public static final String MY_DOCUMENTS_UPDATED = "MY_DOCUMENTS_UPDATED";

    public MyDocumentsCallback(long courseId, int allEntities, String modifiedSince, int page, long updateStartTime){
        this.courseId = courseId;
        this.allEntities = allEntities;
        this.modifiedSince = modifiedSince;
        this.page = page;
        this.updateStartTime = updateStartTime;
    }

    @Override
    public void onResponse(Call<CourseDocumentsResponse> call, Response<CourseDocumentsResponse> response) {
        if(response.code() == HttpURLConnection.HTTP_OK) {
            CurrentUser.get().updateLibraryFolderDocuments(response.body().getDocuments("document"));
            EventBus.getDefault().post(MY_DOCUMENTS_UPDATED);
            if(response.body().getNextPageUrl() != null) {
                // a course id of 0 is sent as -1
                long tempCourseId = courseId == 0L ? -1L : courseId;
                Call<CourseDocumentsResponse> nextPage = RestClient.get().getCoursesService().getDocsInCourse(
                        CurrentUser.get().getUserInformation().getUserId(),
                        tempCourseId, "document", allEntities, page + 1, modifiedSince, true);
                nextPage.enqueue(new MyDocumentsCallback(courseId, allEntities, modifiedSince, (page + 1), updateStartTime));
            }
            else{
                CurrentUser.get().setTimeOfLastUpdate(courseId, updateStartTime, "document");
            }
        }
    }

    @Override
    public void onFailure(Call<CourseDocumentsResponse> call, Throwable t) {}
}
