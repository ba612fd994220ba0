package com.mitevel.mitevel.Activities.Courses;

import app.mask.AppUtils;

import de.greenrobot.event.EventBus;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitevel.mitevel.API.Callbacks.Courses.AddCourseCallback;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Models.Courses.CourseTag;
import com.mitevel.mitevel.Activities.AutocompleteActivity;
import com.mitevel.mitevel.Activities.Core.TransitionActivity;
import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Fonts.MiteVelIcon;
import com.mitevel.mitevel.Utils.Views.ViewUtils;



import events.ScreenMessageEvent;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Lets the user pick a school and an existing course, then adds that course to the user's library.
 * It finishes with result code 42 and a "courseTag" extra, either built here or passed back from
 * CreateCourseActivity.
 */
public class AddCourseActivity extends TransitionActivity {

	@BindView(R.id.parent) View parent;
	@BindView(R.id.toolbar) Toolbar toolbar;

	@BindView(R.id.schoolInput) TextView schoolInput;
	@BindView(R.id.titleInput) TextView titleInput;

	@BindString(R.string.courseAdded) String courseAdded;
	@BindString(R.string.noSchool) String noSchool;
	@BindString(R.string.noCourseTitle) String noCourseTitle;
	@BindString(R.string.addCourseError) String addCourseError;

	public MaterialDialog progressDialog;

	public long schoolId;
	public String schoolName;
	public long courseId;

	/**
	 * The current pendingRequest requested (e.g. 1 if currently selecting school or 2 for course title)
	 */
	public int pendingRequest;

	public AddCourseActivity() {
		super(0);
	}

	//region Activity Life Cycle

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The "uploadMode" extra only changes the screen name, and it defaults to false when
		// absent.
		screenName = getIntent().getBooleanExtra("uploadMode", false) ? "Upload - Add Course" : "Add Course";

		setContentView(R.layout.activity_add_course);
		ButterKnife.bind(this);
		// Paired with unregister in onDestroy; both onEvent handlers only run while this
		// registration holds.
		EventBus.getDefault().register(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Initialize the default school
		schoolId = AppSession.getInstance().getUserSession().getSchoolId();
		// Only a positive id fills in the school name; otherwise the school field stays empty.
		if (schoolId > 0) {
			schoolName = AppSession.getInstance().getUserSession().getSchool();
			schoolInput.setText(schoolName);
		}

		// Configure progress dialog
		MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
		builder.progress(true, 0);
		// The user cannot dismiss the dialog; in this class only the two onEvent handlers dismiss
		// it.
		builder.cancelable(false);
		builder.canceledOnTouchOutside(false);
		builder.content(R.string.postingCourse);
		progressDialog = builder.build();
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
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Adds the selected course to the library once a school and a course are chosen.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != R.id.menuDone) {
			return super.onOptionsItemSelected(item);
		}
		// School is checked before course. courseId is 0 after a school change and -1 while a new
		// course is being created, and both are rejected here.
		if (schoolId == 0) {
			AppUtils.showErrorSnackbar(parent, noSchool);
		} else if (courseId <= 0) {
			AppUtils.showErrorSnackbar(parent, noCourseTitle);
		} else {
			progressDialog.show();
			// "Add Course" is the same string the error handler matches against event.type.
			RestClient.get().getCoursesService().addCourseToLibrary(CurrentUser.get().getUserInformation().getUserId(), courseId)
				.enqueue(new AddCourseCallback("Add Course", addCourseError, addCourseError, false));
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
		// Both pickers use request code 1, so pendingRequest, not the code, tells onActivityResult
		// which picker answered.
		startActivityForResult(intent, 1);
		overridePendingTransition(0, 0);
		pendingRequest = 1;
	}

	/**
	 * Starts search autocomplete for a course. Allows user to search from course titles.
	 */
	@OnClick(R.id.titleInput)
	public void getCourseTitle() {
		// A course search is scoped by schoolId, so a school must be chosen first.
		if (schoolId == 0) {
			AppUtils.showErrorSnackbar(parent, noSchool);
		} else {
			Intent intent = new Intent(this, AutocompleteActivity.class);
			intent.putExtra("mode", getString(R.string.mode_course));
			intent.putExtra("schoolId", schoolId);
			startActivityForResult(intent, 1);
			overridePendingTransition(0, 0);
			pendingRequest = 2;
		}
	}

	//endregion

	//region EventBus

	/**
	 * Handles the event posted once the course has been added
	 */
	public void onEvent(String message) {
		if (message.equals("courseAdded")) {
			progressDialog.dismiss();

			Toast.makeText(this, courseAdded, Toast.LENGTH_LONG).show();

			// Return course information
			String courseTitle = titleInput.getText().toString();
			String schoolName = schoolInput.getText().toString();
			CourseTag courseTag = new CourseTag();
			courseTag.setCourseId(courseId);
			courseTag.setName(courseTitle);
			courseTag.setSubtitle(schoolName);
			Intent result = new Intent();
			result.putExtra("courseTag", courseTag);
			// Result code 42 matches the code returned from course creation, so the caller gets
			// one code for both paths.
			setResult(42, result);
			finish();
		}
	}

	/**
	 * Handles errors posted while adding the course
	 */
	public void onEvent(ScreenMessageEvent event) {
		if (event.screen.equals("Add Course")) {
			progressDialog.dismiss();
			AppUtils.showErrorSnackbar(parent, event.message);
		}
	}

	//endregion

	//region Activity Result
	/**
	 * Handles search results for the school (pendingRequest 1) or the course title (pendingRequest 2).
	 * A course id of -1 opens course creation; result code 42 passes the created course back.
	 *
	 * @param pendingRequest         the request code
	 * @param resultCode         the result code, -1 if success
	 * @param intent         the response intent data
	 */
	@Override
	public final void onActivityResult(int pendingRequest, int resultCode, Intent intent) {
		super.onActivityResult(pendingRequest, resultCode, intent);

		if (resultCode == RESULT_OK) {
			// The request-code parameter shadows the field. this.pendingRequest is what tells the
			// school and course pickers apart, since both use code 1.
			if (this.pendingRequest == 1) {
				// Clear the course title if another school was picked
				if (schoolId != intent.getLongExtra("suggestionId", 0)) {
					titleInput.setText("");
					this.courseId = 0;
				}
				schoolId = intent.getLongExtra("suggestionId", 0);
				schoolName = intent.getStringExtra("suggestionText");
				schoolInput.setText(schoolName);
			} else if (this.pendingRequest == 2) {
				courseId = intent.getLongExtra("suggestionId", 0);
				// A course id of -1 asks for a new course. courseId keeps -1 until a real course
				// comes back, so Done stays blocked.
				if (courseId == -1) {
					Intent i = new Intent(this, CreateCourseActivity.class);
					i.putExtra("schoolId", schoolId);
					i.putExtra("schoolName", schoolName);
					// A created course comes back as result code 42, not RESULT_OK, and is handled
					// by the branch below.
					startActivityForResult(i, 1);
				} else {
					String title = intent.getStringExtra("suggestionText");
					titleInput.setText(title);
				}
			}
		} else if (resultCode == 42) {
			// The created course's intent, with its "courseTag" extra, is forwarded unchanged to
			// the caller.
			setResult(42, intent);
			finish();
		}
	}

	//endregion
}
