/*
 * Downloads the user's course library page by page. Each HTTP 200 page gets the uncategorized
 * folder appended, is stored on CurrentUser and is announced with a MyCoursesUpdateEvent. The next
 * page is then requested whenever a next-page URL is present. The update time is saved only after
 * the last page, so a failure partway through keeps the earlier time for the next run.
 */
package com.mitevel.mitevel.API.Callbacks.Courses;

import com.mitevel.mitevel.API.Models.Courses.Course;
import com.mitevel.mitevel.API.Models.Courses.MyCoursesResponse;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Models.Events.MyCoursesUpdateEvent;
import com.mitevel.mitevel.Persistence.PreferencesManager;
import com.mitevel.mitevel.Utils.TimeUtils;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * FILE: GetCoursesCallback.java
 * PURPOSE: Callback class for getting courses API endpoint
 */
public class GetCoursesCallback implements Callback<MyCoursesResponse> {

    private int page;
    /**
     * Null when the page-only constructor is used, and every follow-up page uses it, so events
     * from the second page on carry a null screen.
     */
    private String screen;

    public GetCoursesCallback(int page) {
        this.page = page;
    }

    public GetCoursesCallback(int page, String screen) {
        this.page = page;
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<MyCoursesResponse> call, Response<MyCoursesResponse> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            List<Course> courses = response.body().getCourses();

            // Every page, not just the first, gets the uncategorized folder, stamped with the
            // current user's id.
            Course uncategorizedFolder = response.body().getUncategorizedFolder();
            uncategorizedFolder.setUserId(CurrentUser.get().getUserInformation().getUserId());
            courses.add(uncategorizedFolder);

            CurrentUser.get().setCourses(courses);
            // Status 1 marks a loaded page; -1 is posted for a non-200 reply or a network failure.
            EventBus.getDefault().post(new MyCoursesUpdateEvent(screen, 1));

            // if nextPageUrl is not null, grab the next page
            if (response.body().getNextPageUrl() != null) {
                // Example: starting at page 0 with two pages, this queues page 1. Page 1 has no
                // next URL, so it saves the time instead.
                RestClient.get()
                    .getCoursesService()
                    .getMyCourses(
                        CurrentUser.get().getUserInformation().getUserId(),
                        page + 1,
                        1,
                        25,
                        TimeUtils.getTimeOfLastLibraryUpdate()
                    )
                    .enqueue(new GetCoursesCallback(page + 1));
            }
            // update to current time if we're on the last page
            else {
                // Stores a time 10,000 ms (10 s) earlier than the current clock.
                PreferencesManager.get().setTimeOfLastLibraryUpdate(System.currentTimeMillis() - 10000);
            }
        } else {
            EventBus.getDefault().post(new MyCoursesUpdateEvent(screen, -1));
        }
    }

    @Override
    public void onFailure(Call<MyCoursesResponse> call, Throwable t) {
        EventBus.getDefault().post(new MyCoursesUpdateEvent(screen, -1));
    }
}
