/*
 * Screen where the user types a search term and can pick a school, with autocomplete suggestions
 * in a single list. That list's adapter swaps between term and school suggestions depending on
 * which input has focus. Typing starts autocomplete requests through two SingleCallClient
 * instances. Responses come back as EventBus events and are applied only if they still match the
 * current input text. Choosing a suggestion, pressing the search key or returning from the
 * question screen ends in performSearch, which updates the Filter and returns it to the caller as
 * the activity result. The EventBus registration made in onCreate is undone in onDestroy.
 */
package com.mitevel.mitevel.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.mitevel.mitevel.API.Callbacks.Search.SearchSchoolSuggestionsCallback;
import com.mitevel.mitevel.API.Callbacks.Search.SearchSuggestionsCallback;
import com.mitevel.mitevel.API.Models.Autocomplete.SchoolSuggestion;
import com.mitevel.mitevel.API.Models.Autocomplete.StudyResourceSuggestion;
import com.mitevel.mitevel.API.Models.SearchAutocomplete.AutocompleteSuggestion;
import com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.SearchHandler;
import com.mitevel.mitevel.API.SingleCallClient;
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity;
import com.mitevel.mitevel.Activities.Core.BaseActivity;
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity;
import com.mitevel.mitevel.Adapters.Search.SchoolSuggestionsAdapter;
import com.mitevel.mitevel.Adapters.Search.SearchSuggestionsAdapter;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.SearchSchoolSuggestionsEvent;
import com.mitevel.mitevel.Models.Events.SearchSuggestionsEvent;
import com.mitevel.mitevel.Models.Filter;
import com.mitevel.mitevel.Models.Search.SuggestionInfo;
import com.mitevel.mitevel.Persistence.Database.DatabaseManager;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.ViewUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class SearchSuggestionsActivity extends BaseActivity {
    /**
     * Result extra key for the SuggestionInfo of the chosen suggestion, which is null when the
     * search did not come from a server suggestion.
     */
    public static final String SUGGESTION_KEY = "suggestion";
    @BindView(R.id.search_input)
    EditText searchInput;
    @BindView(R.id.search_input_container)
    LinearLayout searchInputContainer;
    @BindView(R.id.school_search_input)
    EditText schoolInput;
    @BindView(R.id.school_input_container)
    LinearLayout schoolInputContainer;
    @BindView(R.id.search_suggestions)
    ListView suggestionsView;
    @BindView(R.id.clear_school_icon)
    TextView clearSchoolIcon;
    @BindView(R.id.clear_term_icon)
    TextView clearSearchTermIcon;
    @BindView(R.id.camera_icon_search)
    TextView cameraIcon;
    @BindView(R.id.search_input_fields)
    View searchInputFields;
    private SearchSuggestionsAdapter searchTermAdapter;
    private SchoolSuggestionsAdapter schoolAdapter;
    private SingleCallClient<List<SchoolSuggestion>> schoolClient;
    private SingleCallClient<List<StudyResourceSuggestion>> studyResourceClient;
    /**
     * School name from the incoming filter; performSearch compares the chosen school with it to
     * decide whether the filter's course and school must be replaced.
     */
    private String originalSchool;
    /**
     * Current school selection: it starts empty, is filled from the filter in onCreate, and is
     * cleared whenever the school text stops matching it.
     */
    private SchoolDO chosenSchool;
    private Filter filter;
    /**
     * Read only from the launching intent, not from saved state, and passed back unchanged with
     * the result.
     */
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_suggestions);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
        screenName = "Search Fields";

        schoolClient = new SingleCallClient<>();
        studyResourceClient = new SingleCallClient<>();
        // setUpUI runs before the filter is read, so the setText calls below already go through
        // the text-change handlers and the adapters created there.
        setUpUI();

        chosenSchool = new SchoolDO();

        // After recreation, the saved filter is used instead of the intent's one.
        if (savedInstanceState != null) {
            filter = savedInstanceState.getParcelable("filter");
        } else {
            filter = getIntent().getParcelableExtra("filter");
            source = getIntent().getStringExtra("Source");
        }
        if(filter != null) {
            originalSchool = filter.getCourse().getSchool();
            chosenSchool.setSchoolName(originalSchool);
            chosenSchool.setSchoolId(filter.getSchoolId());
            schoolInput.setText(originalSchool);
            searchInput.setText(filter.getSearchTerm());
            // Puts the cursor at the end of the restored term; for a term "math" of length 4, the
            // caret lands at index 4.
            searchInput.setSelection(filter.getSearchTerm().length());
        } else {
            // Without an incoming filter, a fresh Filter is used and originalSchool stays null.
            filter = new Filter();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the filter as edited so far, which onCreate reads back in place of the intent
        // extra.
        savedInstanceState.putParcelable("filter", filter);
    }

    private void setUpUI() {
        searchTermAdapter = new SearchSuggestionsAdapter(this, new ArrayList<>());
        // The nearby and trending lists are whatever SearchHandler holds at this moment, which is
        // null if they were never set.
        schoolAdapter = new SchoolSuggestionsAdapter(this, new ArrayList<>(),
                SearchHandler.get().getNearbySchools(), SearchHandler.get().getTrendingSchools());
        suggestionsView.setAdapter(searchTermAdapter);
        suggestionsView.setDividerHeight(0);
        // The list starts in search-term mode with stored suggestions, matching the focus
        // requested below.
        searchTermAdapter.populateDBSuggestions();

        searchInput.requestFocus();

        // Each input container gets the action bar height minus the padding above and below; for
        // example, a 56 px bar with 8 px padding gives 40 px. The school container copies the same
        // height.
        float actionBarHeight = ViewUtils.getActionBarHeight(this) -
                getResources().getDimensionPixelSize(R.dimen.search_input_padding) * 2;
        LinearLayout.LayoutParams searchLayoutParams = (LinearLayout.LayoutParams) searchInputContainer.
                getLayoutParams();
        searchLayoutParams.height = (int) actionBarHeight;
        searchInputContainer.setLayoutParams(searchLayoutParams);

        LinearLayout.LayoutParams schoolParams = (LinearLayout.LayoutParams) schoolInputContainer.
                getLayoutParams();
        schoolParams.height = searchLayoutParams.height;
        schoolInputContainer.setLayoutParams(schoolParams);
    }

    @OnFocusChange(R.id.search_input)
    public void onSearchFocus(boolean hasFocus) {
        if (hasFocus) {
            // Stored suggestions are reloaded only for an empty field; with text present, the
            // adapter keeps its last autocomplete results.
            if (TextUtils.isEmpty(searchInput.getText())) {
                searchTermAdapter.populateDBSuggestions();
            }
            suggestionsView.setAdapter(searchTermAdapter);
        }
    }

    @OnFocusChange(R.id.school_search_input)
    public void onSchoolFocus(boolean hasFocus) {
        if (hasFocus) {
            if (TextUtils.isEmpty(schoolInput.getText())) {
               schoolAdapter.populateDBSuggestions();
            }
            suggestionsView.setAdapter(schoolAdapter);
        } else if (!schoolInput.getText().toString().equals(chosenSchool.getSchoolName())) {
            clearSchoolSelection();
        }
    }

    @OnTextChanged(value = R.id.search_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchTermChanged() {
        String searchTerm = searchInput.getText().toString();
        searchTermAdapter.setSearchTerm(searchTerm);
        // An empty term shows stored suggestions without a request; any other term starts an
        // autocomplete call whose answer arrives later as a SearchSuggestionsEvent.
        if (searchTerm.isEmpty()) {
            searchTermAdapter.populateDBSuggestions();
            suggestionsView.setAdapter(searchTermAdapter);
        } else {
            Call<List<StudyResourceSuggestion>> call = RestClient.get().getAutocompleteService().fetchStudyResourcesSuggestions
                    (searchTerm);
            studyResourceClient.executeCall(call, new SearchSuggestionsCallback(searchTerm));
        }
        // The clear icon and the camera icon are never shown together: the camera shows only while
        // the term is empty.
        clearSearchTermIcon.setVisibility(searchTerm.isEmpty() ? View.GONE : View.VISIBLE);
        cameraIcon.setVisibility(searchTerm.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnTextChanged(value = R.id.school_search_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSchoolChanged() {
        String schoolTerm = schoolInput.getText().toString();
        schoolAdapter.setSearchTerm(schoolTerm);
        if (schoolTerm.isEmpty()) {
            schoolAdapter.clearSuggestions();
            schoolAdapter.populateDBSuggestions();
        } else {
            // The adapter is swapped only when the school field has focus, because this handler
            // also runs for setText calls made while the search field has focus, as in onCreate.
            if (schoolInput.hasFocus()) {
                suggestionsView.setAdapter(schoolAdapter);
            }
            Call<List<SchoolSuggestion>> call = RestClient.get().getAutocompleteService()
                    .fetchSchoolSuggestions(schoolTerm);
            // The answer comes back as a SearchSchoolSuggestionsEvent, handled in onEvent below.
            schoolClient.executeCall(call, new SearchSchoolSuggestionsCallback(schoolTerm));
        }
        clearSchoolIcon.setVisibility(schoolTerm.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.clear_term_icon)
    public void clearSearch() {
        searchInput.setText("");
    }

    @OnClick(R.id.camera_icon_search)
    public void onCameraIconClicked() {
        // Logged-in users go to the question screen with request code 1115; others go to login
        // with 1117, and onActivityResult calls this method again when login succeeds.
        if (CurrentUser.get().isLoggedIn()) {
            Intent intent = new Intent(this, AskQuestionActivity.class);
            intent.putExtra("filter", filter);
            intent.putExtra("Source", "AnswerCard");
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityForResult(intent, 1115);
            overridePendingTransition(0, 0);
        } else {
            Intent onboardingIntent = new Intent(this, LoginSignUpActivity.class);
            startActivityForResult(onboardingIntent, 1117);
        }
    }

    @OnClick(R.id.clear_school_icon)
    public void clearSchoolSelection() {
        // Setting the text to "" also runs onSchoolChanged, which resets the school suggestions;
        // the filter's course id is reset to 0 as well.
        schoolInput.setText("");
        chosenSchool.clearSchool();
        filter.setCourseId(0);
    }

    public void onEvent(SearchSuggestionsEvent event) {
        // Answers for a term the user has since changed are dropped, so a slow reply for "ca"
        // cannot overwrite suggestions for "cat".
        if (event.getSearchTerm().equals(searchInput.getText().toString())) {
            searchTermAdapter.populateKeywordSuggestions(event.getSuggestions());
        }
    }

    public void onEvent(SearchSchoolSuggestionsEvent event) {
        if (event.getSearchTerm().equals(schoolInput.getText().toString())) {
            schoolAdapter.populateSchoolSuggestions(event.getSuggestions());
        }
    }

    @OnItemClick(R.id.search_suggestions)
    public void onSuggestionChosen(int position) {
        // Focus decides which adapter the clicked position belongs to, since both adapters share
        // suggestionsView.
        if (searchInput.hasFocus()) {
            StudyResourceSuggestion suggestion = (StudyResourceSuggestion) searchTermAdapter.getItem(position);
            // Null items and items of type 0 are ignored.
            if (suggestion != null && suggestion.getType() != 0) {
                // The SuggestionInfo is built from the typed text before setText replaces that
                // text with the suggestion; stored suggestions produce no SuggestionInfo.
                SuggestionInfo info = searchTermAdapter.isShowingDBSuggestions() ? null :
                        new SuggestionInfo(suggestion, position, searchInput.getText().toString());
                searchInput.setText(suggestion.getText());
                searchInput.setSelection(suggestion.getText().length());
                performSearch(info);
            }
        } else if (schoolInput.hasFocus()) {
            AutocompleteSuggestion school = (AutocompleteSuggestion) schoolAdapter.getItem(position);
            if (school.getType() != 0) {
                chosenSchool.setSchoolId(school.getId());
                chosenSchool.setSchoolName(school.getText());
                schoolInput.setText(chosenSchool.getSchoolName());
                // Picking a school searches at once only if a term is already typed; otherwise
                // focus leaves the school field, and because the text now equals the chosen name,
                // the selection is kept.
                if (!searchInput.getText().toString().isEmpty()) {
                    performSearch(null);
                }
                schoolInput.clearFocus();
            }
        }
    }

    private void performSearch(SuggestionInfo info) {
        String searchTerm = searchInput.getText().toString();
        DatabaseManager.get().getSearchSuggestionsDBManager().registerSearch(searchTerm);
        filter.setSearchTerm(searchTerm);
        // A different school resets the course and stores the new school id and name; the same
        // school keeps the existing course.
        if (!chosenSchool.getSchoolName().equals(originalSchool)) {
            filter.clearCourse();
            filter.setSchoolId(chosenSchool.getSchoolId());
            filter.getCourse().setSchool(chosenSchool.getSchoolName());
        }
        Intent data = new Intent();
        data.putExtra("filter", filter);
        data.putExtra(SUGGESTION_KEY, info);
        data.putExtra("Source", source);
        // The result carries the filter, the optional SuggestionInfo and the unchanged source;
        // finish below hands it to the caller.
        setResult(RESULT_OK, data);
        // The analytics event is sent only when the filter has a non-empty school name.
        if (!filter.getCourse().getSchool().isEmpty()) {
            Map<String, String> map = new HashMap<>();
            map.put("School Name", filter.getCourse().getSchool());
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Apply Filter", map);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are acted on: a successful login reopens the camera flow, and a
        // filter returned from the question screen replaces the current one and triggers a search
        // without suggestion info.
        if (requestCode == 1117 && resultCode == RESULT_OK) {
            onCameraIconClicked();
        } else if (requestCode == 1115 && resultCode == RESULT_OK) {
            filter = data.getParcelableExtra("filter");
            searchInput.setText(filter.getSearchTerm());
            performSearch(null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnEditorAction({R.id.search_input, R.id.school_search_input})
    public boolean onEditorAction(int actionId, KeyEvent event) {
        // && binds tighter than ||, so IME_ACTION_SEARCH from either field starts a search, while
        // an unspecified action, such as a hardware Enter, searches only on key down with the
        // search field focused.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event.getAction() == KeyEvent.ACTION_DOWN &&
                searchInput.hasFocus()) {
            performSearch(null);
            return true;
        }
        // Other unspecified actions, including the key-up half of Enter, are consumed so they get
        // no default handling; any remaining action returns false.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)
            return true;
        return false;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so that events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
