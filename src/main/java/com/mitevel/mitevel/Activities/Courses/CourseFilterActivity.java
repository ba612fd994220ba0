/*
 * Lets the user pick a sort order and content-type checkboxes for a course listing, then returns
 * the edited CourseFilter to the caller as the activity result. onCreate reads the filter, builds
 * one checkbox per content type and subtype, and registers each with a shared CheckboxMediator
 * that holds the checked state. The sort buttons and the reset dialog write into the same
 * courseFilter object. setUpFilterReturn copies the mediator's checked count into that filter
 * before returning it.
 */
package com.mitevel.mitevel.Activities.Courses;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.Activities.Core.TransitionActivity;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.CourseFilter;
import com.mitevel.mitevel.Models.CoursePage.CheckboxMediator;
import com.mitevel.mitevel.Models.CoursePage.ContentType;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.FormUtils;
import com.mitevel.mitevel.Utils.Views.ContentCheckbox;
import com.mitevel.mitevel.Utils.Views.ViewUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CourseFilterActivity extends TransitionActivity {

    public CourseFilterActivity() {
        super(0);
    }

    @BindView(R.id.standard_toolbar)
    Toolbar toolbar;

    @BindView(R.id.filter_sort_popular)
    View popularFilter;

    @BindView(R.id.filter_sort_recent)
    View recentFilter;

    @BindView(R.id.filter_sort_popular_text)
    TextView popularTextView;

    @BindView(R.id.filter_sort_recent_text)
    TextView recentTextView;

    @BindView(R.id.checkbox_container)
    LinearLayout checkboxContainer;

    @BindColor(R.color.white)
    int enabledWhite;

    @BindColor(R.color.half_white)
    int disabledWhite;

    @BindColor(R.color.navy_blue)
    int navyBlue;

    private CourseFilter courseFilter;
    private CheckboxMediator mediator;

    private MaterialDialog resetFiltersDialog;



    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = "Course Filter";
        setContentView(R.layout.course_filter);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Saved state is checked before the intent, so a recreated activity keeps the user's
        // unapplied edits instead of going back to the caller's filter.
        this.courseFilter = savedInstanceState != null
                ? savedInstanceState.getParcelable("filter")
                : this.getIntent().getParcelableExtra("filter");
        // The return after finish stops the rest of onCreate from using the null filter.
        if (courseFilter == null) {
            Toast.makeText(this, R.string.course_filters_fetch_failed, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Sized from the filter's content type count; it must exist before populateContentTypes
        // registers any checkbox.
        mediator = new CheckboxMediator(courseFilter.getContentTypeCount());
        populateContentTypes();
        resetFiltersDialog = FormUtils.getBasicDialog(this, "",
                getString(R.string.clear_all_filters_confirmation),
                getString(android.R.string.yes), R.color.magenta,
                getString(android.R.string.no), R.color.magenta);
        resetFiltersDialog.getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                resetFilters();
            }
        });
        toggleSortFilter(courseFilter.getSortBy());
    }

    private void populateContentTypes() {
        if (courseFilter.getContentTypes() == null) {
            return;
        }
        for (ContentType type : courseFilter.getContentTypes()) {
            createView(type);
        }
    }

    /**
     * Adds a checkbox for the top-level type, then one for each of its subtypes right after it, so
     * each group shows as a parent with its children beneath. Each label comes from the
     * filter_content_type format, which combines the display value and the count.
     */
    private void createView(ContentType contentType) {
        LayoutInflater inflater = LayoutInflater.from(this);
        ContentCheckbox parent =
                (ContentCheckbox) inflater.inflate(R.layout.subresource, null);
        // Add main filter category
        parent.setText(String.format(getString(R.string.filter_content_type),
                contentType.getDisplayValue(), contentType.getCount()));
        parent.setContentId(contentType.getId());
        parent.setChecked(contentType.isChecked());
        checkboxContainer.addView(parent);
        // Subtypes get a left margin of 19 against -6 here, so they sit 25 further right than
        // their parent.
        ViewUtils.setMargins(parent, -6, 10, 10, 0);
        mediator.registerParticipant(contentType, parent);
        parent.setMediator(mediator);
        // add subcategories of main filter category
        for (ContentType subtype : contentType.getContentSubTypes()) {
            ContentCheckbox child = (ContentCheckbox) inflater.inflate(R.layout.subresource, null);
            child.setText(String.format(getString(R.string.filter_content_type),
                    subtype.getDisplayValue(), subtype.getCount()));
            child.setContentId(subtype.getId());
            child.setChecked(subtype.isChecked());
            checkboxContainer.addView(child);
            ViewUtils.setMargins(child, 19, 10, 10, 0);
            mediator.registerParticipant(subtype, child);
            // Records in the mediator that this subtype's id belongs under the parent type's id.
            mediator.createConnection(contentType.getId(), subtype.getId());
            child.setMediator(mediator);
        }
    }

    @OnClick({R.id.filter_sort_popular, R.id.filter_sort_recent})
    public void onSortOptionChanged(final View view) {
        // Maps each button to the sort key stored in the filter: the popular button gives
        // "popular", the recent button gives "created".
        switch (view.getId()) {
            case R.id.filter_sort_popular:
                toggleSortFilter("popular");
                break;
            case R.id.filter_sort_recent:
                toggleSortFilter("created");
                break;
        }
    }

    @OnClick(R.id.apply_filters)
    public void onApplyFiltersClicked(final View view) {
        // The result must be set before finish, because the caller gets whatever result is set
        // when the activity ends.
        setUpFilterReturn();
        trackFilterOptions();
        finish();
    }

    private void trackFilterOptions() {
        final HashMap<String, Set<String>> eventProperties = new HashMap<>();
        // The filter event is sent only when at least one item is checked, and "document" is
        // removed from the reported set first. The sort event below is sent on every apply.
        if (!mediator.getCheckedItemList().isEmpty()) {
            mediator.getCheckedItemList().remove("document");
            eventProperties.put("Type", mediator.getCheckedItemList());
            MyApplication.getAnalyticsTracker()
                    .trackAmplitudeEvent("Course Page - Filter Applied", eventProperties);
        }
        final HashMap<String, String> sortEventProperties = new HashMap<>();
        sortEventProperties.put("Type", courseFilter.getSortBy());
        MyApplication.getAnalyticsTracker()
                .trackAmplitudeEvent("Course Page - Sort Applied", (Map) sortEventProperties);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.filter_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Clear opens a confirmation first. Every item, including the up arrow, still goes to the
        // superclass.
        if (item.getItemId() == R.id.clear_filter) {
            resetFiltersDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets sort back to "popular", unchecks every box through the mediator and sets the result at
     * once. The cleared filter is then returned even if the user leaves with Back instead of
     * Apply.
     */
    private void resetFilters() {
        toggleSortFilter("popular");
        mediator.resetCheckedStatus();
        setUpFilterReturn();
    }

    /**
     * Stores the mediator's checked count on the filter and returns it as RESULT_OK under
     * "filter", the same key onCreate reads from the intent.
     */
    private void setUpFilterReturn() {
        courseFilter.setCheckedItemCount(mediator.getCheckedItemCount());
        final Intent result = new Intent();
        result.putExtra("filter", courseFilter);
        setResult(RESULT_OK, result);
    }

    /**
     * The chosen button gets a white background with navy text, and the other gets the reverse. A
     * key other than "popular" or "created" is still stored but leaves the colours as they were.
     */
    private void toggleSortFilter(String filterBy) {
        courseFilter.setSortBy(filterBy);
        if (filterBy.equals("popular")) {
            popularFilter.setBackgroundColor(enabledWhite);
            popularTextView.setTextColor(navyBlue);
            recentFilter.setBackgroundColor(navyBlue);
            recentTextView.setTextColor(enabledWhite);
        } else if (filterBy.equals("created")) {
            recentFilter.setBackgroundColor(enabledWhite);
            recentTextView.setTextColor(navyBlue);
            popularFilter.setBackgroundColor(navyBlue);
            popularTextView.setTextColor(enabledWhite);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Stored under "filter", the key onCreate checks first on recreation.
        outState.putParcelable("filter", courseFilter);
        super.onSaveInstanceState(outState);
    }
}
