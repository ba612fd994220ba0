/*
 * Handles the Retrofit response for one page of the user's courses. It merges each course, plus
 * the uncategorized folder, into the local LibraryCourseDO records, matched by user id and course
 * id. It then posts a CourseEvent: 1 when the page was stored, -1 on any failure. After a stored
 * page it either requests the next page through a new callback or saves the sync time. The same
 * class implements several unrelated interfaces, where `page` serves as a threshold or count and
 * `mode` picks message wording. A lazily built shared instance (page 3, mode 0) is used by
 * WorkerCreator for logging.
 */
package app.work;

import android.content.Context;

import androidx.compose.animation.core.g1;
import androidx.compose.animation.core.t_2;

import com.mitevel.mitevel.Application.CurrentUser;
import app.bus.EventDispatcher;
import app.dispatch2.RealmManager;
import app.events.CourseEvent;
import app.modules.InstantSerializer;
import prefs.UserPrefs;
import com.mitevel.mitevel.Utils.TimeUtils;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Models.Courses.Course;
import com.mitevel.mitevel.API.Models.Courses.MyCoursesResponse;
import com.mitevel.mitevel.API.Services.CoursesService;
import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO;
import com.google.android.gms.internal.measurement.p2_2;

import io.realm.Realm;

import java.util.List;
import java.util.Locale;

