/*
 * Lets the user pick a course from their library and returns it to the caller as a CourseTag
 * parcelable under the courseTag extra with RESULT_OK. The list comes from CourseSelectionAdapter.
 * It is reloaded on every resume and whenever EventBus posts a MyCoursesUpdateEvent with status 1,
 * and the empty-state view replaces it when it holds no items. A floating button launches
 * AddCourseActivity in upload mode, and a result code of 42 from it is passed straight back to
 * this activity's own caller.
 */
package com.mitevel.mitevel.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.mitevel.mitevel.API.Models.Courses.Course;
import com.mitevel.mitevel.API.Models.Courses.CourseTag;
import com.mitevel.mitevel.Activities.Core.TransitionActivity;
import com.mitevel.mitevel.Activities.Courses.AddCourseActivity;
import com.mitevel.mitevel.Adapters.CourseSelectionAdapter;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Fonts.MiteVelIcon;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joanzapata.iconify.IconDrawable;

import java.util.ArrayList;

import com.mitevel.mitevel.Models.Events.MyCoursesUpdateEvent;
import de.greenrobot.event.EventBus;

public class SelectCourseActivity extends TransitionActivity
{
	@BindView(R.id.toolbar)             Toolbar toolbar;
	@BindView(R.id.no_courses)          View noCourses;
	@BindView(R.id.courses_list)        ListView coursesList;
	@BindView(R.id.add_course)          FloatingActionButton addCourse;
	public CourseSelectionAdapter courseAdapter;

	public SelectCourseActivity()
	{
		super(0);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		screenName = "Select Course";
		setContentView(R.layout.activity_course_selection_list);
		ButterKnife.bind(this);
		// Registration here is paired with unregister in onDestroy, so course-update events reach
		// onEvent for the whole life of the activity.
		EventBus.getDefault().register(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		courseAdapter = new CourseSelectionAdapter(1);
		courseAdapter.items = new ArrayList<>();
		courseAdapter.loadLibraryCourses();
		courseAdapter.context = this;
		coursesList.setAdapter(courseAdapter);

		addCourse.setImageDrawable(new IconDrawable(this, MiteVelIcon.ch_add)
											   .colorRes(R.color.white)
											   .actionBarSize());
	}

	@Override
	public final void onDestroy()
	{
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Reached through ItemClickListener kind 1; position indexes courseAdapter.items directly, the
	 * same list the adapter shows.
	 */
	@OnItemClick(R.id.courses_list)
	public void onCourseClicked(int position)
	{
		Course course = (Course) courseAdapter.items.get(position);
		// Only the folder type id, name and subtitle travel back; the caller receives a CourseTag,
		// not the Course itself.
		CourseTag courseTag = new CourseTag(course.getFolderTypeId(), course.getName(), course.getSubtitle());

		Intent returnIntent = new Intent();
		returnIntent.putExtra("courseTag", courseTag);
		setResult(Activity.RESULT_OK, returnIntent);
		finish();
	}

	@OnClick(R.id.add_course)
	public void addCourse()
	{
		Intent addCourseIntent = new Intent(this, AddCourseActivity.class);
		addCourseIntent.putExtra("uploadMode", true);
		// Request code 1 is never checked in onActivityResult; only the result code decides what
		// happens.
		startActivityForResult(addCourseIntent, 1);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any other result code, including a cancel, leaves this screen open so the user can still
		// pick from the list; 42 means the child supplied a courseTag extra, which is relayed
		// unchanged.
		if (resultCode == 42)
		{
			CourseTag courseTag = data.getParcelableExtra("courseTag");

			Intent returnIntent = new Intent();
			returnIntent.putExtra("courseTag", courseTag);
			setResult(Activity.RESULT_OK, returnIntent);
			finish();
		}
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		updateEmptyState();
	}

	public void onEvent(MyCoursesUpdateEvent courseEvent)
	{
		// Other update statuses are ignored.
		if (courseEvent.getUpdateStatus() == 1)
		{
			updateEmptyState();
		}
	}

	/**
	 * Called from onResume and onEvent; it reloads the adapter first so the size check sees the
	 * current library. Example: zero items hides the list and shows noCourses.
	 */
	public final void updateEmptyState()
	{
		courseAdapter.loadLibraryCourses();
		if (courseAdapter.items.size() > 0)
		{
			noCourses.setVisibility(View.GONE);
			coursesList.setVisibility(View.VISIBLE);
		}
		else
		{
			coursesList.setVisibility(View.GONE);
			noCourses.setVisibility(View.VISIBLE);
		}
	}
}
