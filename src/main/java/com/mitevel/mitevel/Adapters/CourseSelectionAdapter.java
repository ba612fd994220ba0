/*
 * Feeds a list view in one of two fixed modes: mode 0 shows autocomplete suggestions and any other
 * mode shows courses. items holds AutocompleteSuggestion objects in mode 0 and Course objects
 * otherwise, and getItem, getView and getItemId each branch on mode to read it. In the course mode
 * getItem returns a new CourseTag built from the course instead of the Course itself.
 * loadLibraryCourses fills items from the local Realm database for the course mode. context is
 * cast to AutocompleteActivity in mode 0 and to SelectCourseActivity otherwise, so it must be the
 * matching activity.
 */
package com.mitevel.mitevel.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitevel.mitevel.API.Models.Autocomplete.AutocompleteSuggestion;
import com.mitevel.mitevel.API.Models.Courses.Course;
import com.mitevel.mitevel.API.Models.Courses.CourseTag;
import com.mitevel.mitevel.Activities.AutocompleteActivity;
import com.mitevel.mitevel.Activities.Core.BaseActivity;
import com.mitevel.mitevel.Activities.SelectCourseActivity;
import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO;
import com.mitevel.mitevel.R;

import app.mask.AppUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;

public final class CourseSelectionAdapter extends BaseAdapter {

    /**
     * Final, so the rows recycled by getView always carry the tag type of this one mode.
     */
    public final int mode;
    public ArrayList items;
    public BaseActivity context;

    public CourseSelectionAdapter(int mode) {
        this.mode = mode;
    }

    // Reloads the current user's library courses, sorted by name
    public void loadLibraryCourses() {
        items.clear();
        Realm realm = Realm.getDefaultInstance();
        ArrayList list = new ArrayList<>();
        RealmQuery query = realm.where(LibraryCourseDO.class);
        // Keeps only rows of the signed-in user that are not archived and whose realCourseId is
        // above 0.
        query.equalTo("userId", AppSession.getInstance().getUserSession().getUserId());
        query.equalTo("archived", Boolean.FALSE);
        Long realCourseId = 0L;
        query.and();
        query.greaterThan("realCourseId", realCourseId);
        query.sort("name");
        RealmResults results = query.findAll();
        Iterator iterator = results.iterator();
        // Each managed Realm object is converted to a Course while the Realm is still open;
        // managed objects become unusable once it closes, so conversion must come before
        // realm.close.
        while (iterator.hasNext()) {
            list.add(AppUtils.toCourse((LibraryCourseDO) iterator.next()));
        }
        realm.close();
        // items was cleared first, so the result replaces the earlier list rather than extending
        // it.
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        switch(mode)
        {
        case 0:
            return items.size();

        default:
            return items.size();
        }
    }

    @Override
    public final Object getItem(int position)
    {
        switch(mode)
        {
        case 0:
            return (AutocompleteSuggestion)items.get(position);

        default:
            Course course = (Course)items.get(position);
            // Each call builds a fresh CourseTag from the course's folder type id, name and
            // subtitle; the Course in items is not returned.
            return new CourseTag(course.getFolderTypeId(), course.getName(), course.getSubtitle());
        }
    }

    @Override
    public final long getItemId(int position)
    {
        switch(mode)
        {
        case 0:
            // Every suggestion row reports the same id, 0.
            return 0L;

        default:
            return position;
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        switch(mode)
        {
        case 0:
        {
            AutocompleteAdapter.SuggestionViewHolder holder;
            if(view == null)
            {
                view = ((LayoutInflater)((AutocompleteActivity)context).getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.item_suggestion, parent, false);
                holder = new AutocompleteAdapter.SuggestionViewHolder(view);
                ButterKnife.bind(holder, view);
                // The holder is stored on the row, so a recycled row skips inflation and binding.
                view.setTag(holder);
            } else
            {
                holder = (AutocompleteAdapter.SuggestionViewHolder)view.getTag();
            }
            holder.suggestion.setText(((AutocompleteSuggestion)items.get(position)).getText());
            return view;
        }

        default:
        {
            TextView[] rowViews;
            if(view == null)
            {
                view = ((LayoutInflater)((SelectCourseActivity)context).getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.item_select_course, parent, false);
                // Here the tag is a two-element array, with the name first and the subtitle
                // second.
                rowViews = new TextView[] {view.findViewById(R.id.name), view.findViewById(R.id.subtitle)};
                view.setTag(rowViews);
            } else
            {
                rowViews = (TextView[])view.getTag();
            }
            Course course = (Course)items.get(position);
            rowViews[0].setText(course.getName());
            rowViews[1].setText(course.getSubtitle());
            return view;
        }
        }
    }
}
