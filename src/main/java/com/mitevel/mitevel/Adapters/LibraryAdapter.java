/*
 * Drives the library screen's RecyclerView. In normal mode, row 0 is a header with document and
 * question counts and an add-course button. One row per course follows, and, when the flag is set,
 * a final link row that opens the archived courses screen. Edit mode and archived mode drop the
 * header, so rows map straight onto courses. Outside those modes, the empty-state flag replaces
 * the list with the header plus one empty-state row. getItemCount, getItemViewType,
 * onBindViewHolder and CourseViewHolder.loadData must agree on this layout, and edit-mode
 * selection is reported back to the LibraryFragment.
 */
package com.mitevel.mitevel.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.mitevel.mitevel.API.Models.Courses.Course;
import com.mitevel.mitevel.Activities.Courses.AddCourseActivity;
import com.mitevel.mitevel.Activities.Courses.ArchivedCoursesActivity;
import com.mitevel.mitevel.Activities.Courses.CourseActivity;
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity;
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity;
import com.mitevel.mitevel.Activities.QA.QuestionsLibraryActivity;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Fragments.LibraryFragment;
import com.mitevel.mitevel.R;

import java.util.ArrayList;
import java.util.List;

public class LibraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; CONTENT is
     * the header row.
     */
    public static final int COURSE = 10;
    public static final int CONTENT = 11;
    public static final int EMPTY_SECTION = 12;

    /**
     * Request code used when opening a course or the archived list for a result.
     */
    public static final int SEARCH_CODE = 33;

    private Activity context;
    private LibraryFragment fragment;
    private List<Course> courses;

    /**
     * Ids of the courses ticked in edit mode; whether this list is empty decides if the fragment's
     * archive button is enabled.
     */
    private List<Long> selectedCourses;
    private boolean editMode;
    private boolean archivedMode;

    /**
     * When set, and edit mode is off, one extra row after the courses links to the archived
     * courses screen.
     */
    private boolean showArchivedLink;

    private boolean showEmptyState;

    public LibraryAdapter(Activity context, LibraryFragment fragment, boolean archivedMode) {
        this.context = context;
        this.fragment = fragment;
        courses = new ArrayList<>();
        selectedCourses = new ArrayList<>();
        this.archivedMode = archivedMode;
    }

    /**
     * Replaces the contents of the existing list rather than the reference, so getCourses callers
     * and the holders keep working on the same list object.
     */
    public synchronized void setCourses(List<Course> courses, boolean showArchivedLink) {
        this.courses.clear();
        this.courses.addAll(courses);
        this.showArchivedLink = showArchivedLink;
        notifyDataSetChanged();
    }

    public List<Course> getCourses() {
        return courses;
    }

    public boolean getEditMode() {
        return editMode;
    }

    public void setShowEmptyState(boolean showEmptyState) {
        this.showEmptyState = showEmptyState;
        notifyDataSetChanged();
    }

    /**
     * Redraws only the header row, and only when row 0 really is the header, which is outside edit
     * and archived modes.
     */
    public void updateCount() {
        if (getItemCount() > 0 && getItemViewType(0) == CONTENT) {
            notifyItemChanged(0);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Edit mode wins over the empty state. For example, 3 courses in edit mode give 3 rows,
        // and the empty state gives 2 rows (header and empty cell). Otherwise, 3 courses plus the
        // header plus the archived link give 5.
        if (editMode || archivedMode) {
            return courses.size();
        }
        else if (showEmptyState) {
            return 2;
        }
        else {
            int archivedLinkCount = showArchivedLink ? 1 : 0;
            return courses.size() + 1 + archivedLinkCount;
        }
    }

    public class TopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.library_top_container) View container;

        @BindView(R.id.documents_number) TextView docsNumber;
        @BindView(R.id.questions_number) TextView qaNumber;
        @BindView(R.id.add_course_button) TextView addourseButton;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Counts come from CurrentUser; a signed-out user sees 0 for both.
         */
        public void loadData() {
            if (CurrentUser.get().isLoggedIn()) {
                docsNumber.setText(CurrentUser.get().getMyDocumentsCount());
                qaNumber.setText(CurrentUser.get().getMyQuestionsCount());
            }
            else {
                docsNumber.setText("0");
                qaNumber.setText("0");
            }
        }

        public void toggleAddCourseButtonVisibility(int visibility) {
            addourseButton.setVisibility(visibility);
        }

        /**
         * Signed-out users are sent to the login screen with request code 1 instead of to the
         * add-course screen.
         */
        @OnClick(R.id.add_course_button)
        public void onAddCourseClick() {
            if (CurrentUser.get().isLoggedIn()) {
                context.startActivity(new Intent(context, AddCourseActivity.class));
            }
            else {
                context.startActivityForResult(new Intent(context, LoginSignUpActivity.class), 1);
            }
        }

        @OnClick(R.id.documents_section)
        public void onDocumentsClick() {
            context.startActivity(new Intent(context, MyDocumentsActivity.class));
        }

        @OnClick(R.id.questions_section)
        public void onQuestionsClick() {
            Intent intent = new Intent(context, QuestionsLibraryActivity.class);
            // REORDER_TO_FRONT brings an already running questions screen forward instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        }
    }

    public class EmptyStateViewHolder extends RecyclerView.ViewHolder {
        public EmptyStateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Same login gate as the header's add-course button, but here the login screen is started
         * without expecting a result.
         */
        @OnClick(R.id.add_a_course)
        public void onEmptyClick() {
            if (CurrentUser.get().isLoggedIn()) {
                context.startActivity(new Intent(context, AddCourseActivity.class));
            }
            else {
                context.startActivity(new Intent(context, LoginSignUpActivity.class));
            }
        }

    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.course_cell_parent) View parent;
        @BindView(R.id.check_icon) TextView checkIcon;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.subtitle) TextView subtitle;
        @BindView(R.id.arrow_icon) View arrowIcon;
        @BindView(R.id.content_count) TextView contentCount;
        @BindView(R.id.archive_link_divider) View linkDivider;

        @BindColor(R.color.yellow)              int yellow;
        @BindColor(R.color.header_black)        int headerBlack;
        @BindColor(R.color.dark_gray)           int darkGray;
        @BindColor(R.color.green)               int green;
        @BindColor(R.color.light_gray)          int lightGray;
        @BindColor(R.color.background_light_gray) int backgroundLightGray;
        @BindColor(R.color.white)               int white;

        /**
         * Index into courses for this row. On the archived-link row it equals courses.size(),
         * which cellClicked and renderSelectedMode use to tell the link apart.
         */
        private int coursePosition;

        public CourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void loadData(int position) {
            // Outside edit and archived modes the header takes position 0, so course indexes shift
            // by one. For example, with 3 courses, position 1 maps to course 0 and position 4 maps
            // to index 3, the archived link.
            if (editMode || archivedMode) {
                coursePosition = position;
            }
            else {
                coursePosition = position - 1;
            }

            // The last row is drawn as the archived link when the link flag is set and edit mode
            // is off.
            if (showArchivedLink && !editMode && position == getItemCount() - 1) {
                name.setText(R.string.archived_courses);
                subtitle.setText(R.string.show_archived_courses);

                contentCount.setVisibility(View.GONE);
                checkIcon.setVisibility(View.GONE);
                linkDivider.setVisibility(View.VISIBLE);
                arrowIcon.setVisibility(View.VISIBLE);

                // Resets the tick and background so a recycled holder that last showed a selected
                // course does not carry that look over.
                restoreDefault();
            }
            else {
                contentCount.setVisibility(View.VISIBLE);
                // Selection colours are reapplied on every bind because holders are reused for
                // different courses.
                renderSelectedMode();

                if (editMode) {
                    arrowIcon.setVisibility(View.GONE);
                    checkIcon.setVisibility(View.VISIBLE);
                }
                else {
                    checkIcon.setVisibility(View.GONE);
                    arrowIcon.setVisibility(View.VISIBLE);
                }

                // Only the last course row gets the yellow, bold count with black text; every
                // other row gets a white background, the normal font and dark gray text.
                if (coursePosition == courses.size() - 1) {
                    contentCount.setBackgroundColor(yellow);
                    contentCount.setTypeface(MyApplication.getBoldFont());
                    contentCount.setTextColor(headerBlack);
                    subtitle.setTextColor(headerBlack);
                }
                else {
                    contentCount.setBackgroundColor(white);
                    contentCount.setTypeface(MyApplication.getNormalFont());
                    contentCount.setTextColor(darkGray);
                    subtitle.setTextColor(darkGray);
                }
                linkDivider.setVisibility(View.GONE);

                Course course = courses.get(coursePosition);
                name.setText(course.getName());
                subtitle.setText(course.getSubtitle());
                // Archived mode shows each course's archived content count, otherwise its
                // unarchived count.
                int count = archivedMode ? course.getArchivedContentCount() : course.getUnarchivedContentCount();
                contentCount.setText(String.valueOf(count));
            }
        }

        @OnClick(R.id.course_cell_parent)
        public void cellClicked() {
            // A coursePosition past the end of the list means this is the archived-link row.
            if (coursePosition < courses.size()) {
                Course course = courses.get(coursePosition);
                if (editMode) {
                    // Selection lives both on the Course and in selectedCourses, and the two are
                    // toggled together. Removing with a Long object removes the id value rather
                    // than an index.
                    course.setSelected(!course.getSelected());
                    renderSelectedMode();
                    if (course.getSelected()) {
                        selectedCourses.add(Long.valueOf(course.getCourseId()));
                    }
                    else {
                        selectedCourses.remove(Long.valueOf(course.getCourseId()));
                    }
                    // Tells the fragment whether any course is now selected.
                    toggleArchiveButton();
                }
                else {
                    Intent intent = new Intent(context, CourseActivity.class);
                    intent.putExtra("courseId", course.getCourseId());
                    intent.putExtra("archivedFlag", archivedMode);
                    // Opens the course with its id and the current archived flag, expecting a
                    // result under SEARCH_CODE.
                    context.startActivityForResult(intent, SEARCH_CODE);
                }
            }
            else {
                Intent intent = new Intent(context, ArchivedCoursesActivity.class);
                context.startActivityForResult(intent, SEARCH_CODE);
            }
        }

        @OnLongClick(R.id.course_cell_parent)
        public boolean onLongClick(View view) {
            // A long press outside edit mode switches into edit mode through the fragment;
            // returning false leaves the press unconsumed.
            if (!editMode) {
                editOptionClicked();
            }
            return false;
        }

        private void renderSelectedMode() {
            // Skips the archived-link row, which has no course behind it.
            if (coursePosition < courses.size()) {
                Course course = courses.get(coursePosition);
                if (course.getSelected()) {
                    checkIcon.setTextColor(green);
                    checkIcon.setText(R.string.check_circle_filled);
                    parent.setBackgroundColor(backgroundLightGray);
                }
                else {
                    restoreDefault();
                }
            }
        }

        private void restoreDefault() {
            checkIcon.setTextColor(lightGray);
            checkIcon.setText(R.string.check_circle);
            parent.setBackgroundColor(white);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must match onBindViewHolder's position test. With the empty state on, every non-header
        // row, even in edit mode, gets the empty-state type.
        if (position == 0 && !editMode && !archivedMode) {
            return CONTENT;
        }
        else {
            if (showEmptyState) {
                return EMPTY_SECTION;
            }
            else {
                return COURSE;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case COURSE: {
                View view = inflater.inflate(R.layout.course_cell, parent, false);
                viewHolder = new CourseViewHolder(view);
                break;
            }

            case CONTENT: {
                View view = inflater.inflate(R.layout.library_top_cells, parent, false);
                viewHolder = new TopViewHolder(view);
                break;
            }

            case EMPTY_SECTION: {
                View view = inflater.inflate(R.layout.courses_empty_state, parent, false);
                viewHolder = new EmptyStateViewHolder(view);
                break;
            }
            // An unknown view type yields no holder.
            default: return null;
        }

        return viewHolder;
    }

    /**
     * Leaving edit mode clears every course's selection flag and the id list, so the next edit
     * session starts with nothing ticked; entering it changes no selection.
     */
    public void flipEditMode() {
        editMode = !editMode;

        if (!editMode) {
            for (Course course: courses) {
                course.setSelected(false);
            }
            selectedCourses.clear();
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header's add-course button is shown first and hidden again when the empty state is
        // up, since the empty cell has its own add action.
        if (position == 0 && !editMode && !archivedMode) {
            TopViewHolder viewHolder = (TopViewHolder) holder;
            viewHolder.loadData();
            viewHolder.toggleAddCourseButtonVisibility(View.VISIBLE);
            if (showEmptyState) {
                viewHolder.toggleAddCourseButtonVisibility(View.GONE);
            }
        }
        else if (showEmptyState) {
            // Empty-state rows need no data; the cast only checks that the holder has the expected
            // type.
            EmptyStateViewHolder viewHolder = (EmptyStateViewHolder) holder;
        }
        else {
            CourseViewHolder viewHolder = (CourseViewHolder) holder;
            viewHolder.loadData(position);
        }
    }

    /**
     * The fragment is told first, then flipEditMode switches this adapter into edit mode and
     * rebinds every row.
     */
    private void editOptionClicked() {
        fragment.editOptionClicked(true);
        flipEditMode();
    }

    private void toggleArchiveButton() {
        // Passes true while at least one course id is selected.
        fragment.toggleArchiveButton(!selectedCourses.isEmpty());
    }
}
