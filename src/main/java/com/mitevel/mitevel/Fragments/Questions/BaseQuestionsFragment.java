/*
 * Base for fragments that list saved questions in a ListView with an empty-state view and a search
 * button. onCreate reads courseId and archived from the arguments. onCreateView binds the views,
 * lets the subclass build its adapter through initAdapter and prepares a blocking progress dialog.
 * onDestroyView releases the bindings. loadQuestions requests the current course's questions from
 * the server, but only while the session has pending items.
 */
package com.mitevel.mitevel.Fragments.Questions;

import com.mitevel.mitevel.Application.CurrentUser;

import R.AppHelpers;

import com.mitevel.mitevel.Utils.TimeUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.Fragments.BaseScreenFragment;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Fonts.MiteVelIcon;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joanzapata.iconify.IconDrawable;

import com.mitevel.mitevel.API.Callbacks.Library.SavedQuestionsCallback;

import listeners.SearchFabLongClickListener;


import prefs.UserPrefs;
import com.afollestad.materialdialogs.MaterialDialog;

public abstract class BaseQuestionsFragment extends BaseScreenFragment {
    /**
     * False unless the "archived" argument is true; CourseQuestionsFragment passes it to its
     * adapter.
     */
    public boolean archived;
    /**
     * -2 when there are no arguments or no "courseId" key. loadQuestions treats -2 as all courses
     * and sends 0 as -1.
     */
    public long courseId;
    public MaterialDialog dialog;
    @BindView(R.id.empty_questions)
    View noQuestions;
    @BindView(R.id.empty_questions_subtitle)
    TextView noQuestionsSubtitle;
    @BindView(R.id.empty_questions_text)
    TextView noQuestionsText;
    @BindView(R.id.my_questions)
    ListView myQuestions;
    @BindView(R.id.search_fab)
    FloatingActionButton searchFab;
    /**
     * String resource that subclasses set before onCreateView, which shows it in noQuestionsText.
     */
    public int emptyTextRes;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.courseId = -2;
        if (getArguments() != null) {
            this.courseId = getArguments().getLong("courseId", -2);
            this.archived = getArguments().getBoolean("archived", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_my_questions, viewGroup, false);
        // The returned Unbinder is kept for onDestroyView, which releases the bound views through
        // it.
        this.unbinder = ButterKnife.bind((Object) this, inflate);
        this.searchFab.setImageDrawable(new IconDrawable(getActivity(), MiteVelIcon.ch_search).colorRes(R.color.white).actionBarSize());
        this.searchFab.setOnLongClickListener(new SearchFabLongClickListener(this));
        // initAdapter runs after binding, so subclasses can use myQuestions and the other bound
        // views inside it.
        initAdapter();
        this.noQuestionsText.setText(this.emptyTextRes);
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity());
        dialogBuilder.progress(true, 0);
        dialogBuilder.content(R.string.dialog_uploading);
        // Neither back nor an outside touch closes the dialog, so code must dismiss it, as
        // CourseQuestionsFragment does on "savedQuestionsProcessed".
        dialogBuilder.cancelable(false);
        dialogBuilder.canceledOnTouchOutside(false);
        this.dialog = dialogBuilder.build();
        return inflate;
    }

    public abstract void initAdapter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @OnClick({R.id.search_fab})
    public void onSearchFabClicked() {
        AppHelpers.openSearchTab(requireContext());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getActivity().invalidateOptionsMenu();
        }
    }

    public final void loadQuestions() {
        boolean allEntities;
        String formatMillisChicago;
        AppSession instance = AppSession.getInstance();
        instance.getClass();
        if (AppSession.hasPendingItems()) {
            long j = this.courseId;
            // Example: courseId 0 is sent as -1 with flag 0. courseId -2 is sent as -2 with
            // allEntities true (flag 1). courseId 7 goes out unchanged with flag 0.
            if (j == 0) {
                j = -1;
            }
            if (j == -2) {
                allEntities = true;
            } else {
                allEntities = false;
            }
            // Tests the field, not j, so a courseId of 0 still reads the per-course sync text for
            // id 0.
            if (this.courseId == -2) {
                formatMillisChicago = TimeUtils.getFormattedDate(UserPrefs.getInstance().preferences.getLong("SavedQuestionsCoursesSyncedTime", 1L));
            } else {
                AppSession instance2 = AppSession.getInstance();
                long j2 = this.courseId;
                instance2.getClass();
                formatMillisChicago = AppSession.getLastSyncedTimeText(j2, "question");
            }
            // The callback receives the original courseId rather than j, plus the same flag and
            // sync text as the request.
            RestClient.getInstance().getCoursesService().getQuestionsInCourse(CurrentUser.get().getUserInformation().getUserId(), j, "question", allEntities ? 1 : 0, 0, formatMillisChicago, true).enqueue(new SavedQuestionsCallback(this.courseId, allEntities ? 1 : 0, formatMillisChicago, 0, System.currentTimeMillis()));
        }
    }
}
