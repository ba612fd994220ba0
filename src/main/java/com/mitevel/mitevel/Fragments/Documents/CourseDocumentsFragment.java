/*
 * Shows documents for one course, choosing the layout and empty message from courseId in onCreate,
 * before the base onCreateView inflates it. On resume, and when archiving succeeds, it requests
 * both the course's documents and its conversion queue; archiving also triggers a reload of the
 * user's courses. String events from EventBus refresh the list and, if an upload was in progress,
 * close the upload dialog with a snackbar.
 */
package com.mitevel.mitevel.Fragments.Documents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Models.Courses.Course;
import com.mitevel.mitevel.API.Services.CoursesService;
import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.R;

import adapters.CourseDocumentsAdapter;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.API.Callbacks.Library.UploadedDocumentsCallback;
import com.mitevel.mitevel.API.Callbacks.Courses.GetCoursesCallback;
import app.dispatch2.RealmManager;
import R.AppHelpers;
import app.mask.AppUtils;
import app.util.CommonUtils;

public class CourseDocumentsFragment extends BaseDocumentsFragment {
    public CourseDocumentsAdapter courseDocsAdapter;
    /** The course screen's edit mode, as CourseTabsAdapter sets it when the course leaves editing. */
    public boolean editMode;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @BindView(R.id.no_content_text)
    TextView noContentSubtitle;

    @BindView(R.id.browse_study_guide)
    CardView exploreButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenName = "Course Documents";
        documentsTag = "Course Documents";

        // Runs after super.onCreate has read courseId; a positive id selects the study-guide
        // layout, while 0, -2 and any other non-positive id keep the default layout.
        if (courseId > 0) {
            layoutRes = R.layout.course_documents_ut_scraped_layout;
            emptyMessageRes = R.string.no_study_guide_content;
        } else {
            emptyMessageRes = R.string.empty_course_documents;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Only the study-guide layout shows the subtitle and explore button; the base class
        // handles the default layout's no-content text.
        if (layoutRes == R.layout.course_documents_ut_scraped_layout) {
            noContentSubtitle.setText(R.string.database_info);
            noContentSubtitle.setVisibility(View.VISIBLE);
            exploreButton.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public final void createAdapter() {
        // The FAB is passed only for the default layout, the only one where the base class assigns
        // it.
        if (layoutRes == R.layout.course_documents_layout) {
            courseDocsAdapter = new CourseDocumentsAdapter(this, emptyMyDocs, courseId, archived, fab);
        } else {
            courseDocsAdapter = new CourseDocumentsAdapter(this, emptyMyDocs, courseId, archived, null);
        }

        documentsList.setAdapter(courseDocsAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();

        courseDocsAdapter.refresh();
        getActivity().invalidateOptionsMenu();

        fetchDocuments();
        fetchConversionQueue();
    }

    /**
     * Delivered by EventBus for plain String events, separately from the base ScreenMessageEvent
     * handler.
     */
    public void onEvent(String event) {
        if (event.equals("documentsArchivedSuccess")) {

            fetchDocuments();
            fetchConversionQueue();

            CoursesService service = RestClient.getInstance().getCoursesService();
            String apiToken = CurrentUser.get().getUserInformation().getUserId();
            service.getMyCourses(apiToken, 0, 1, 25,
                    CommonUtils.getCoursesSyncedTimeText()).enqueue(new GetCoursesCallback(0));

        } else if (event.equals("MY_DOCUMENTS_UPDATED") ||
                event.equals("UploadedDocumentsUpdated")) {
            courseDocsAdapter.refresh();
            getActivity().invalidateOptionsMenu();

            // The snackbar appears only if an upload was in progress; plain refreshes stay silent.
            if (uploadDialog.isShowing()) {
                uploadDialog.dismiss();

                int toastMessage = archived ? R.string.archived_document_success :
                        R.string.study_guide_success;
                AppUtils.showSuccessSnackbar(parent, getString(toastMessage));
            }
        }
    }

    public final void fetchConversionQueue() {
        // Read with the same courseId and key as the text passed to the request, so the callback
        // gets the sync time that was sent.
        String lastSyncedTime = AppSession.getInstance().
                getLastSyncedTimeText(courseId, "conversionQueue");

        CoursesService service = RestClient.getInstance().getCoursesService();
        service.getUploadedDocsInCourse(CurrentUser.get().getUserInformation().getUserId(), courseId, "conversionQueue",
                0,
                0, AppSession.getInstance().getLastSyncedTimeText(courseId, "conversionQueue"), true,
                1).
                enqueue(new UploadedDocumentsCallback(courseId, lastSyncedTime,
                        0, System.currentTimeMillis()));
    }

    @OnClick(R.id.browse_study_guide_text)
    public void exploreButtonTapped() {
        // The button is made visible only for the study-guide layout, so taps in the default
        // layout are ignored.
        if (exploreButton.getVisibility() != View.VISIBLE) return;

        // Looks up the course using courseId as its folder instance id, then opens it with that
        // course's school id and folder type.
        Course course = RealmManager.getInstance().getFalconClient().getCourseByFolderInstanceId(courseId);

        AppHelpers.openCourse(getContext(), course.getSchoolId(), course.getFolderTypeId(), "");
    }
}
