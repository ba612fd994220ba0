/*
 * Callback for adding a course to the library. The base callback sees every response first. On
 * HTTP 200 it reloads the current user's courses into a GetCoursesCallback, then posts
 * "courseCreated" or "courseAdded" on the EventBus depending on created.
 */
package app.callbacks2;

import com.mitevel.mitevel.Application.CurrentUser;
import de.greenrobot.event.EventBus;
import com.mitevel.mitevel.Utils.TimeUtils;
import com.mitevel.mitevel.API.Callbacks.Courses.GetCoursesCallback;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Callbacks.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class CourseAddCallback extends BaseCallback {

    /**
     * CreateCourseCallback passes true, so a course that was just created posts courseCreated
     * instead of courseAdded.
     */
    public final boolean created;

    public CourseAddCallback(final String screen,
                             final String errorMessage,
                             final String nonOkMessage,
                             final boolean created) {
        super(screen, errorMessage, nonOkMessage);

        this.created = created;
    }

    @Override
    public final void onResponse(final Call call, final Response response) {
        super.onResponse(call, response);
        if (response.raw().code() == 200) {
            // The course reload is only queued, so the event posted below can arrive before the
            // reload's response.
            RestClient.getInstance().getCoursesService().getMyCourses(CurrentUser.get().getUserInformation().getUserId(),
                            0,
                            1,
                            25,
                            TimeUtils.getTimeOfLastLibraryUpdate())
                    .enqueue(new GetCoursesCallback(0));

            EventBus.getDefault().post(created ? "courseCreated" : "courseAdded");
        }
    }
}
