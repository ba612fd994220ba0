/*
 * Lists the user's own uploaded documents and an upload-reward progress panel. It fixes the tag,
 * empty message, courseId and layout before the base onCreateView, fills the panel from saved
 * preferences, and on resume requests reward stats and, when items are pending, the
 * uploaded-documents conversion queue. EventBus string events resync the adapter or redraw the
 * panel.
 */
package com.mitevel.mitevel.Fragments.Documents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Services.CoursesService;
import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Fonts.MiteVelIcon;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joanzapata.iconify.IconDrawable;

import java.util.ArrayList;

import com.mitevel.mitevel.Adapters.Documents.MyDocumentsAdapter;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.API.Callbacks.Library.UploadedDocumentsCallback;
import com.mitevel.mitevel.API.Callbacks.UnlocksUploadsStatsCallback;
import prefs.UserPrefs;
import com.mitevel.mitevel.Utils.TimeUtils;

public class MyDocumentsFragment extends BaseDocumentsFragment {

    public MyDocumentsAdapter myDocsAdapter;

    @BindView(R.id.uploaded_documents_in_progress)
    TextView documentsInProgress;

    @BindView(R.id.uploaded_documents_until_reward)
    TextView documentsUntilReward;

    @BindView(R.id.open_search)
    FloatingActionButton uploadDocs;

    @BindView(R.id.upload_stats)
    View uploadStats;

    @BindView(R.id.num_in_progress)
    TextView numInProgress;

    @BindView(R.id.num_until_next_reward)
    TextView numUntilReward;

    @BindString(R.string.next_free_unlocks_str)
    String nextFreeUnlocksStr;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set here rather than in onCreate because the base onCreateView reads all four; courseId
        // is forced to -2 whatever the arguments held.
        documentsTag = "My Documents";
        emptyMessageRes = R.string.empty_my_docs;
        courseId = -2;
        layoutRes = R.layout.my_documents_layout;

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Needs the bound panel views, so it runs only after super has bound them.
        updateUploadStats();

        uploadDocs.setImageDrawable(new IconDrawable(getActivity(), MiteVelIcon.ch_upload)
                .colorRes(R.color.white));

        return view;
    }

    @Override
    public final void createAdapter() {
        // Disables options-menu contributions from this fragment.
        setHasOptionsMenu(false);
        myDocsAdapter = new MyDocumentsAdapter(this, emptyMyDocs);
        documentsList.setAdapter(myDocsAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();

        RestClient.getInstance().getUserService().fetchUnlocksUploadsStats().
                enqueue(new UnlocksUploadsStatsCallback());

        myDocsAdapter.resyncWithDb();
        getActivity().invalidateOptionsMenu();

        // Unlike the course screen this skips fetchDocuments and asks only for the conversion
        // queue, using the uploaded-documents sync time whose preference default is 1.
        if (AppSession.getInstance().hasPendingItems()) {
            String lastSyncedTime = TimeUtils.getFormattedDate(
                    UserPrefs.getInstance().preferences.getLong("UploadedDocumentsSyncedTime", 1));
            CoursesService service  = RestClient.getInstance().getCoursesService();
            service.getUploadedDocsInCourse(CurrentUser.get().getUserInformation().getUserId(), courseId, "conversionQueue",
                    1,
                    0, lastSyncedTime, true, 1).
                    enqueue(new UploadedDocumentsCallback(courseId, lastSyncedTime,
                            0, System.currentTimeMillis()));
        }
    }

    /**
     * Runs only between registration in onCreateView and unregistration in onDestroyView, so the
     * bound views it touches exist.
     */
    public void onEvent(String event) {
        if (event.equals("UploadedDocumentsUpdated")) {
            myDocsAdapter.resyncWithDb();
            getActivity().invalidateOptionsMenu();
        } else if (event.equals("UPLOAD_STATS_UPDATED")) {
            updateUploadStats();
        }
    }

    /**
     * Casts the host, so this fragment must be hosted by a MyDocumentsActivity or a click throws
     * ClassCastException.
     */
    @OnClick(R.id.open_search)
    public void uploadDocument() {
        ((MyDocumentsActivity) getActivity()).startUploadFlow();
    }

    public final void updateUploadStats() {
        int documentsNeeded =
                UserPrefs.getInstance().preferences.getInt("documentsNeededForUnlocks", 0);

        // Example: documentsNeeded 3, documentsSubmitted 2 and unlocksReward 5 show 2 in progress,
        // 3 until the reward and the reward string formatted with 5; documentsNeeded 0 or below
        // hides the panel.
        if (documentsNeeded > 0) {
            numInProgress.setText(String.valueOf(UserPrefs.getInstance().
                    preferences.getInt("documentsSubmitted", 0)));
            numUntilReward.setText(String.valueOf(documentsNeeded));

            int unlocksReward =
                    UserPrefs.getInstance().preferences.getInt("unlocksReward", 0);
            documentsUntilReward.setText(String.format(nextFreeUnlocksStr, unlocksReward));
            uploadStats.setVisibility(View.VISIBLE);
        } else {
            uploadStats.setVisibility(View.GONE);
        }
    }
}
