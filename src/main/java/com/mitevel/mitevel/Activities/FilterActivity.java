/*
 * Screen where the user edits a search Filter. School, course and subject are picked in
 * AutocompleteActivity, the sort order is chosen from three tiles, and three checkboxes toggle
 * content types. The Filter comes from the intent extra or from saved state, the handlers change
 * it in place, and it is returned through setResult under FILTER_KEY. The text-change handlers
 * keep the Filter in step with the inputs: emptying a field resets its ids, and emptying the
 * school also empties the course. waitingFor records which picker was opened, so onActivityResult
 * knows which field the returned suggestion fills.
 */
package com.mitevel.mitevel.Activities;

import static butterknife.OnTextChanged.Callback.AFTER_TEXT_CHANGED;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.Activities.Core.TransitionActivity;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Filter;
import com.mitevel.mitevel.R;

import java.util.HashMap;
import java.util.Map;

public class FilterActivity extends TransitionActivity {

    public FilterActivity() {
        super(0);
    }

    /**
     * Default state of all three content-type checkboxes, both on first open and after clearing
     * all filters.
     */
    public static final boolean CHECKED = true;
    /**
     * Key shared by the incoming intent extra, the saved instance state and the returned result
     * intent.
     */
    public static final String FILTER_KEY = "filter";
    /**
     * The sort values are localized display strings, resolved once when the class loads, so the
     * application context must already exist by then. These same strings are stored in the Filter
     * and compared in highlightSortFilter.
     */
    public static final String DATE_FILTER =
            MyApplication.getAppContext().getString(R.string.upload_date);

    public static final String VIEWS_FILTER =
            MyApplication.getAppContext().getString(R.string.views);

    public static final String RELEVANCE_FILTER =
            MyApplication.getAppContext().getString(R.string.relevancy);

    @BindView(R.id.clear_school)
    View clearSchool;

    @BindView(R.id.clear_course)
    View clearCourse;

    @BindView(R.id.clear_subject)
    View clearSubject;

    @BindView(R.id.school_input)
    TextView schoolInput;

    @BindView(R.id.course_input)
    TextView courseInput;

    @BindView(R.id.subject_input)
    TextView subjectInput;

    @BindView(R.id.filter_sort_relevancy)
    View relevancyFilter;

    @BindView(R.id.filter_sort_relevancy_text)
    TextView relevancyFilterText;

    @BindView(R.id.filter_sort_views_text)
    TextView viewFilterText;

    @BindView(R.id.filter_sort_views)
    View viewFilter;

    @BindView(R.id.filter_sort_date_text)
    TextView dateFilterText;

    @BindView(R.id.filter_sort_date)
    View dateFilter;

    @BindView(R.id.standard_toolbar)
    Toolbar toolbar;

    @BindView(R.id.filter_checkbox_study_doc)
    CheckBox docCheckBox;

    @BindView(R.id.filter_checkbox_qa)
    CheckBox qaCheckBox;

    @BindView(R.id.filter_checkbox_course)
    CheckBox courseCheckBox;

    @BindColor(R.color.white)
    int enabledWhite;

    @BindColor(R.color.half_white)
    int disabledWhite;

    @BindColor(R.color.navy_blue)
    int navyBlue;

    /**
     * Working copy of the caller's filter; every handler writes into it, and setUpFilterReturn
     * sends it back.
     */
    private Filter filter;

    /**
     * Localized label of the picker mode last launched: school, course or subject.
     */
    private String waitingFor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenName = "Search Filter";
        // Stays empty until an input is clicked, and is kept across a recreation. onActivityResult
        // ignores results when no mode matches.
        waitingFor = savedInstanceState != null
                ? savedInstanceState.getString("waitingFor", "") : "";
        // The layout must be set before ButterKnife.bind, which resolves the @BindView and
        // @BindColor fields used from here on.
        setContentView(R.layout.fse_filter);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Defaults for a fresh filter; they are replaced below when a Filter was passed in or
        // restored.
        docCheckBox.setChecked(CHECKED);
        qaCheckBox.setChecked(CHECKED);
        courseCheckBox.setChecked(CHECKED);

        // Saved state takes priority, so edits made before a recreation are not overwritten by the
        // original intent extra.
        if (savedInstanceState != null)
            filter = savedInstanceState.getParcelable(FILTER_KEY);
        else
            filter = getIntent().getParcelableExtra(FILTER_KEY);

