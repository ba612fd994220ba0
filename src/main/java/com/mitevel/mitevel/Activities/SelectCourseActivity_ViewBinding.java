/*
 * Wires SelectCourseActivity's views and listeners from a root view and undoes the wiring on
 * unbind. The constructor looks up each required view by id, stores it in the activity's fields,
 * and keeps the course list and add button so unbind can detach their listeners. Unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.mitevel.mitevel.Activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.ui.callbacks.ViewClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SelectCourseActivity_ViewBinding implements Unbinder
{
    private SelectCourseActivity target;

    private View boundCoursesList;
    private View boundAddCourse;

    public SelectCourseActivity_ViewBinding(SelectCourseActivity target)
    {
        // Uses the window's decor view as the root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public SelectCourseActivity_ViewBinding(SelectCourseActivity target, View source)
    {
        this.target = target;

        View view;
        target.noCourses = Utils.findRequiredView(source, R.id.no_courses, "field 'noCourses'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.courses_list, "field 'coursesList' and method 'onCourseClicked'");
        target.coursesList = Utils.castView(view, R.id.courses_list, "field 'coursesList'", ListView.class);
        boundCoursesList = view;
        ((AdapterView<?>) view).setOnItemClickListener(new ItemClickListener(target, 1));
        view = Utils.findRequiredView(source, R.id.add_course, "field 'addCourse' and method 'addCourse'");
        target.addCourse = Utils.castView(view, R.id.add_course, "field 'addCourse'", FloatingActionButton.class);
        boundAddCourse = view;
        view.setOnClickListener(new ViewClickListener(target, 14));
    }

    @Override
    public void unbind()
    {
        SelectCourseActivity target = this.target;
        // target doubles as the bound flag: it is null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noCourses = null;
        target.toolbar = null;
        target.coursesList = null;
        target.addCourse = null;

        ((AdapterView<?>) boundCoursesList).setOnItemClickListener(null);
        boundCoursesList = null;
        boundAddCourse.setOnClickListener(null);
        boundAddCourse = null;
    }
}
