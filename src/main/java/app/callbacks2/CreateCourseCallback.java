/*
 * Callback for creating a course. The base callback sees every response first. On HTTP 200 it
 * reads the new course id from the CreatedCourse body and stores it in courseTag. It then queues a
 * request that adds the course to the session user's library, handled by a CourseAddCallback that
 * posts courseCreated.
 */
package app.callbacks2;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Callbacks.BaseCallback;
import com.mitevel.mitevel.API.Models.Courses.CourseTag;
import com.mitevel.mitevel.API.Models.Courses.CreatedCourse;
import com.mitevel.mitevel.API.Services.CoursesService;
import com.mitevel.mitevel.Application.AppSession;

import retrofit2.Call;
import retrofit2.Response;

public final class CreateCourseCallback extends BaseCallback {

    /**
     * courseTag must be assigned before a 200 response arrives, or setCourseId throws
     * NullPointerException.
     */
    public CourseTag courseTag;

    public CreateCourseCallback(final String screen,
                                final String errorMessage,
                                final String nonOkMessage) {
        super(screen, errorMessage, nonOkMessage);
    }

    @Override
    public final void onResponse(final Call call, final Response response) {
        super.onResponse(call, response);
        if (response.raw().code() == 200) {
            // The body must be a CreatedCourse, or the cast throws ClassCastException.
            final long courseId = ((CreatedCourse) response.body()).getCourse().getCourseId();
            this.courseTag.setCourseId(courseId);

            //Add course to Library
            CoursesService coursesService = RestClient.getInstance().getCoursesService();
            String userId = AppSession.getInstance().getUserSession().getUserId();
            coursesService
                    .addCourseToLibrary(userId, courseId)
                    .enqueue(
                            new CourseAddCallback("Create Course", errorMessage, nonOkMessage, true));

        }
    }
}