        if (this.filter != null) {
            // School and course are filled only when a school id is set. Calling setText here also
            // fires the text-change handlers, which show the clear icons and brighten the course
            // hint.
            if (this.filter.getSchoolId() != 0) {
                schoolInput.setText(this.filter.getCourse().getSchool());
                courseInput.setText(this.filter.getCourse().getCourseNumber());
            }
            // An empty subject name runs the empty branch of onSubjectInputChange, which sets the
            // subject id to 0.
            subjectInput.setText(this.filter.getSubject().getName());
            highlightSortFilter(this.filter.getSortBy());
            courseCheckBox.setChecked(this.filter.isCourseChecked());
            qaCheckBox.setChecked(this.filter.isQaChecked());
            docCheckBox.setChecked(this.filter.isDocChecked());
        }
    }
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Both the Filter and the pending picker mode are saved, so a result delivered after a
        // recreation still goes to the right field.
        savedInstanceState.putParcelable(FILTER_KEY, filter);
        savedInstanceState.putString("waitingFor", waitingFor);
    }

    @OnClick({R.id.clear_school, R.id.clear_course, R.id.clear_subject})
    public void clearField(View clearImage) {
        // Clearing the school asks for confirmation because it also clears the course. Course and
        // subject are emptied at once, and their text handlers reset the matching Filter fields.
        switch (clearImage.getId()) {
            case R.id.clear_school:
                showClearFilterDialog(schoolInput);
                break;
            case R.id.clear_course:
                courseInput.setText("");
                break;
            case R.id.clear_subject:
                subjectInput.setText("");
                break;
            default:
                return;
        }
    }

    @OnTextChanged(value=R.id.school_input, callback=AFTER_TEXT_CHANGED)
    public void onSchoolInputChange(Editable editable) {
        // A chosen school enables the course field, which is shown by the brighter hint.
        if (!editable.toString().isEmpty()) {
            clearSchool.setVisibility(View.VISIBLE);
            courseInput.setHintTextColor(enabledWhite);
        }
        else {
            // Emptying the school drops its id and name and empties the course text. That runs
            // onCourseInputChange, which resets the course id and number. The dimmed hint matches
            // onInputFocusChange, which refuses to open the course picker while the school is
            // empty.
            clearSchool.setVisibility(View.GONE);
            filter.setSchoolId(0);
            filter.getCourse().setSchool("");
            courseInput.setText("");
            courseInput.setHintTextColor(disabledWhite);
        }
    }

    @OnTextChanged(value=R.id.course_input, callback=AFTER_TEXT_CHANGED)
    public void onCourseInputChange(Editable editable) {
        // Only the empty branch changes the Filter; a non-empty value has already been stored by
        // onActivityResult before setText.
        if (!editable.toString().isEmpty())
            clearCourse.setVisibility(View.VISIBLE);
        else {
            clearCourse.setVisibility(View.GONE);
            filter.getCourse().setCourseNumber("");
            filter.setCourseId(0);
        }
    }

    @OnTextChanged(value =R.id.subject_input, callback=AFTER_TEXT_CHANGED)
    public void onSubjectInputChange(Editable editable) {
        if (!editable.toString().isEmpty())
            clearSubject.setVisibility(View.VISIBLE);
        else {
            // Resets both the subject id and the name, so a cleared subject is not returned with
            // an old id.
            clearSubject.setVisibility(View.GONE);
            filter.getSubject().setId(0);
            filter.getSubject().setName("");
        }
    }

    @OnClick({R.id.school_input, R.id.course_input, R.id.subject_input})
    public void onInputFocusChange(View view) {
        Intent autocompleteActivity = new Intent(this, AutocompleteActivity.class);
        autocompleteActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        switch (view.getId()) {
            case R.id.school_input:
                waitingFor = getString(R.string.school_name);
                break;

            case R.id.course_input:
                // With an empty school this returns before waitingFor changes or anything starts.
                // Otherwise the school id goes along as the "schoolId" extra.
                if (schoolInput.getText().toString().isEmpty())
                    return;
                waitingFor = getString(R.string.new_course);
                autocompleteActivity.putExtra("schoolId", filter.getSchoolId());
                break;

            case R.id.subject_input:
                waitingFor = getString(R.string.subject);
                break;
        }

        autocompleteActivity.putExtra("mode", waitingFor);
        // Request code 1 is not checked on return; waitingFor alone decides which field the result
        // fills.
        startActivityForResult(autocompleteActivity, 1);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so leaving the picker without a choice keeps the filter as it
        // was. A missing suggestionId reads as 0.
        if (resultCode == Activity.RESULT_OK) {
            long id = data.getLongExtra("suggestionId", 0);
            String text = data.getStringExtra("suggestionText");
            if (waitingFor.equals(getString(R.string.school_name))) {

                // The id and name are stored before setText, so the text handler sees non-empty
                // text and keeps them. Emptying the course afterwards resets the course id, so a
                // course from the previous school is not kept.
                filter.setSchoolId(id);
                filter.getCourse().setSchool(text);
                schoolInput.setText(text);
                courseInput.setText("");
            }
            else if (waitingFor.equals(getString(R.string.new_course))) {
                // Same order as for the school. If text were empty, setText("") would run
                // onCourseInputChange and reset the number and id just stored to "" and 0.
                filter.getCourse().setCourseNumber(text);
                filter.setCourseId(id);
                courseInput.setText(text);
            }
            else if (waitingFor.equals(getString(R.string.subject))) {
                filter.getSubject().setId(id);
                filter.getSubject().setName(text);
                subjectInput.setText(text);
            }
        }
    }

    /**
     * Copies the checkbox states into the Filter and sets the result, but does not finish. The
     * caller receives the last result set here whenever the activity later finishes.
     */
    private void setUpFilterReturn() {
        filter.setCourseChecked(courseCheckBox.isChecked());
        filter.setQaChecked(qaCheckBox.isChecked());
        filter.setDocChecked(docCheckBox.isChecked());

        Intent returnFilter = new Intent();
        returnFilter.putExtra(FILTER_KEY, filter);
        setResult(Activity.RESULT_OK, returnFilter);
    }


    @OnClick(R.id.apply_filters)
    public void onApplyFiltersClicked() {
        setUpFilterReturn();

        // The analytics event records the names shown on screen, not the ids, and its sort value
        // is the localized label.
        Map<String, String> eventProperties = new HashMap<>();
        eventProperties.put("Sort Type", this.filter.getSortBy());
        eventProperties.put("School Name", schoolInput.getText().toString());
        eventProperties.put("Course Name", courseInput.getText().toString());
        eventProperties.put("Subject Name", subjectInput.getText().toString());
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent(
                "Apply Filter", eventProperties);

        // finish delivers the result prepared by setUpFilterReturn above.
        finish();
    }

    private void confirmClearAllFilters() {
        new MaterialDialog.Builder(FilterActivity.this)
                .content(R.string.clear_all_filters_confirmation)
                .contentLineSpacing(1.618f)
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // setUpFilterReturn runs after the reset, so the default checkboxes and
                        // sort are captured. The screen stays open, with the cleared filter
                        // already set as its result.
                        clearAllFilters();
                        setUpFilterReturn();
                    }
                })
                .show();
    }

    private void showClearFilterDialog(final TextView fieldToClear){
        new MaterialDialog.Builder(this)
                .content(R.string.clear_filter_confirmation)
                .contentLineSpacing(1.618f)
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Only the school field uses this dialog; setText("") then runs
                        // onSchoolInputChange, which also clears the course.
                        fieldToClear.setText("");
                    }
                })
                .show();
    }


    private void clearAllFilters() {
        // The course text is not cleared here directly: emptying the school does that through
        // onSchoolInputChange. The subject handler resets the subject fields.
        schoolInput.setText("");
        subjectInput.setText("");
        highlightSortFilter(RELEVANCE_FILTER);
        courseCheckBox.setChecked(CHECKED);
        qaCheckBox.setChecked(CHECKED);
        docCheckBox.setChecked(CHECKED);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.filter_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the clear-filter item is handled here; every other item, such as the Up arrow, goes
        // to the superclass.
        if (item.getItemId() != R.id.clear_filter)
            return super.onOptionsItemSelected(item);
        confirmClearAllFilters();
        return true;
    }

    @OnClick({R.id.filter_sort_date, R.id.filter_sort_relevancy, R.id.filter_sort_views})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filter_sort_date:
                highlightSortFilter(DATE_FILTER);
                break;
            case R.id.filter_sort_relevancy:
                highlightSortFilter(RELEVANCE_FILTER);
                break;
            case R.id.filter_sort_views:
                highlightSortFilter(VIEWS_FILTER);
                break;
        }
    }

    public void highlightSortFilter(String sortBy) {
        // The Filter is updated before any styling, so a value matching none of the three labels
        // is still stored, though no tile changes colour.
        filter.setSortBy(sortBy);

        // The selected tile gets a white background with navy text, and the other two get the
        // reverse. For example, VIEWS_FILTER turns the views tile white and the date and relevance
        // tiles navy.
        if (sortBy.equals(RELEVANCE_FILTER)) {
            relevancyFilter.setBackgroundColor(enabledWhite);
            relevancyFilterText.setTextColor(navyBlue);
            dateFilter.setBackgroundColor(navyBlue);
            dateFilterText.setTextColor(enabledWhite);
            viewFilter.setBackgroundColor(navyBlue);
            viewFilterText.setTextColor(enabledWhite);
        } else if (sortBy.equals(VIEWS_FILTER)) {
            viewFilter.setBackgroundColor(enabledWhite);
            viewFilterText.setTextColor(navyBlue);
            dateFilter.setBackgroundColor(navyBlue);
            dateFilterText.setTextColor(enabledWhite);
            relevancyFilter.setBackgroundColor(navyBlue);
            relevancyFilterText.setTextColor(enabledWhite);
        } else if (sortBy.equals(DATE_FILTER)) {
            dateFilter.setBackgroundColor(enabledWhite);
            dateFilterText.setTextColor(navyBlue);
            viewFilter.setBackgroundColor(navyBlue);
            viewFilterText.setTextColor(enabledWhite);
            relevancyFilter.setBackgroundColor(navyBlue);
            relevancyFilterText.setTextColor(enabledWhite);
        }
    }
}
