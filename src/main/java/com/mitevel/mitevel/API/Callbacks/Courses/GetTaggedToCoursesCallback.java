/*
 * Second step of loading course tags: gives status 2 to each tag whose course already holds the
 * content, then posts the completed CourseTagsEvent. Non-200 replies and failures post nothing.
 */
package com.mitevel.mitevel.API.Callbacks.Courses;

import com.mitevel.mitevel.API.Models.Courses.CourseTag;
import com.mitevel.mitevel.API.Models.Courses.CoursesTaggedToResponse;
import com.mitevel.mitevel.Models.Events.CourseTagsEvent;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetTaggedToCoursesCallback implements Callback<CoursesTaggedToResponse> {

    private CourseTagsEvent courseTagsEvent;

    public GetTaggedToCoursesCallback(CourseTagsEvent courseTagsEvent) {
        this.courseTagsEvent = courseTagsEvent;
    }

    @Override
    public void onResponse(Call<CoursesTaggedToResponse> call, Response<CoursesTaggedToResponse> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            // Statuses are set before posting so subscribers see the marked lists; both tag lists
            // and the id set must be non-null.
            addTaggedToCourses(response.body().getAlreadyTaggedIds());
            EventBus.getDefault().post(courseTagsEvent);
        }
    }

    /**
     * Example: with ids {5} and tags for courses 5 and 7, only course 5 gets status 2, and the
     * other status stays as it was. Each long course id is boxed to Long for the contains check.
     */
    private void addTaggedToCourses(Set<Long> alreadyTaggedIds) {
        List<CourseTag> myTags = courseTagsEvent.getMyTags();
        for (CourseTag tag : myTags) {
            if (alreadyTaggedIds.contains(tag.getCourseId())) {
                tag.setStatus(2);
            }
        }
        courseTagsEvent.setMyTags(myTags);

        List<CourseTag> suggestedTags = courseTagsEvent.getSuggestedTags();
        for (CourseTag tag : suggestedTags) {
            if (alreadyTaggedIds.contains(tag.getCourseId())) {
                tag.setStatus(2);
            }
        }
        courseTagsEvent.setSuggestedTags(suggestedTags);
    }

    @Override
    public void onFailure(Call<CoursesTaggedToResponse> call, Throwable t) {
        // do nothing
    }
}
