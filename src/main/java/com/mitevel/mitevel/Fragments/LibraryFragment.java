/*
 * Shows the signed-in user's courses in a RecyclerView through LibraryAdapter. It shows the
 * unarchived library, or the archived one when the ArchivedMode argument is true. onCreateView
 * builds the adapter and progress dialog, so it must run before the menu, EventBus events or menu
 * actions, which all use them. Choosing the select menu item in selection mode sends the ticked
 * course ids in a bulk archive or unarchive request, shows a blocking progress dialog and leaves
 * selection mode. EventBus events later close the dialog, reload the list and show a snackbar.
 * loadCourses fills courses from CurrentUser, and refreshCourseList hands them to the adapter or
 * switches to the empty state.
 */
package com.mitevel.mitevel.Fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitevel.mitevel.API.Callbacks.Courses.ArchiveCoursesCallback;
import com.mitevel.mitevel.Application.CurrentUser;
import app.dispatch2.RealmManager;
import app.mask.AppUtils;
import com.mitevel.mitevel.Utils.UiUtilsKt;
import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Models.Courses.Course;
import com.mitevel.mitevel.Activities.CameraFirstMainActivity;
import com.mitevel.mitevel.Adapters.LibraryAdapter;
import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.Persistence.Database.CoursesDBManager;
import com.google.android.material.appbar.AppBarLayout;

import androidx.core.content.ContextCompat;
import com.mitevel.mitevel.Models.Events.MyCoursesUpdateEvent;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import androidx.appcompat.app.AppCompatActivity;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import com.afollestad.materialdialogs.MaterialDialog;

public class LibraryFragment extends BaseScreenFragment {

    // region Global Members
    public Unbinder unbinder;
    /**
     * Read once from the ArchivedMode argument and false by default. It picks the course source,
     * menu title, progress text, success text and which bulk request is sent.
     */
    public boolean archivedMode;
    /**
     * Computed by updateArchivedFlag and passed to the adapter with the courses; it stays false in
     * archived mode.
     */
    public boolean hasArchivedContent;
    public LibraryAdapter adapter;
    /**
     * A fresh copy of the current user's archived or unarchived courses, replaced by each
     * loadCourses call.
     */
    public ArrayList courses;
    public AppCompatActivity host;
    public MaterialDialog archiveDialog;
    /**
     * Captured in onCreateOptionsMenu. toggleArchiveButton reads it, so the menu must exist before
     * the adapter reports a tick.
     */
    public Menu optionsMenu;

    @BindView(R.id.parent)
    View parent;
    @BindColor(R.color.primaryBlue)
    int primaryBlue;
    @BindColor(R.color.colorWhite)
    int white;
    @BindString(R.string.library_archive_error)
    String archiveError;
    @BindString(R.string.library_unarchive_error)
    String unarchiveError;
    @BindView(R.id.coursesList)
    RecyclerView coursesList;
    // endregion

