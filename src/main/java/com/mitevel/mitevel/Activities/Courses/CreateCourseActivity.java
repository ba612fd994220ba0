/*
 * Collects a new course's title, department, number, professor, term and year for a school passed
 * in by the caller, then posts it to the courses service. The done item checks the three required
 * fields, shows a non-cancelable progress dialog and enqueues a CreateCourseCallback holding the
 * course object. Results arrive over EventBus: a "courseCreated" string names the course and
 * returns it with result code 42, while a ScreenMessageEvent for this screen shows the error.
 * Tapping the school field opens school search, and its result replaces the school id and name.
 */
package com.mitevel.mitevel.Activities.Courses;

import app.mask.AppUtils;

import de.greenrobot.event.EventBus;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Models.Courses.CourseTag;
import com.mitevel.mitevel.API.Models.Courses.CreatedCourse;
import com.mitevel.mitevel.Activities.AutocompleteActivity;
import com.mitevel.mitevel.Activities.Core.TransitionActivity;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Fonts.MiteVelIcon;
import com.mitevel.mitevel.Utils.Views.ViewUtils;

import app.callbacks2.CreateCourseCallback;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import events.ScreenMessageEvent;

import retrofit2.Call;
import com.afollestad.materialdialogs.MaterialDialog;

public class CreateCourseActivity extends TransitionActivity {

	@BindView(R.id.parent) View parent;
	@BindView(R.id.toolbar) Toolbar toolbar;

	@BindView(R.id.schoolInput) TextView schoolInput;
	@BindView(R.id.titleInput) EditText titleInput;
	@BindView(R.id.departmentInput) EditText departmentInput;
	@BindView(R.id.courseNumberInput) EditText courseNumberInput;
	@BindView(R.id.professorInput) EditText professorInput;
	@BindView(R.id.termSpinner) Spinner termSpinner;
	@BindView(R.id.yearSpinner) Spinner yearSpinner;

	@BindString(R.string.createCourseSuccess) String successMessage;
	@BindString(R.string.createCourseFailure) String failureMessage;
	@BindString(R.string.noCourseTitle) String noCourseTitle;
	@BindString(R.string.noDepartment) String noDepartment;
	@BindString(R.string.noCourseNumber) String noCourseNumber;

	public MaterialDialog progressDialog;

	/**
	 * Starts from the caller's schoolId extra and is replaced when another school is picked in
	 * search.
	 */
	public long schoolId;
	/**
	 * Handed to the callback before the request is sent; the success handler then sets its name
	 * and subtitle and returns it.
	 */
	public CourseTag course;

	public CreateCourseActivity() {
		super(0);
	}

	//region Activity Life Cycle

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		screenName = "Create Course";

		setContentView(R.layout.activity_create_course);
		ButterKnife.bind(this);
		// Lets the onEvent methods receive the request outcome; onDestroy unregisters.
		EventBus.getDefault().register(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Setup term spinner
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, getResources().getStringArray(R.array.term_array));
		termSpinner.setAdapter(adapter);