import kotlinx.datetime.internal.format.parser.f_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CoursesSyncCallback implements Callback, g1, InstantSerializer, f_2 {
    public static CoursesSyncCallback instance = null;

    /**
     * Only e() reads this; the value 7 selects the "at least" wording.
     */
    public final int mode;
    /**
     * Page number of the response this callback handles; s(), l(), getLocalVersion(), e() and the
     * log thresholds also read it.
     */
    public int page;

    public CoursesSyncCallback() {
        this.mode = 2;
        this.page = 3;
    }


    /**
     * Leaves page at its default 0.
     */
    public CoursesSyncCallback(int mode) {
        this.mode = mode;
    }


    public CoursesSyncCallback(int page, int mode) {
        this.mode = mode;
        this.page = page;
    }

    //Singleton
    public static synchronized CoursesSyncCallback getInstance() {
        // The method is synchronized, so concurrent first callers still share one instance.
        if (instance == null) {
            instance = new CoursesSyncCallback(3, 0);
        }
        return instance;
    }


    /**
     * Builds "WM-" plus at most 20 characters of the name, so the result never exceeds 23
     * characters, the builder's capacity; "WorkerFactory" (13 chars) gives "WM-WorkerFactory".
     */
    public static String createTag(String str) {
        int length = str.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length < 20) {
            sb.append(str);
        } else {
            sb.append(str.substring(0, 20));
        }
        return sb.toString();
    }



    /**
     * Each log method goes ahead only when page is at or below its own threshold (3, 6, 4, 5) and
     * at least one throwable is given; with the shared instance's page 3, all four pass.
     */
    public void logDebug(Throwable... errors) {
        if (page <= 3 && errors.length >= 1) {
            Throwable error = errors[0];
        }
    }
    public void logError(Throwable... errors) {
        if (page <= 6 && errors.length >= 1) {
            Throwable error = errors[0];
        }
    }
    public void logInfo(Throwable... errors) {
        if (page <= 4 && errors.length >= 1) {
            Throwable error = errors[0];
        }
    }
    public void logWarning(Throwable... errors) {
        if (page <= 5 && errors.length >= 1) {
            Throwable error = errors[0];
        }
    }

    /**
     * The remote version is fixed at 0 while the local version reports page.
     */
    @Override
    public int getRemoteVersion(Context context, String str, boolean flag) {
        return 0;
    }
    @Override
    public int getLocalVersion(Context context, String str) {
        return page;
    }
    @Override
    public int l() {
        return page;
    }

    @Override
    public String e() {
        // Mode 7 with page 2 gives "expected at least 2 digits"; every other mode uses "at most".
        switch (mode) {
            case 7:
                StringBuilder y = new StringBuilder("expected at least ");
                return y.append(page).append(" digits").toString();
            default:
                StringBuilder x = new StringBuilder("expected at most ");
                return x.append(page).append(" digits").toString();
        }
    }

    @Override
    public t_2 j(long time, t_2 start, t_2 target, t_2 velocity) {
        return velocity;
    }
    @Override
    public t_2 s(long time, t_2 start, t_2 target, t_2 velocity) {
        // Switches from start to target once time reaches page × 1,000,000, so page 3 switches at
        // 3,000,000; the long cast keeps the product from overflowing int.
        return time >= ((long) page) * 1000000 ? target : start;
    }

    @Override
    public int u() {
        return 0;
    }

    public void setPage(int i) {
        // Accepts 0, 1, 2, 3 and 23; any other value throws IllegalArgumentException naming it.
        if (i != 2 && i != 1 && i != 23 && i != 3) {
            if (i == 0) {
                i = 0;
            } else {
                Locale locale = Locale.US;
                String message = p2_2.e(i, "Invalid environment value ");
                throw new IllegalArgumentException(message);
            }
        }
        page = i;
    }



    /* Retrofit On Response */


    @Override
    public void onResponse(Call call, Response retrofitResponse) {
        if (retrofitResponse.a.e == 200) {//check response is success
            MyCoursesResponse myCourses = (MyCoursesResponse) retrofitResponse.b;

            // The uncategorized folder is given the same user id used in the lookup filter below,
            // so it matches its stored row like any other course.
            List<Course> courses = myCourses.getCourses();
            Course aCourse = myCourses.getUncategorizedFolder();
            aCourse.setUserId(AppSession.getInstance().getUserSession().getUserQuestions());
            courses.add(aCourse);

            Realm realm = (Realm) RealmManager.getInstance().realmHolder.realm;
            try {
                realm.a();
                // An existing row is deleted if deletedOn is set and updated otherwise; a missing
                // row is inserted only when not deleted, so deleted courses never get created
                // locally.
                for (Course c : courses) {
                    LibraryCourseDO course = realm
                            .R(LibraryCourseDO.class)
                            .e("userId", AppSession.getInstance().getUserSession().getUserQuestions())
                            .d("courseId", c.getCourseId())
                            .g();
                    if (course != null) {
                        if (c.getDeletedOn() != null) {
                            //Delete course
                            course.getContentDocuments().clear();
                            course.getContentQuestions().clear();
                            course.deleteFromRealm();
                        } else {
                            //Update course
                            c.updateFolderDO(course);
                        }
                    } else {
                        //Add course, if not deleted
                        if (c.getDeletedOn() == null) {
                            realm.K(c.toCourseDO());
                        }
                    }
                }
                realm.l();
            } catch (Exception ex) {
                // On any exception the catch posts -1 and returns, so no next page is requested
                // and coursesSyncedTime keeps its old value.
                realm.b();
                EventDispatcher.getDefault().post(new CourseEvent(-1));
                return;
            }


            // This is posted after every page whose write loop completed without an exception.
            EventDispatcher.getDefault().post(new CourseEvent(1));
            // The new callback receives page + 1, the same page number sent in the request, so
            // each response knows its own page.
            if (myCourses.getNextPageUrl() != null) {
                CoursesService coursesService = RestClient.getInstance().getCoursesService();
                coursesService.getMyCourses(CurrentUser.get().getUserInformation().getUserId(), (page + 1), 1, 25, TimeUtils.getTimeOfLastLibraryUpdate()).k(new CoursesSyncCallback(page + 1, 1));
            } else {
                UserPrefs prefs = UserPrefs.getInstance();
                // Stores a time 10,000 ms earlier than now.
                prefs.preferences.edit().putLong("coursesSyncedTime", System.currentTimeMillis() - 10000).apply();
            }
        } else {
            // A non-200 status posts -1 without touching the local data.
            EventDispatcher.getDefault().post(new CourseEvent(-1));
        }
    }
    @Override
    public void onFailure(Call call, Throwable t) {
        EventDispatcher.getDefault().post(new CourseEvent(-1));
    }

}