    // region Overrides
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This tag is matched against SnackbarEvent screens and passed to every bulk request
        // callback.
        screenName = "LibraryFragment";
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.select_menu, menu);
        optionsMenu = menu;
        if (archivedMode){
            optionsMenu.findItem(R.id.selectMenuItem).setTitle(R.string.menu_unarchive);
        }
        else {
            optionsMenu.findItem(R.id.selectMenuItem).setTitle(R.string.menu_archive);
        }
        // In selection mode the item shows but stays disabled until toggleArchiveButton enables
        // it. Outside selection mode it is hidden.
        if (adapter.getEditMode()){
            optionsMenu.findItem(R.id.selectMenuItem).setVisible(true);
            optionsMenu.findItem(R.id.selectMenuItem).setEnabled(false);
        }
        else {
            optionsMenu.findItem(R.id.selectMenuItem).setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.fragment_library, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        setHasOptionsMenu(true);
        // The hosting activity must be an AppCompatActivity, or this cast throws.
        host = (AppCompatActivity)getActivity();

        if ((host instanceof CameraFirstMainActivity)) {
            setupCameraFirstToolbar(contentView);
        }
        if (getArguments() != null) {
            archivedMode = getArguments().getBoolean("ArchivedMode");
        }
        archivedMode = archivedMode;
        // Courses are loaded before the adapter is built, so its first setCourses call receives
        // them.
        loadCourses();

        FragmentActivity fm = getActivity();

        LibraryAdapter mAdapter = new LibraryAdapter(fm, this, archivedMode);
        adapter = mAdapter;

        adapter.setCourses(courses, false);
        coursesList.setAdapter(adapter);

        coursesList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Replaces the initial list with the database-driven state and the archived-content flag.
        refreshCourseList();

        int archiveDialogMessage = archivedMode ? R.string.progress_unarchiving : R.string.progress_archiving;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // The dialog is indeterminate and the user cannot cancel it, so only code closes it.
        builder.progress(true, 0);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.content(archiveDialogMessage);
        archiveDialog = builder.build();

        return contentView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the bound colours and strings stay set.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The lists can change while the fragment is hidden, so they are reloaded each time it is
        // shown again.
        if (!hidden) {
            loadCourses();
            refreshCourseList();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        handleMenuItem(item.getItemId());
        // Returns false even after handling, so the selection is reported as not consumed.
        return false;
    }

    // region EventBus
    public void onEvent(SnackbarEvent event) {
        // Events tagged for other screens are ignored. screenName is the same tag given to the
        // ArchiveCoursesCallback of each bulk request.
        if (event.getScreen().equals(screenName)) {
            archiveDialog.dismiss();
            AppUtils.showSuccessSnackbar(parent, event.getMessage());
        }
    }

    public void onEvent(MyCoursesUpdateEvent event) {
        // Only update status 1 triggers a reload; other statuses are ignored.
        if (event.getUpdateStatus() == 1) {
            loadCourses();
            refreshCourseList();
            updateArchivedFlag();
            // The success snackbar appears only if this fragment's progress dialog was showing,
            // and its text follows the mode.
            if (archiveDialog.isShowing()) {
                archiveDialog.dismiss();
                int success = archivedMode ? R.string.library_unarchive_success : R.string.library_archive_success;
                AppUtils.showSuccessSnackbar(parent, getString(success));
            }
        }
    }

    public void onEvent(String status) {
        int ARCHIVED_COUNT_EVENT = 11;
        if (status.equals("LIBRARY_COUNT_UPDATED") && isVisible()) {
            LibraryAdapter adapter = this.adapter;
            // Refreshes only the first row, and only when the adapter has rows and the first has
            // view type 11.
            if (adapter.getItemCount() > 0 && adapter.getItemViewType(0) == ARCHIVED_COUNT_EVENT) {
                adapter.notifyItemChanged(0);
            }
        }
    }
    // endregion

    // region Methods
    public final void updateActionBar(boolean selectionMode){
        ActionBar actionBar = host.getSupportActionBar();
        TextView titleText = host.findViewById(R.id.toolbarLibraryText);
        host.setTitle("");
        // Selection mode gives a blue bar and status bar, a white title and an up arrow.
        if (selectionMode) {
            titleText.setText(R.string.menu_select);
            titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite));
            actionBar.setBackgroundDrawable(new ColorDrawable(primaryBlue));
            UiUtilsKt.setStatusBarColor(requireActivity(), primaryBlue);
            actionBar.show();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        else {
            titleText.setText(archivedMode ? R.string.menu_archived_library : R.string.menu_library);
            titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
            actionBar.setBackgroundDrawable(new ColorDrawable(white));
            UiUtilsKt.setStatusBarColor(requireActivity(), white);
            // Leaving selection mode flips the adapter's edit mode here. In archived mode the up
            // arrow stays, because home then closes the activity.
            adapter.flipEditMode();
            if (!archivedMode){
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
        // Rebuilds the menu through onCreateOptionsMenu, so the select item's visibility and title
        // match the new state.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Called by the adapter's edit option before it flips its mode.
     */
    public void editOptionClicked(boolean selectionMode) {
        updateActionBar(selectionMode);
    }

    /**
     * Called by the adapter whenever a course is ticked or unticked.
     */
    public void toggleArchiveButton(boolean enabled) {
        optionsMenu.findItem(R.id.selectMenuItem).setEnabled(enabled);
    }

    public final void handleMenuItem(int itemId) {
        switch (itemId) {
            case android.R.id.home:
                // Home leaves selection mode in the main library. In archived mode it leaves
                // selection mode if active; otherwise it closes the activity.
                if (!archivedMode){
                    updateActionBar(false);
                }
                else {
                    if (adapter.getEditMode()){
                        updateActionBar(false);
                    }
                    else {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.selectMenuItem:
                ArrayList<Long> idsToBeUpdated = new ArrayList<>();
                ArrayList<Course> courses = (ArrayList<Course>) adapter.getCourses();
                for (Course course : courses) {
                    if (course.getSelected()){
                        // Courses without a positive id are sent as -1. For example, ticked ids
                        // 12, 0 and 7 give [12, -1, 7].
                        if (course.getCourseId() > 0) {
                            idsToBeUpdated.add(course.getCourseId());
                        } else {
                            idsToBeUpdated.add((long) -1);
                        }
                    }
                }
                // With nothing ticked, no request is sent, no dialog appears and selection mode is
                // kept.
                if (idsToBeUpdated.isEmpty()) {
                    break;
                }
                // Closed by a type 1 MyCoursesUpdateEvent or by a SnackbarEvent for this
                // screen.
                archiveDialog.show();
                if (archivedMode){
                    // The same error string is given for both message arguments of the callback.
                    RestClient.getInstance().getCoursesService().bulkUnarchiveCourses(CurrentUser.get().getUserInformation().getUserId(), idsToBeUpdated, 1).enqueue
                            (new ArchiveCoursesCallback(screenName, unarchiveError,
                                                unarchiveError));
                }
                else {
                    RestClient.getInstance().getCoursesService().bulkArchiveCourses(CurrentUser.get().getUserInformation().getUserId(), idsToBeUpdated).enqueue
                            (new ArchiveCoursesCallback(screenName, archiveError,
                                                archiveError));
                }
                // Selection mode ends at once, before the request completes.
                updateActionBar(false);
                break;
        }
    }

    public final void loadCourses() {
        if (archivedMode){
            // Copies the user's list into a new ArrayList, so later changes to that source list
            // are not seen through this field.
            courses = new ArrayList<>(CurrentUser.get().getArchivedCourses());
        }
        else {
            courses = new ArrayList<>(CurrentUser.get().getUnarchivedCourses(true));
        }
    }

    public final void updateArchivedFlag(){
        // Only the main library checks for archived content. The flag is true with two or more
        // archived courses, or exactly one whose archived content count is above zero. For
        // example, one course with count 0 gives false, and one with count 3 gives true.
        boolean archive = false;
        if (!archivedMode) {
            List<Course> courses = CurrentUser.get().getArchivedCourses();
            if (courses.size() > 1 || courses.size() == 1 && courses.get(0).getArchivedContentCount() > 0) {
                archive = true;
            }
        }
        hasArchivedContent = archive;
    }

    private void setupCameraFirstToolbar(View contentView) {
        AppBarLayout actionBarView = contentView.findViewById(R.id.actionBarView);
        // Used only for CameraFirstMainActivity hosts: the layout's own toolbar is shown, titled
        // as the library and installed as the support action bar.
        actionBarView.setVisibility(View.VISIBLE);
        Toolbar myToolbar = actionBarView.findViewById(R.id.toolbar);
        TextView text = myToolbar.findViewById(R.id.toolbarLibraryText);
        text.setText(getString(R.string.menu_library));
        text.setVisibility(View.VISIBLE);
        host.setSupportActionBar(myToolbar);
    }

    public final void refreshCourseList(){
        // Emptiness is judged from the database, not from the courses field.
        CoursesDBManager db = RealmManager.getInstance().getFalconClient();
        List<Course> unarchivedCourses = db.getUnarchivedCourses(true);
        // A side counts as empty when it has no courses, or exactly one course whose content count
        // is zero; && binds before ||.
        boolean unarchivedEmpty = unarchivedCourses.isEmpty() || unarchivedCourses.size() == 1 &&
                unarchivedCourses.get(0).getUnarchivedContentCount() == 0;
        List<Course> archivedCourses = db.getArchivedCourses();
        boolean archivedEmpty = archivedCourses.isEmpty() || archivedCourses.size() == 1 &&
                archivedCourses.get(0).getArchivedContentCount() == 0;

        // The list is shown only for a logged-in user with at least one non-empty side. For
        // example, one unarchived course with count 0 and no archived courses gives the empty
        // state.
        if (CurrentUser.get().isLoggedIn() && !(unarchivedEmpty && archivedEmpty)) {
            updateArchivedFlag();
            adapter.setShowEmptyState(false);
            adapter.notifyDataSetChanged();
            // Every caller runs loadCourses first, so the courses handed over here are current.
            adapter.setCourses(courses, hasArchivedContent);
        }
        else {
            adapter.setShowEmptyState(true);
            adapter.notifyDataSetChanged();
        }
    }
    //endregion
}
