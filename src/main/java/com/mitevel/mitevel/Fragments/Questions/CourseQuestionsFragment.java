/*
 * Shows the saved questions of one course on top of BaseQuestionsFragment, or of all courses when
 * courseId is not positive. For a positive courseId it swaps the empty-state texts, shows the
 * explore button and hides the search button. It stays registered with EventBus while its view
 * exists. It reloads on resume and on the "savedQuestionsProcessed" and "questionsArchivedSuccess"
 * events.
 */
package com.mitevel.mitevel.Fragments.Questions;

import com.mitevel.mitevel.Application.CurrentUser;


import R.AppHelpers;

import app.util.CommonUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Models.Courses.Course;
import com.mitevel.mitevel.Adapters.QA.CourseQuestionsAdapter;
import com.mitevel.mitevel.R;

import app.dispatch2.RealmManager;

import com.mitevel.mitevel.API.Callbacks.Courses.GetCoursesCallback;

import app.mask.AppUtils;
import de.greenrobot.event.EventBus;

public class CourseQuestionsFragment extends BaseQuestionsFragment {
    public CourseQuestionsAdapter adapter;
    /** The course screen's edit mode, as CourseTabsAdapter sets it when the course leaves editing. */
    public boolean editMode;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
    @BindView(R.id.exploreButton)
    CardView exploreButton;
    @BindView(R.id.main_parent)
    View parent;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set after super.onCreate and before onCreateView, where the base class reads it.
        this.emptyTextRes = R.string.my_questions_no_questions_text;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Runs after the base class sets noQuestionsText from emptyTextRes, so for positive ids
        // these texts replace it.
        if (this.courseId > 0) {
            this.noQuestionsText.setText(getString(R.string.empty_course_questions_text));
            this.noQuestionsSubtitle.setText(getString(R.string.ask_a_question));
            // exploreButtonTapped acts only while the button is in this state.
            this.exploreButton.setVisibility(View.VISIBLE);
            this.searchFab.hide();
        }
        // Matched by EventBus.getDefault().unregister(this) in onDestroyView; keep the two paired.
        EventBus.getDefault().register(this);
        return onCreateView;
    }

    @Override
    public final void initAdapter() {
        // With a positive courseId the adapter gets no search button, matching the hidden one;
        // otherwise it gets searchFab.
        if (this.courseId > 0) {
            this.adapter = new CourseQuestionsAdapter(this, this.noQuestions, this.courseId, this.archived, null);
        } else {
            this.adapter = new CourseQuestionsAdapter(this, this.noQuestions, this.courseId, this.archived, this.searchFab);
        }
        this.myQuestions.setAdapter(this.adapter);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the adapter's list and the menu first. loadQuestions then sends the server
        // request, which runs only while the session has pending items.
        this.adapter.loadQuestions();
        getActivity().invalidateOptionsMenu();
        loadQuestions();
    }

    @OnClick({R.id.exploreButtonInstructions})
    public void exploreButtonTapped() {
        if (this.exploreButton.getVisibility() == View.VISIBLE) {
            // getCourseByFolderInstanceId must return a course here, since its fields are read
            // without a null check.
            Course course = RealmManager.getInstance().getFalconClient().getCourseByFolderInstanceId(this.courseId);
            AppHelpers.openCourse(getContext(), course.getSchoolId(), course.getFolderTypeId(), "");
        }
    }

    /**
     * EventBus delivers posted String events here by the onEvent method name; any other string is
     * ignored.
     */
    public void onEvent(String event) {
        if (event.equals("savedQuestionsProcessed")) {
            this.adapter.loadQuestions();
            getActivity().invalidateOptionsMenu();
            // The snackbar appears only when the upload dialog was open, so a refresh without an
            // upload stays silent.
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
                AppUtils.showSuccessSnackbar(this.parent, getString(this.archived ? R.string.uploaded_question_archived : R.string.uploaded_question_submitted));
            }
        } else if (event.equals("questionsArchivedSuccess")) {
            // Reloads the questions, then refreshes the course list through a new
            // GetCoursesCallback.
            loadQuestions();
            RestClient.getInstance().getCoursesService().getMyCourses(CurrentUser.get().getUserInformation().getUserId(), 0, 1, 25, CommonUtils.getCoursesSyncedTimeText()).enqueue(new GetCoursesCallback(0));
        }
    }
}
