/*
 * On a successful archive reply, runs the shared base handling and then reloads the user's course
 * list from page 0 through GetCoursesCallback, which goes on to request each following page.
 */
package com.mitevel.mitevel.API.Callbacks.Courses;

import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Utils.TimeUtils;

import retrofit2.Call;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class ArchiveCoursesCallback extends StandardCallback<IgnoredResponse> {

    public ArchiveCoursesCallback(String screen, String errorMessage, String nonOkMessage) {
        super(screen, errorMessage, nonOkMessage);
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        super.onResponse(call, response);
        // Unlike AddCourseCallback, this method posts no event of its own; listeners learn of the
        // change through the MyCoursesUpdateEvent that the reload posts.
        if (response.code() == HttpURLConnection.HTTP_OK) {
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
        }
    }
}
