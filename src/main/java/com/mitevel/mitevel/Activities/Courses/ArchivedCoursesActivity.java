/*
 * Hosts a LibraryFragment in archived mode under a toolbar with an up button. On first creation it
 * adds a new fragment with the ArchivedMode argument set. After recreation it gets the saved
 * fragment back from the state bundle, keyed by the screen name. Menu clicks go to the fragment,
 * and an OK result from a started activity is handed back to this activity's caller before it
 * finishes.
 */
package com.mitevel.mitevel.Activities.Courses;

import app.ui.callbacks.BackPressCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevel.mitevel.Activities.Core.TransitionActivity;
import com.mitevel.mitevel.Fragments.LibraryFragment;
import com.mitevel.mitevel.R;

public class ArchivedCoursesActivity extends TransitionActivity {

	@BindView(R.id.toolbar) Toolbar toolbar;

	public LibraryFragment libraryFragment;

	public ArchivedCoursesActivity() {
		super(0);
	}

	//region Activity Life Cycle

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		screenName = "Archived Courses";

		setContentView(R.layout.activity_archived_courses);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Load library fragment
		if (savedInstanceState == null) {
			Bundle mBundle = new Bundle();
			// The fragment reads this argument to show archived courses instead of the normal
			// library.
			mBundle.putBoolean("ArchivedMode", true);
			libraryFragment = new LibraryFragment();
			libraryFragment.setArguments(mBundle);
			getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.libraryContainer, libraryFragment, null)
				.commit();
		} else {
			// Gets back the reference that onSaveInstanceState stored under the same screenName
			// key, so screenName must be set before this line.
			libraryFragment = (LibraryFragment) getSupportFragmentManager().getFragment(savedInstanceState, screenName);
		}

		// Update back button listener
		getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 0));
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		getSupportFragmentManager().putFragment(outState, screenName, libraryFragment);
		super.onSaveInstanceState(outState);
	}

	//endregion

	//region LibraryFragment

	/**
	 * Passes a successful result on to the calling activity
	 */
	@Override
	public final void onActivityResult(int pendingRequest, int resultCode, Intent intent) {
		// Any other result code is ignored and the activity stays open.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Passes menu item clicks to the library fragment
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		int menuId = menuItem.getItemId();
		// Every menu item, including the up button, goes to the fragment and is reported as
		// handled.
		libraryFragment.handleMenuItem(menuId);
		return true;
	}

	//endregion
}
