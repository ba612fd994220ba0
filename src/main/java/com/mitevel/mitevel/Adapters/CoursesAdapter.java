/*
 * Adapter for a ListView of courses that can add one extra last row linking to the archived
 * courses screen. setCourses replaces the list and decides whether that link row appears, and
 * flipEditMode toggles a selection mode that hides the link row and shows check icons instead of
 * arrows. Each cell's CourseViewHolder reads the adapter's shared fields (courses, editMode,
 * showArchivedLink, archivedMode) when it renders and when it is clicked. Tapping a course either
 * toggles its selection or opens its detail screen for a result, and tapping the link row opens
 * the archived list.
 */
package com.mitevel.mitevel.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitevel.mitevel.API.Models.Courses.Course;
import com.mitevel.mitevel.Activities.Courses.ArchivedCoursesActivity;
import com.mitevel.mitevel.Activities.Courses.CourseActivity;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;

import java.util.ArrayList;
import java.util.List;

public class CoursesAdapter extends BaseAdapter {

    /**
     * Request code used when CourseActivity is started for a result, so the host activity can
     * recognise its reply.
     */
    public static final int SEARCH_CODE = 33;

    private List<Course> courses;
    /**
     * Chooses which content count each row shows and is passed on to CourseActivity.
     */
    private boolean archivedMode;
    private boolean showArchivedLink;
    private boolean editMode;

    private Activity context;

    public CoursesAdapter(Activity context, boolean archivedMode) {
        this.context = context;
        courses = new ArrayList<>();
        this.archivedMode = archivedMode;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter until setCourses is called again.
     */
    public synchronized void setCourses(List<Course> courses, boolean showArchivedLink) {
        this.courses.clear();
        this.courses.addAll(courses);
        this.showArchivedLink = showArchivedLink;
        notifyDataSetChanged();
    }

    public void flipEditMode() {
        editMode = !editMode;

        if (!editMode) {
            // Leaving edit mode clears every selection, so the next edit session starts with
            // nothing selected.
            for (Course course : courses) {
                course.setSelected(false);
            }
        }

        notifyDataSetChanged();
    }

    public boolean getEditMode() {
        return editMode;
    }

    /**
     * Returns the internal list itself, so callers see the current selection flags and any change
     * they make alters what the adapter shows.
     */
    public List<Course> getCourses() {
        return courses;
    }

    @Override
    public int getCount() {
        // Example: with 3 courses and the link enabled there are 4 rows, but in edit mode there
        // are 3.
        return (showArchivedLink && !editMode) ? courses.size() + 1 : courses.size();
    }

    @Override
    public Course getItem(int position) {
        // Valid only for positions below courses.size(); the link row's position has no course and
        // would throw.
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CourseViewHolder holder;
        // A new cell gets its holder stored as the view's tag once, and a recycled cell gets it
        // back, so loadData must rewrite every property that any row type changes.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.course_cell, parent, false);
            holder = new CourseViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CourseViewHolder) convertView.getTag();
        }

        holder.loadData(position);
        return convertView;
    }

    /**
     * Inner, not static, so the holder can read the adapter's list and flags directly.
     */
    public class CourseViewHolder {

        @BindView(R.id.course_cell_parent) View parent;
        @BindView(R.id.check_icon) TextView checkIcon;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.subtitle) TextView subtitle;
        @BindView(R.id.arrow_icon) View arrowIcon;
        @BindView(R.id.content_count) TextView contentCount;
        @BindView(R.id.archive_link_divider) View linkDivider;

        @BindColor(R.color.yellow) int yellow;
        @BindColor(R.color.header_black) int headerBlack;
        @BindColor(R.color.dark_gray) int darkGray;
        @BindColor(R.color.green) int green;
        @BindColor(R.color.light_gray) int lightGray;
        @BindColor(R.color.background_light_gray) int backgroundLightGray;
        @BindColor(R.color.white) int white;

        @BindDrawable(R.drawable.gray_border) Drawable grayBorder;

        /**
         * Updated on every loadData because recycled cells move between positions, and cellClicked
         * uses it to find the course.
         */
        private int position;

        public CourseViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        public void loadData(int position) {
            this.position = position;

            // Same condition under which getCount adds the extra row, so this is exactly the link
            // row.
            if (showArchivedLink && !editMode && position == getCount() - 1) {
                name.setText(R.string.archived_courses);
                subtitle.setText(R.string.show_archived_courses);

                contentCount.setVisibility(View.GONE);
                checkIcon.setVisibility(View.GONE);

                // show 'view archived courses' link
                linkDivider.setVisibility(View.VISIBLE);
                arrowIcon.setVisibility(View.VISIBLE);

                // Resets the check icon and background, since a recycled cell may last have shown
                // a selected course.
                restoreDefault();

            } else {
                contentCount.setVisibility(View.VISIBLE);

                // Paints the selected or default background and check icon from the course's
                // current flag.
                renderSelectedMode();

                // show arrow or check icon
                if (editMode) {
                    arrowIcon.setVisibility(View.GONE);
                    checkIcon.setVisibility(View.VISIBLE);
                } else {
                    checkIcon.setVisibility(View.GONE);
                    arrowIcon.setVisibility(View.VISIBLE);
                }

                // highlight the first course
                if (position == 0) {
                    contentCount.setBackgroundColor(yellow);
                    contentCount.setTypeface(MyApplication.getBoldFont());
                    contentCount.setTextColor(headerBlack);
                    subtitle.setTextColor(headerBlack);
                } else {
                    // Every style set on row 0 is set back here, because a cell that showed row 0
                    // may be reused for another position.
                    contentCount.setBackground(grayBorder);
                    contentCount.setTypeface(MyApplication.getNormalFont());
                    contentCount.setTextColor(darkGray);
                    subtitle.setTextColor(darkGray);
                }

                linkDivider.setVisibility(View.GONE);

                Course course = courses.get(position);
                name.setText(course.getName());
                subtitle.setText(course.getSubtitle());

                // Example: in archived mode a course shows getArchivedContentCount, otherwise
                // getUnarchivedContentCount.
                int contentCountValue = archivedMode ? course.getArchivedContentCount() : course.getUnarchivedContentCount();
                contentCount.setText(String.valueOf(contentCountValue));
            }
        }

        @OnClick(R.id.course_cell_parent)
        public void cellClicked() {
            // A position at or beyond courses.size() can only be the link row.
            if (position < courses.size()) {
                Course course = getItem(position);

                if (editMode) {
                    course.setSelected(!course.getSelected());
                    // Repaints only this cell without notifying the adapter, and the flag lives on
                    // the Course, so it survives recycling and is rendered again by loadData.
                    renderSelectedMode();
                } else {
                    Intent intent = new Intent(context, CourseActivity.class);
                    intent.putExtra("courseId", course.getCourseId());
                    intent.putExtra("archivedFlag", archivedMode);
                    context.startActivityForResult(intent, SEARCH_CODE);
                }
            } else {
                Intent intent = new Intent(context, ArchivedCoursesActivity.class);
                context.startActivity(intent);
            }
        }

        /**
         * The position guard keeps the link row from indexing into courses, and an unselected
         * course falls back to the default look.
         */
        private void renderSelectedMode () {
            if (position < courses.size()) {
                Course course = getItem(position);
                if (course.getSelected()) {
                    checkIcon.setTextColor(green);
                    checkIcon.setText(R.string.check_circle_filled);

                    parent.setBackgroundColor(backgroundLightGray);
                } else {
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

}
