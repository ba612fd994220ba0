/*
 * Lets the user search one category of school, department, course number, course or subject
 * suggestions and returns the picked one to the calling activity. The mode extra from the
 * launching intent decides which ids onCreate reads and which autocomplete request
 * updateSuggestions sends on each text change. Each request goes through that category's
 * SingleCallClient. Results reach the list only through onEvent, which replaces the adapter's
 * items with those of a SuggestionsEvent delivered by EventBus. Tapping an item returns its id and
 * text with RESULT_OK and closes the screen without a transition.
 */
package com.mitevel.mitevel.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.helpers.AppHelper;
import app.mask.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.mitevel.mitevel.API.SingleCallClient;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Models.Autocomplete.AutocompleteCourseResults;
import com.mitevel.mitevel.API.Models.Autocomplete.AutocompleteSuggestion;
import com.mitevel.mitevel.API.Models.Autocomplete.CourseNumberSuggestion;
import com.mitevel.mitevel.API.Models.Autocomplete.DepartmentSuggestion;
import com.mitevel.mitevel.API.Models.Autocomplete.SchoolSuggestion;
import com.mitevel.mitevel.API.Models.Autocomplete.SubjectSuggestion;
import com.mitevel.mitevel.API.Models.Courses.SuggestedCourse;
import com.mitevel.mitevel.Activities.Core.BaseActivity;
import com.mitevel.mitevel.Adapters.CourseSelectionAdapter;
import com.mitevel.mitevel.R;