		// Setup year spinner
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		List<Integer> spinnerArray = new ArrayList<>();
		int minYear = 2003;
		// The loop stops before minYear, so the list runs from the current year Y down to 2004,
		// newest first, holding Y − 2003 entries.
		for (int i = currentYear; i > minYear; i--) {
			spinnerArray.add(i);
		}
		ArrayAdapter<Integer> yearAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, spinnerArray);
		yearSpinner.setAdapter(yearAdapter);

		// Get school information
		schoolId = getIntent().getLongExtra("schoolId", 0);
		schoolInput.setText(getIntent().getStringExtra("schoolName"));

		// Configure progress dialog
		MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
		builder.content(R.string.creatingCourse);
		builder.progress(true, 0);
		// The user cannot dismiss it; only the onEvent handlers close it.
		builder.cancelable(false);
		builder.canceledOnTouchOutside(false);
		progressDialog = builder.build();

		// Initialize course object
		course = new CourseTag();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Add check mark at top right
		getMenuInflater().inflate(R.menu.menu_done, menu);
		ViewUtils.loadMenuIcon(menu, R.id.menuDone, MiteVelIcon.ch_check);
		return true;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Validates the inputs and sends the new course to the server.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != R.id.menuDone) {
			return super.onOptionsItemSelected(item);
		}
		// Checks run in order, so only the first missing field is reported; the professor field is
		// optional.
		if (titleInput.getText().toString().trim().isEmpty()) {
			AppUtils.showErrorSnackbar(parent, noCourseTitle);
		} else if (departmentInput.getText().toString().trim().isEmpty()) {
			AppUtils.showErrorSnackbar(parent, noDepartment);
		} else if (courseNumberInput.getText().toString().trim().isEmpty()) {
			AppUtils.showErrorSnackbar(parent, noCourseNumber);
		} else {
			progressDialog.show();
			String title = titleInput.getText().toString().trim();
			String departmentName = departmentInput.getText().toString().trim();
			String courseNumber = courseNumberInput.getText().toString().trim();
			String professor = professorInput.getText().toString().trim();
			// The year spinner holds Integers, so their text parses back to the year; a selected
			// item exists only while the current year is after 2003.
			int year = Integer.valueOf(yearSpinner.getSelectedItem().toString());
			// Terms are numbered from 1
			int term = termSpinner.getSelectedItemPosition() + 1;
			Call<CreatedCourse> call = RestClient.getInstance().getCoursesService()
				.createCourse(schoolId, departmentName, courseNumber, year, term, professor, title, "question_landing", "android");
			// "Create Course" is the screen name that onEvent(ScreenMessageEvent) filters on.
			CreateCourseCallback callback = new CreateCourseCallback("Create Course", failureMessage, failureMessage);
			// The callback gets this activity's own course object, so the object returned later is
			// the one it held.
			callback.courseTag = course;
			call.enqueue(callback);
		}
		return true;
	}

	//endregion

	//region Methods

	/**
	 * Starts search autocomplete for a college. Allows user to select a school.
	 */
	@OnClick(R.id.schoolInput)
	public void getSchool() {
		Intent intent = new Intent(this, AutocompleteActivity.class);
		intent.putExtra("mode", getString(R.string.mode_school));
		// Request code 1 is the only one started here, so onActivityResult does not check the
		// code.
		startActivityForResult(intent, 1);
		overridePendingTransition(0, 0);
	}

	//endregion

	//region EventBus

	/**
	 * Handles the event posted once the course has been created
	 */
	public void onEvent(String message) {
		// Any other string posted on the bus is ignored.
		if (message.equals("courseCreated")) {
			progressDialog.dismiss();

			String departmentName = departmentInput.getText().toString().trim();
			String courseNumber = courseNumberInput.getText().toString().trim();

			// Return the course to the caller
			Intent result = new Intent();
			// The name comes from department and number rather than the title, e.g. "CS" and "101"
			// give "CS 101".
			course.setName(departmentName + " " + courseNumber);
			course.setSubtitle(schoolInput.getText().toString());

			result.putExtra("courseTag", course);
			// AddCourseActivity's onActivityResult treats result code 42 as a created course and
			// passes it on to its own caller.
			setResult(42, result);
			Toast.makeText(this, successMessage, Toast.LENGTH_LONG).show();
			finish();
		}
	}

	/**
	 * Handles errors posted while creating the course
	 */
	public void onEvent(ScreenMessageEvent event) {
		// Only errors tagged for this screen close the dialog.
		if (event.screen.equals("Create Course")) {
			progressDialog.dismiss();
			AppUtils.showErrorSnackbar(parent, event.message);
		}
	}

	//endregion

	//region Activity Result

	/**
	 * Handles the school picked in search (started by getSchool)
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if (resultCode == RESULT_OK) {
			// A cancelled search keeps the previous school; missing extras give id 0 and a null
			// name.
			schoolId = intent.getLongExtra("suggestionId", 0);
			String schoolName = intent.getStringExtra("suggestionText");
			schoolInput.setText(schoolName);
		}
	}

	//endregion

}
