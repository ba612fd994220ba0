/*
 * Supplies a list widget with the categorized, unarchived courses read from the local database,
 * showing each course as a name and subtitle row. The list is filled in the constructor and can be
 * refreshed with resyncWithDb. getItem turns the chosen course into a CourseTag built from its
 * folder type id, name and subtitle. Row views are recycled, with each row's holder stored as the
 * view's tag.
 */
package com.mitevel.mitevel.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevel.mitevel.API.Models.Courses.Course;
import com.mitevel.mitevel.API.Models.Courses.CourseTag;
import com.mitevel.mitevel.Persistence.Database.DatabaseManager;
import com.mitevel.mitevel.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCoursesAdapter extends BaseAdapter {

    private Context context;

    private List<Course> courses;

    public SelectCoursesAdapter(Context context) {
        courses = new ArrayList<>();
        // resyncWithDb reads only from the database, so it can run before context is assigned;
        // getView is what needs context.
        resyncWithDb();
        this.context = context;
    }

    public void resyncWithDb() {
        courses.clear();
        // The list is cleared and refilled in place, then the widget is told to redraw.
        courses.addAll(DatabaseManager.get().getCoursesDBManager().getCategorizedUnarchivedCourses());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public CourseTag getItem(int position) {
        Course course = courses.get(position);
        // A new CourseTag is built on each call, so callers receive a separate object, not the
        // Course itself.
        return new CourseTag(course.getFolderTypeId(), course.getName(), course.getSubtitle());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectCourseViewHolder viewHolder;

        // Only a fresh row is inflated and bound; a recycled row reuses the holder saved in its
        // tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.select_course_cell, parent, false);
            viewHolder = new SelectCourseViewHolder(convertView);

            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (SelectCourseViewHolder) convertView.getTag();
        }

        viewHolder.loadData(position);

        return convertView;
    }

    public class SelectCourseViewHolder {

        @BindView(R.id.name) TextView name;
        @BindView(R.id.subtitle) TextView subtitle;

        public SelectCourseViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        public void loadData(int position) {
            // The position indexes courses directly, since this adapter has no header or extra
            // rows.
            Course course = courses.get(position);
            name.setText(course.getName());
            subtitle.setText(course.getSubtitle());
        }
    }
}