import callbacks.SchoolCourseResponseCallback;
import de.greenrobot.event.EventBus;
import events.SuggestionsEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class AutocompleteActivity extends BaseActivity implements AbsListView.OnScrollListener {

    /**
     * One request client per suggestion category; the subject and QA subject modes share
     * subjectRequests.
     */
    public SingleCallClient schoolRequests;
    public SingleCallClient departmentRequests;
    public SingleCallClient courseNumberRequests;
    public SingleCallClient schoolCourseRequests;
    public SingleCallClient subjectRequests;
    public SingleCallClient courseRequests;

    /**
     * schoolId and departmentId are set from intent extras only in some onCreate branches, default
     * to 0 when the extra is absent, and otherwise stay 0.
     */
    public long schoolId;
    public long departmentId;
    /**
     * The mode string from the intent. Every branch compares it with equals against string
     * resources, so it must be non-null, and the first matching branch wins.
     */
    public String searchMode;

    /**
     * Backing list for the suggestions ListView; onItemClick reads its items back by position.
     */
    public CourseSelectionAdapter suggestionAdapter;

    @BindView(R.id.content_icon) TextView contentIcon;
    @BindView(R.id.searchInput) EditText searchInput;
    @BindView(R.id.clearInput) View clearInput;
    @BindView(R.id.suggestions) ListView suggestions;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenName = "Autocomplete";
        setContentView(2131558443);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy(). Events are only delivered between these two
        // calls.
        EventBus.getDefault().register(this);

        //Create request slots
        schoolRequests = new SingleCallClient();
        departmentRequests = new SingleCallClient();
        courseNumberRequests = new SingleCallClient();
        schoolCourseRequests = new SingleCallClient();
        subjectRequests = new SingleCallClient();
        courseRequests = new SingleCallClient();

        //Get parameters from intent
        Intent intent = getIntent();
        // The mode extra is required, since the equals calls below dereference it.
        searchMode = intent.getStringExtra("mode");

        //Set the appropriate search mode
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(searchMode);
        searchInput.setHint(searchMode);
        // Modes with no branch here, including the one that fetches school suggestions, keep the
        // layout's icon and leave both ids at 0.
        if(searchMode.equals(getString(2131952035))){
            schoolId = getIntent().getLongExtra("schoolId", 0);
            contentIcon.setText(2131952036);
        }else if(searchMode.equals(getString(2131952004)) || searchMode.equals(getString(2131952007))){
            schoolId = getIntent().getLongExtra("schoolId", 0);
            departmentId = getIntent().getLongExtra("departmentId", 0);
            contentIcon.setText(2131952008);
        }else if(searchMode.equals(getString(2131952475))){
            // This mode shows the title and hint of another mode, but searchMode keeps its own
            // value, so updateSuggestions still takes the school-course branch.
            getSupportActionBar().setTitle(getString(2131952004));
            searchInput.setHint(getString(2131952004));
            schoolId = getIntent().getLongExtra("schoolId", 0);
            contentIcon.setText(2131952008);
        }else if(searchMode.equals(getString(2131952826)) || searchMode.equals(getString(2131952632))){
            contentIcon.setText(2131952830);
        }

        // The adapter starts with an empty list, which onEvent and updateSuggestions later clear
        // and refill in place.
        CourseSelectionAdapter adapter = new CourseSelectionAdapter(0);
        adapter.context = this;
        adapter.items = new ArrayList<>();
        suggestionAdapter = adapter;
        suggestions.setAdapter(adapter);
        // Registering this activity as the scroll listener lets onScrollStateChanged hide the
        // keyboard when the list is scrolled.
        suggestions.setOnScrollListener(this);
    }

    @Override
    public final void finish() {
        super.finish();

        //No activity open/close transitions
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * When searchMode equals the mode that fetches courses, a SearchInputSuggestion is appended
     * last, after the server results. It is added to the event's own list, so that list is
     * modified.
     */
    public void onEvent(SuggestionsEvent e){
        if(searchMode.equals(getString(2131952007))){
            SearchInputSuggestion input = new SearchInputSuggestion(this);
            e.items.add(input);
        }

        // Clearing and then calling addAll replaces the contents in place, so the adapter keeps
        // the same list reference and notifyDataSetChanged redraws it.
        suggestionAdapter.items.clear();
        suggestionAdapter.items.addAll(e.items);
        suggestionAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.clearInput)
    public void clearSearch(){
        // Setting empty text triggers updateSuggestions through the text watcher, which clears the
        // list and hides this button.
        searchInput.setText("");
    }

    @OnTextChanged(value = R.id.searchInput, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void updateSuggestions(Editable s){
        // Runs after every edit. An empty string takes the else branch and sends no request.
        if(!s.toString().isEmpty()) {
            //Fetch suggestions
            if (searchMode.equals(getString(2131952740))) {
                AppHelper callback = new AppHelper(4);
                // The query text is sent as typed, with no trimming, so leading or trailing spaces
                // reach the server.
                Call<List<SchoolSuggestion>> schoolSuggestionService =
                        RestClient.getInstance()
                            .getAutocompleteService()
                            .fetchSchoolSuggestions(
                                s.toString()
                            );

                schoolRequests.executeCall(schoolSuggestionService, callback);
            }else if (searchMode.equals(getString(2131952035))) {
                AppHelper callback = new AppHelper(4);
                // schoolId is sent as a string; it is 0 if onCreate did not read it for this mode.
                Call<List<DepartmentSuggestion>> departmentSuggestionService =
                        RestClient.getInstance()
                            .getAutocompleteService()
                            .fetchDepartmentSuggestions(
                                String.valueOf(schoolId),
                                s.toString()
                            );

                departmentRequests.executeCall(departmentSuggestionService, callback);
            }else if (searchMode.equals(getString(2131952004))) {
                AppHelper callback = new AppHelper(4);
                Call<List<CourseNumberSuggestion>> courseSuggestionService=
                        RestClient.getInstance()
                            .getAutocompleteService()
                            .fetchCourseNumberSuggestions(
                                String.valueOf(schoolId),
                                String.valueOf(departmentId),
                                s.toString()
                            );

                courseNumberRequests.executeCall(courseSuggestionService, callback);
            }else if (searchMode.equals(getString(2131952475))) {
                // This mode uses a different callback type and sends the query and school id as a
                // map. Its call returns a single AutocompleteCourseResults object rather than a
                // list.
                SchoolCourseResponseCallback callback = new SchoolCourseResponseCallback(4);
                HashMap<String,String> params = new HashMap<>();
                params.put("q", s.toString());
                params.put("schoolId", String.valueOf(schoolId));

                Call<AutocompleteCourseResults> courseSuggestionService =
                        RestClient.getInstance()
                            .getAutocompleteService()
                            .fetchCourseNumberSuggestionsFromSchool(
                                params
                            );
                schoolCourseRequests.executeCall(courseSuggestionService, callback);
            } else if (searchMode.equals(getString(2131952826))) {
                AppHelper callback = new AppHelper(4);
                Call<List<SubjectSuggestion>> subjectSuggestionService = RestClient.getInstance()
                        .getAutocompleteService()
                        .fetchSubjectSuggestions(
                                s.toString()
                        );
                subjectRequests.executeCall(subjectSuggestionService, callback);
            } else if (searchMode.equals(getString(2131952632))) {
                AppHelper callback = new AppHelper(4);
                Call<List<SubjectSuggestion>> qaSubjectSuggestionService = RestClient.getInstance()
                        .getAutocompleteService()
                        .fetchQASubjectSuggestions(
                                s.toString()
                        );
                subjectRequests.executeCall(qaSubjectSuggestionService, callback);
            } else if (searchMode.equals(getString(2131952007))) {
                // This branch uses the courses service, not the autocomplete service, and passes
                // schoolId as a long.
                AppHelper callback = new AppHelper(4);
                Call<List<SuggestedCourse>> courseSuggestionService= RestClient.getInstance()
                        .getCoursesService()
                        .getCourses(schoolId, s.toString());
                courseRequests.executeCall(courseSuggestionService, callback);
            }

            //Show the clear button
            clearInput.setVisibility(View.VISIBLE);
        }else{
            //Clear the suggestions
            suggestionAdapter.items.clear();
            suggestionAdapter.notifyDataSetChanged();

            //Hide the clear button
            clearInput.setVisibility(View.GONE);
        }
    }

    @OnItemClick(R.id.suggestions)
    public void onItemClick(int position) {
        // position indexes the adapter's list directly. Every item must be an
        // AutocompleteSuggestion, or the cast throws ClassCastException.
        AutocompleteSuggestion item = (AutocompleteSuggestion) suggestionAdapter.items.get(position);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("suggestionId", item.getId());
        resultIntent.putExtra("suggestionText", item.getText());
        // The caller reads the suggestionId and suggestionText extras from this result. finish
        // then also runs the override that removes the closing transition.
        setResult(AppCompatActivity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up/Home item is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty, because only scroll state changes are used.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Called on every scroll state change, including the return to idle, so the keyboard is
        // hidden as soon as the user starts scrolling the list.
        AppUtils.hideKeyboard(this);
    }

}
