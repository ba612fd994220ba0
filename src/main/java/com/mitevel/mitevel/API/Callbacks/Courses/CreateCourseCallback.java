/*
 * Handles the reply to creating a course. On HTTP 200 it writes the new course id onto the given
 * tag, then adds the course to the user's library; that callback refreshes the course list and
 * posts COURSE_CREATED.
 */
package com.mitevel.mitevel.API.Callbacks.Courses;

import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.Courses.CourseTag;
import com.mitevel.mitevel.API.Models.Courses.CreatedCourse;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;

import retrofit2.Call;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class CreateCourseCallback extends StandardCallback<CreatedCourse> {

    private CourseTag courseTag;

    public CreateCourseCallback(String errorMessage, CourseTag courseTag) {
        // The same message serves for both the error case and the non-OK case.
        super("Create Course", errorMessage, errorMessage);
        this.courseTag = courseTag;
    }

    @Override
    public void onResponse(Call<CreatedCourse> call, Response<CreatedCourse> response) {
        super.onResponse(call, response);

        if (response.code() == HttpURLConnection.HTTP_OK) {
            long courseId = response.body().getCourse().getCourseId();
            // Changes the caller's CourseTag in place, so code holding that object sees the new
            // id; the 200 body is assumed non-null.
            courseTag.setCourseId(courseId);

            RestClient.get()
                .getCoursesService()
                .addCourseToLibrary(CurrentUser.get().getUserInformation().getUserId(), courseId)
                .enqueue(new AddCourseCallback("Create Course", errorMessage, nonOkMessage, true));
        }
    }
}
