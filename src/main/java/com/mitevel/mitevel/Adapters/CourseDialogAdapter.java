/*
 * Backs a course-picking dialog list whose rows are headers, courses and one final add-course row,
 * all held in a single tags list. setCourseLists builds that list, with placeholder CourseTag
 * entries at the header positions and at the end, and records where the headers sit.
 * onBindViewHolder and processClick then tell the kinds of row apart only by comparing positions
 * with the two header fields and with the last index. Clicking a course flips its status between 0
 * and 1, markPendingAsAdded turns every 1 into 2, and getAllTags hands the live list, placeholders
 * included, back to the caller.
 */
package com.mitevel.mitevel.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
// The support RecyclerView: material-dialogs 0.9 (Builder.adapter) hosts this adapter in its own support RecyclerView.
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.joanzapata.iconify.widget.IconTextView;

import com.mitevel.mitevel.API.Models.Courses.CourseTag;
import android.app.Activity;
import com.mitevel.mitevel.Activities.Courses.AddCourseActivity;
import com.mitevel.mitevel.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CourseDialogAdapter extends RecyclerView.Adapter
{

    public final Activity activity;
    public ActivityResultLauncher resultLauncher;
    public final ArrayList tags;
    /**
     * Both header fields are -1 when their section is empty, so no bound position ever matches
     * them.
     */
    public int myCoursesHeaderPosition;
    public int otherCoursesHeaderPosition;

    public CourseDialogAdapter(Activity activity)
    {
        this.activity = activity;
        tags = new ArrayList();
    }

    /** A course_cell row, bound by CourseDialogAdapter$CoursesViewHolder_ViewBinding. */
    public static final class CoursesViewHolder extends RecyclerView.ViewHolder
    {
        public final CourseDialogAdapter adapter;
        public View parent;
        public TextView title;
        public TextView description;
        public TextView sectionTitle;
        public View courseCell;
        public IconTextView addIcon;
        public TextView addCourseButton;
        public View divider;
        public int white;
        public int lightBlue;
        public int green;
        public int gray;
        public int selectedGray;
        public int lightGray;

        public CoursesViewHolder(CourseDialogAdapter adapter, View view)
        {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }

        // The add row opens AddCourseActivity; a course row toggles between 0 (not chosen) and 1 (chosen).
        public final void processClick()
        {
            int position = getAdapterPosition();
            // getAdapterPosition gives -1 while the row is not laid out or is being removed;
            // header rows do nothing when clicked.
            if(position < 0 || position == adapter.myCoursesHeaderPosition || position == adapter.otherCoursesHeaderPosition)
            {
                return;
            }
            // The last index is always the add row, because setCourseLists appends it after both
            // sections.
            if(position == adapter.tags.size() - 1)
            {
                Intent intent = new Intent(adapter.activity, AddCourseActivity.class);
                // Request code 1, as in FormUtils.getNoCoursesDialog.
                adapter.activity.startActivityForResult(intent, 1);
                return;
            }
            CourseTag tag = (CourseTag)adapter.tags.get(position);
            // A status of 2, set by markPendingAsAdded, matches neither branch, so such a course
            // can no longer be toggled, though its row is still redrawn.
            if(tag.getStatus() == 0)
            {
                tag.setStatus(1);
            } else
            if(tag.getStatus() == 1)
            {
                tag.setStatus(0);
            }
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, including the header and add-row
     * placeholders, so callers must skip those entries, and any change they make shows up in the
     * dialog.
     */
    public final List<CourseTag> getAllTags()
    {
        return tags;
    }

    @Override
    public final int getItemCount()
    {
        return tags.size();
    }

    @Override
    public final long getItemId(int position)
    {
        // Ids are just positions, so they change whenever setCourseLists rebuilds the list.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        CoursesViewHolder holder = (CoursesViewHolder)viewHolder;
        CourseDialogAdapter adapter = holder.adapter;
        // Each branch sets the parts it uses,
        // because holders are recycled across header, course and add rows.
        if(holder.getAdapterPosition() == adapter.myCoursesHeaderPosition || holder.getAdapterPosition() == adapter.otherCoursesHeaderPosition)
        {
            holder.parent.setBackgroundColor(holder.gray);
            holder.addCourseButton.setVisibility(View.GONE);
            holder.courseCell.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.sectionTitle.setVisibility(View.VISIBLE);
            int titleRes;
            if(holder.getAdapterPosition() == adapter.myCoursesHeaderPosition)
            {
                titleRes = R.string.my_courses;
            } else
            {
                titleRes = R.string.other_courses;
            }
            holder.sectionTitle.setText(titleRes);
        } else
        if(holder.getAdapterPosition() == adapter.tags.size() - 1)
        {
            holder.parent.setBackgroundColor(holder.white);
            holder.courseCell.setVisibility(View.GONE);
            holder.sectionTitle.setVisibility(View.GONE);
            holder.addCourseButton.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else
        {
            holder.addCourseButton.setVisibility(View.GONE);
            holder.sectionTitle.setVisibility(View.GONE);
            holder.courseCell.setVisibility(View.VISIBLE);
            holder.title.setText(((CourseTag)adapter.tags.get(holder.getAdapterPosition())).getName());
            holder.description.setText(((CourseTag)adapter.tags.get(holder.getAdapterPosition())).getSubtitle());
            // Hides the divider on the row just above the other-courses header. With two own
            // courses and one other course the list is header, A, B, header, C, add, so B at index
            // 2 loses its divider. myCoursesHeaderPosition is 0 or -1, so its test never matches a
            // bound row.
            if(holder.getAdapterPosition() == adapter.myCoursesHeaderPosition - 1 || holder.getAdapterPosition() == adapter.otherCoursesHeaderPosition - 1)
            {
                holder.divider.setVisibility(View.GONE);
            } else
            {
                holder.divider.setVisibility(View.VISIBLE);
            }
            // Status 0 draws a blue plus on white and 1 a green check on white; anything else,
            // such as 2 after markPendingAsAdded, draws a light gray check on a gray background.
            if(((CourseTag)adapter.tags.get(holder.getAdapterPosition())).getStatus() == 0)
            {
                holder.parent.setBackgroundColor(holder.white);
                holder.addIcon.setText(R.string.ic_plus);
                holder.addIcon.setTextColor(holder.lightBlue);
            } else
            if(((CourseTag)adapter.tags.get(holder.getAdapterPosition())).getStatus() == 1)
            {
                holder.parent.setBackgroundColor(holder.white);
                holder.addIcon.setText(R.string.ic_check);
                holder.addIcon.setTextColor(holder.green);
            } else
            {
                holder.parent.setBackgroundColor(holder.selectedGray);
                holder.addIcon.setText(R.string.ic_check);
                holder.addIcon.setTextColor(holder.lightGray);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.course_cell, parent, false);
        return new CoursesViewHolder(this, view);
    }

    // Each non-empty list gets a header row; a trailing row holds the add-course button
    public final void setCourseLists(List mineCourses, List otherCourses)
    {
        tags.clear();
        int headerPosition;
        if(mineCourses.isEmpty())
        {
            headerPosition = -1;
        } else
        {
            headerPosition = 0;
        }
        myCoursesHeaderPosition = headerPosition;
        if(otherCourses.isEmpty())
        {
            headerPosition = -1;
        } else
        {
            headerPosition = 0;
        }
        otherCoursesHeaderPosition = headerPosition;
        if(!mineCourses.isEmpty())
        {
            if(!otherCourses.isEmpty())
            {
                // The other header follows the own header and all own courses; with three own
                // courses they fill 0 to 3 and this header lands at 4.
                otherCoursesHeaderPosition = mineCourses.size() + 1;
            }
            // Placeholder tags only fill the header slots so that positions line up; the header
            // and add-row branches of onBindViewHolder never read them.
            tags.add(new CourseTag());
            tags.addAll(mineCourses);
        }
        if(!otherCourses.isEmpty())
        {
            tags.add(new CourseTag());
            tags.addAll(otherCourses);
        }
        // The add row is appended even when both lists are empty, so after this call getItemCount
        // is at least 1 and that lone row at 0 binds as the add row.
        tags.add(new CourseTag());
        notifyDataSetChanged();
    }

    /**
     * Every course with status 1 becomes 2, which onBindViewHolder draws grayed and processClick
     * no longer toggles; placeholders are visited too, but only a status of 1 changes.
     */
    public final void markPendingAsAdded()
    {
        Iterator iterator = tags.iterator();
        while(iterator.hasNext()) 
        {
            CourseTag courseTag = (CourseTag)iterator.next();
            if(courseTag.getStatus() == 1)
            {
                courseTag.setStatus(2);
            }
        }
        notifyDataSetChanged();
    }
}
