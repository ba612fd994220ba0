/*
 * Provides the shared lifecycle for document-list screens. Subclasses choose layoutRes,
 * emptyMessageRes and documentsTag; onCreateView then inflates that layout, binds views with
 * ButterKnife, registers with EventBus and calls the createAdapter hook before building three
 * modal dialogs. onDestroyView undoes the binding and the EventBus registration, so events reach
 * onEvent only while the view exists. fetchDocuments requests documents for courseId, and onEvent
 * closes the dialogs and shows a snackbar when a ScreenMessageEvent names this screen's tag.
 */
package com.mitevel.mitevel.Fragments.Documents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Services.CoursesService;
import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.Fragments.BaseScreenFragment;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Fonts.MiteVelIcon;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joanzapata.iconify.IconDrawable;

import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.API.Callbacks.Library.MyDocumentsCallback;
import de.greenrobot.event.EventBus;
import events.ScreenMessageEvent;
import R.AppHelpers;
import prefs.UserPrefs;
import app.mask.AppUtils;
import com.mitevel.mitevel.Utils.TimeUtils;
import com.afollestad.materialdialogs.MaterialDialog;

public abstract class BaseDocumentsFragment extends BaseScreenFragment {

    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.documents_list)
    ListView documentsList;

    /**
     * Default layout; subclasses may replace it before onCreateView runs, and several steps below
     * branch on whether it still holds this value.
     */
    public int layoutRes = R.layout.course_documents_layout;
    /**
     * Must be set to a string resource before onCreateView, which passes it to setText; the
     * default 0 is not a valid resource id.
     */
    public int emptyMessageRes;

    @BindView(R.id.empty_my_documents)
    View emptyMyDocs;

    @BindView(R.id.empty_my_documents_picture)
    ImageView emptyMyDocsPicture;

    @BindView(R.id.no_documents_message)
    TextView noDocumentsMessage;


    public String documentsTag;
    public FloatingActionButton fab;
    public long courseId;
    public boolean archived;

    public Unbinder unbinder;

    public MaterialDialog loadingDialog;

    public MaterialDialog progressDialog;

    public MaterialDialog uploadDialog;


    @BindString(R.string.load_fail)
    String loadFail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        courseId = -2;
        if (getArguments() != null) {
            courseId = getArguments().getLong("courseId", -2);
            archived = getArguments().getBoolean("archived", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(layoutRes, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Paired with the unregister in onDestroyView; the onEvent handlers touch bound views, so
        // they must only run while the view exists.
        EventBus.getDefault().register(this);

        emptyMyDocsPicture.setImageResource(R.drawable.empty_my_documents_picture);
        noDocumentsMessage.setText(emptyMessageRes);


        // Only the default course layout gets the visible no-content text and the search FAB; for
        // any other layout fab is not assigned here before createAdapter runs.
        if (layoutRes == R.layout.course_documents_layout) {
            view.findViewById(R.id.no_content_text).setVisibility(View.VISIBLE);
            fab = view.findViewById(R.id.open_search);

            fab.setImageDrawable(new IconDrawable(getActivity(), MiteVelIcon.ch_search).
                    colorRes(R.color.white).actionBarSize());
        }

        // Called after binding so subclasses can hand documentsList, emptyMyDocs and fab to their
        // adapters.
        createAdapter();

        MaterialDialog.Builder loadingDialogBuilder = new MaterialDialog.Builder(getActivity());
        loadingDialogBuilder.title(R.string.loading);
        loadingDialogBuilder.progress(true, 0);
        loadingDialogBuilder.cancelable(false);
        loadingDialogBuilder.canceledOnTouchOutside(false);
        loadingDialog = loadingDialogBuilder.build();

        MaterialDialog.Builder progressDialogBuilder = new MaterialDialog.Builder(getActivity());
        progressDialogBuilder.content(R.string.usually_takes_a_few_minutes);
        progressDialogBuilder.title(R.string.entitlement_dialog_assigning);
        progressDialogBuilder.progress(false, 100);
        progressDialogBuilder.cancelable(false);
        progressDialogBuilder.canceledOnTouchOutside(false);
        progressDialog = progressDialogBuilder.build();
        progressDialog.getContentView().setLineSpacing(0, 1.618f);

        MaterialDialog.Builder uploadDialogBuilder = new MaterialDialog.Builder(getActivity());
        uploadDialogBuilder.title(archived ? R.string.uploading_to_archive :
                R.string.uploading_to_study_guide);
        uploadDialogBuilder.progress(true, 0);
        uploadDialogBuilder.cancelable(false);
        uploadDialogBuilder.canceledOnTouchOutside(false);
        uploadDialog = uploadDialogBuilder.build();


        return view;
    }

    /**
     * Optional because not every layout has an open_search view; the binding attaches this handler
     * only when it finds one.
     */
    @Optional
    @OnClick(R.id.open_search)
    public void onFabClicked() {
        AppHelpers.openSearchTab(requireContext());
    }



    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Hook that must create the list adapter and set it on documentsList; invoked once per
     * onCreateView.
     */
    public abstract void createAdapter();

    public final void fetchDocuments() {
        // Does nothing unless the session reports pending items.
        if (!AppSession.getInstance().hasPendingItems()) return;

        // courseId 0 is sent as -1; every other id, including -2, is sent unchanged.
        long queryId = courseId == 0 ? -1 : courseId;

        int folderTypeId;
        // Example: courseId -2 gives queryId -2, folderTypeId 1 and a sync time formatted from the
        // saved preference, whose default is 1; courseId 0 gives queryId -1, folderTypeId 0 and
        // the session's document sync text.
        if (courseId == -2) {
            folderTypeId = 1;
        } else {
            folderTypeId = 0;
        }

        String lastSyncedTime = courseId == -2 ?
                TimeUtils.getFormattedDate(UserPrefs.getInstance().preferences.getLong("SavedDocumentsCoursesSyncedTime", 1)) :
                AppSession.getInstance().getLastSyncedTimeText(courseId, "document");
        CoursesService service = RestClient.getInstance().getCoursesService();

        service.getDocsInCourse(CurrentUser.get().getUserInformation().getUserId(), queryId, "document", folderTypeId,
                0,
                lastSyncedTime, true)
               .enqueue(new MyDocumentsCallback(courseId, folderTypeId, lastSyncedTime, 0, System.currentTimeMillis()));
    }


    /**
     * Delivered by EventBus for ScreenMessageEvent; it calls dismiss on all three dialogs whether
     * or not each is showing.
     */
    public void onEvent(ScreenMessageEvent event) {
        if (event.screen.equals(documentsTag)) {
            loadingDialog.dismiss();
            progressDialog.dismiss();
            uploadDialog.dismiss();

            AppUtils.showSuccessSnackbar(parent, event.message);
        }
    }


}
