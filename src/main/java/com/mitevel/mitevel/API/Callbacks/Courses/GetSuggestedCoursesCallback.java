/*
 * First step of loading course tags for one piece of content. On HTTP 200 it keeps the user's tags
 * and the suggested tags in a CourseTagsEvent and queues a second request for the courses the
 * content is already tagged to. GetTaggedToCoursesCallback then marks those tags and posts the
 * event.
 */
package com.mitevel.mitevel.API.Callbacks.Courses;

import com.mitevel.mitevel.API.Models.Courses.CourseTagsWrapper;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Models.Events.CourseTagsEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class GetSuggestedCoursesCallback implements Callback<CourseTagsWrapper> {

    private long contentId;
    private String contentType;

    public GetSuggestedCoursesCallback(long contentId, String contentType) {
        this.contentId = contentId;
        this.contentType = contentType;
    }

    @Override
    public void onResponse(Call<CourseTagsWrapper> call, Response<CourseTagsWrapper> response) {
        // A non-200 reply or a failure ends the chain here, so no CourseTagsEvent is posted at
        // all.
        if (response.code() == HttpURLConnection.HTTP_OK) {
            RestClient.get()
                    .getCoursesService()
                    .getTaggedToCourses(CurrentUser.get().getUserInformation().getUserId(), contentType, contentId)
                    .enqueue(new GetTaggedToCoursesCallback(
                        new CourseTagsEvent(
                            response.body().getMyTags(),
                            response.body().getSuggestedTags(),
                            contentId
                        )
                    ));
        }
    }

    @Override
    public void onFailure(Call<CourseTagsWrapper> call, Throwable t) {
        // do nothing
    }
}
