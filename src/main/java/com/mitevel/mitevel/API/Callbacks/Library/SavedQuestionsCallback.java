/*
 * Fetches saved questions for one course, page by page. Each 200 response merges the page rows
 * into CurrentUser and posts SAVED_QUESTIONS_PROCESSED. While the response has a next page URL, it
 * queues a new callback for page + 1 with the same course, filter, date and start time. The last
 * page records updateStartTime as the course's last "question" update, and a non-200 reply or
 * failure ends paging without recording it.
 */
package com.mitevel.mitevel.API.Callbacks.Library;

import com.mitevel.mitevel.API.Models.Library.CourseQuestionsResponse;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;

import java.net.HttpURLConnection;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedQuestionsCallback implements Callback<CourseQuestionsResponse>{

    private long courseId;
    private int allEntities;
    private int page;
    private String modifiedSince;
    private long updateStartTime;
    public static final String SAVED_QUESTIONS_PROCESSED = "savedQuestionsProcessed";

    public SavedQuestionsCallback(long courseId, int allEntities, String modifiedSince, int page, long updateStartTime){
        this.courseId = courseId;
        this.allEntities = allEntities;
        this.modifiedSince = modifiedSince;
        this.page = page;
        this.updateStartTime = updateStartTime;
    }

    @Override
    public void onResponse(Call<CourseQuestionsResponse> call, Response<CourseQuestionsResponse> response) {
        if(response.code() == HttpURLConnection.HTTP_OK){
            CurrentUser.get().updateLibraryFolderQuestions(response.body().getRows());
            // The event fires for every page, so listeners may refresh several times during one
            // sync.
            EventBus.getDefault().post(SAVED_QUESTIONS_PROCESSED);
            if(response.body().getNextPageUrl() != null){
                // a course id of 0 is sent as -1
                long tempCourseId = courseId == 0L ? -1L : courseId;
                Call<CourseQuestionsResponse> nextPage = RestClient.get().getCoursesService().getQuestionsInCourse(
                        CurrentUser.get().getUserInformation().getUserId(), tempCourseId,
                        "question", allEntities, page + 1, modifiedSince, true);
                nextPage.enqueue(new SavedQuestionsCallback(courseId, allEntities, modifiedSince, (page + 1), updateStartTime));
            }
            else{
                CurrentUser.get().setTimeOfLastUpdate(courseId, updateStartTime, "question");
            }
        }
    }

    @Override
    public void onFailure(Call<CourseQuestionsResponse> call, Throwable t) {}
}
