/*
 * Handles the reply to adding a course to the user's library. On HTTP 200 it starts a fresh
 * library download from page 0 and posts a string event on the bus. The event is COURSE_CREATED
 * when the add follows a course creation in CreateCourseCallback, and COURSE_ADDED otherwise.
 */
package com.mitevel.mitevel.API.Callbacks.Courses;

import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Utils.TimeUtils;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import java.net.HttpURLConnection;

/**
 * FILE: AddCourseCallback.java
 * PURPOSE: Callback class for adding course to library API endpoint
 */
public class AddCourseCallback extends StandardCallback<IgnoredResponse> {

    public static final String COURSE_ADDED = "courseAdded";
    public static final String COURSE_CREATED = "courseCreated";
    /**
     * True when this add follows a course creation; it decides which of the two strings is posted.
     */
    private boolean createNew;

    public AddCourseCallback(String screen, String errorMessage, String nonOkMessage, boolean createNew) {
        super(screen, errorMessage, nonOkMessage);
        this.createNew = createNew;
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        super.onResponse(call, response);

        if (response.code() == HttpURLConnection.HTTP_OK) {
            // The refresh is only queued, so the event below is posted before the new course list
            // arrives.
            RestClient.get()
                .getCoursesService()
                .getMyCourses(
                    CurrentUser.get().getUserInformation().getUserId(),
                    0,
                    1,
                    25,
                    TimeUtils.getTimeOfLastLibraryUpdate()
                )
                .enqueue(new GetCoursesCallback(0));
            EventBus.getDefault().post(createNew ? COURSE_CREATED : COURSE_ADDED);
        }
    }
}
