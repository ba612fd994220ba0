/*
 * Shows paged search results for the current Filter, with an optional answer card above them.
 * performSearch and fetchAnswerCard send requests through SearchHandler. Replies come back as
 * EventBus events, and the SearchResultsEvent and SnackbarEvent handlers act only on events tagged
 * with LOG_TAG. The results handler appends rows, moves offset forward by limit and marks the last
 * page when a page comes back short. Scrolling near the end asks for the next page. Unlocking the
 * answer card branches on premier status, login and remaining unlocks, then goes through REST
 * unlock calls, the login screen or the purchase screen, whose results come back through
 * onActivityResult.
 */
package com.mitevel.mitevel.Fragments.Search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.apptentive.android.sdk.Apptentive;
import com.mitevel.mitevel.API.Callbacks.Documents.DocumentUnlockCallback;
import com.mitevel.mitevel.API.Callbacks.QA.QAUnlockCallback;
import com.mitevel.mitevel.API.Models.Search.AnswerCard.AnswerCardObject;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.SearchHandler;
import com.mitevel.mitevel.Activities.FilterActivity;
import com.mitevel.mitevel.Activities.MainActivity;
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity;
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity;
import com.mitevel.mitevel.Adapters.AnswerCardAdapter;
import com.mitevel.mitevel.Adapters.Search.SearchResultsAdapter;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Fragments.BottomTabFragment;
import com.mitevel.mitevel.Intefaces.RecyclerViewScrollingListener;
import com.mitevel.mitevel.Intefaces.Search.AnswerCardInterface;
import com.mitevel.mitevel.Models.Events.AnswerCardEvent;
import com.mitevel.mitevel.Models.Events.DocumentUnlockedEvent;
import com.mitevel.mitevel.Models.Events.QuestionUnlockedEvent;
import com.mitevel.mitevel.Models.Events.SearchResultsEvent;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.Models.Filter;
import com.mitevel.mitevel.Models.Search.AnswerCard;
import com.mitevel.mitevel.Models.Search.SuggestionInfo;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.DeepLinkingUtils;
import com.mitevel.mitevel.Utils.Fonts.ChIcons;
import com.mitevel.mitevel.Utils.FormUtils;
import com.mitevel.mitevel.Utils.Views.SearchResultsRecyclerView;
import com.mitevel.mitevel.Utils.Views.ViewUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.android.material.snackbar.Snackbar;

/**
 * Also receives scroll callbacks from SearchResultsRecyclerView and answer card clicks from
 * AnswerCardAdapter.
 */
public class SearchFragment extends BottomTabFragment
        implements RecyclerViewScrollingListener, AnswerCardAdapter.onAdapterInteractionListener {
    /**
     * Screen tag that events must carry to be handled here; it is also passed to the unlock
     * callbacks.
     */
    public static final String LOG_TAG = "SearchResultsFragment";
    /**
     * Intent extra keys that carry the answer card's content through the login screen and back in
     * request 1116.
     */
    public static final String ANSWER_CARD_CONTENT_TYPE = "answerCardContentType";
    public static final String ANSWER_CARD_CONTENT_ID = "answerCardContentId";
    public static final int FEDERATED_FILTER_REQUEST_CODE = 22;

    private Unbinder unbinder;
    private SuggestionInfo suggestionInfo;
    private SearchResultsAdapter searchResultsAdapter;
    private Filter filter;
    /**
     * Sent with every fetchContent call and replaced by the search id of each handled
     * SearchResultsEvent.
     */
    private long previousSearchId;
    /**
     * Start of the next page to request; a handled results event sets it to its own offset plus
     * limit.
     */
    private long offset = 0;
    private long limit;
    /**
     * Set when a pagination request goes out and cleared when its results arrive, so scrolling
     * can't queue duplicate requests.
     */
    private boolean isLoading;
    private boolean isLastPage;
    /**
     * Read by performSearch only for analytics, then reset to an empty string.
     */
    private String source;
    /**
     * Shown while an unlock is in flight; the unlock and answer card event handlers dismiss it.
     */
    private MaterialDialog progressDialog;
    private LinearLayoutManager layoutManager;
    /**
     * Always holds the results adapter; the answer card adapter is inserted at index 0 only when a
     * card arrives.
     */
    private ConcatAdapter concatAdapter;
    private AnswerCardAdapter answerCardAdapter;

    @BindString(R.string.no_result_found)
    String noResults;

    @BindString(R.string.result)
    String result;

    @BindString(R.string.results)
    String results;

    @BindView(R.id.total_result_count)
    TextView totalResultCount;

    @BindView(R.id.skeleton_loading_item_container)
    LinearLayout itemLoadingContainer;

    @BindView(R.id.no_results_cta_container)
    LinearLayout noItemsCtaContainer;

    @BindView(R.id.loading_container)
    LinearLayout loadingContainer;

    @BindView(R.id.empty_state_message)
    TextView emptyStateText;

    @BindView(R.id.ask_question_cta_suggestion)
    TextView ctaSuggestionText;

    @BindView(R.id.search_results_view)
    SearchResultsRecyclerView searchResultsView;

    @BindView(R.id.ask_question_conditions_apply)
    TextView conditionsApplyText;

    @BindView(R.id.ask_question_cta_button)
    Button askQuestionCta;

    @BindView(R.id.empty_state_scrollview)
    View emptyStateScrollView;

    @BindView(R.id.results_container)
    View resultsContainer;

    @BindView(R.id.empty_state_icon)
    ImageView noItemsIcon;

    /**
     * Gives getFilter a non-null value even before onCreate runs.
     */
    public SearchFragment() {
        this.filter = new Filter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.screenName = "Search Results";

        // Only the filter is restored here; a fresh fragment starts with an empty Filter.
        if (savedInstanceState != null) {
            filter = savedInstanceState.getParcelable("filter");
        } else {
            this.filter = new Filter();
        }
        initializeTab(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View searchResultsFragment = inflater.inflate(R.layout.fragment_search, container, false);

        // Binding must come first because every view field used below is filled in by it;
        // onDestroyView releases it.
        unbinder = ButterKnife.bind(this, searchResultsFragment);
        // Registered with the view's lifetime, so events only touch views while they are bound.
        EventBus.getDefault().register(this);
        setHasOptionsMenu(true);

        layoutManager = new LinearLayoutManager(getActivity());

        searchResultsAdapter = new SearchResultsAdapter(getActivity(), new ArrayList());

        searchResultsView.setLayoutManager(layoutManager);
        searchResultsView.setInterface(this);

        // Login state and unlocks remaining are taken once, when the view is created.
        answerCardAdapter = new AnswerCardAdapter(getActivity(), new ArrayList<>(), this, CurrentUser.get().isLoggedIn(), CurrentUser.get().getUserInformation().getUnlocksRemaining());

        // Starts with results only; the answer card adapter is added when an AnswerCardEvent
        // carries a card.
        concatAdapter = new ConcatAdapter(searchResultsAdapter);
        searchResultsView.setAdapter(concatAdapter);

        noItemsIcon.setImageResource(R.drawable.no_documents);

        loadSkeletonViews();

        // Indeterminate and not cancelable, so the user can't close it; only the event handlers
        // dismiss it.
        progressDialog = new MaterialDialog.Builder(getActivity())
                .progress(true, 0)
                .content(R.string.unlocking_answer)
                .cancelable(false)
                .build();

        return searchResultsFragment;
    }

    private void loadSkeletonViews() {
        // add the skeleton search loading items to the view
        LayoutInflater inflater = getActivity().getLayoutInflater();
        for (int i = 0; i < 10; i++) {
            View item = inflater.inflate(R.layout.search_loading_template, null);
            itemLoadingContainer.addView(item);
        }
    }

    @OnClick(R.id.ask_question_cta_button)
    public void onGetHomeworkHelpClicked() {
        String source = "Search Empty State";
        FormUtils.openAskQAPage(getActivity(), source);
    }

    /**
     * An offset of 0 marks the first page of a new search, which resets the header, clears old
     * rows and scrolls to the top.
     */
    public void onEvent(SearchResultsEvent event) {
        if (event.getScreen().equals(SearchFragment.LOG_TAG)) {
            if (event.getOffset() == 0) {
                String resultOrResults = event.getTotalResultCount() == 1 ? result : results;
                // The count and the word are joined with nothing in between, for example a total
                // of 1 gives "1" followed by the singular string.
                String totalResultCountString = String.valueOf(event.getTotalResultCount()) + resultOrResults;
                totalResultCount.setText(totalResultCountString);
                searchResultsAdapter.clearResults();
                searchResultsView.smoothScrollToPosition(0);
            }

            searchResultsAdapter.addResults(event.getResultsList());
            // Called after adding rows so the choice between results and the empty state uses the
            // new count.
            refreshPage();
            isLoading = false;
            // Example: an event with offset 40 and limit 20 leaves the next request at offset 60.
            limit = event.getLimit();
            offset = event.getOffset();
            offset = offset + limit;

            // A short page, for example 7 rows with a limit of 20, ends paging and hides the
            // footer progress view. A full last page leaves paging open, so one more request
            // follows.
            if (event.getCurrentPageSize() < limit) {
                isLastPage = true;
                searchResultsAdapter.hideProgressView();
            }
            previousSearchId = event.getSearchId();
        }
    }

    /**
     * refreshPage also hides the skeleton, so the loading state doesn't stay up after a snackbar
     * reports a problem.
     */
    public void onEvent(SnackbarEvent event) {
        if (event.getScreen().equals(SearchFragment.LOG_TAG)) {
            FormUtils.showBlueSnackbar(emptyStateScrollView, event.getMessage(), Snackbar.LENGTH_LONG);
            refreshPage();
        }
    }

    /**
     * A failure while the dialog is up only dismisses it. A successful answer card unlock fetches
     * the card again, and the AnswerCardEvent handler then dismisses the dialog. Any other event
     * dismisses the dialog and refreshes the result row with that document's id.
     */
    public void onEvent(DocumentUnlockedEvent event) {
        if (!event.isSuccess() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        } else {
            if (event.getSource().equals("AnswerCard") && event.isSuccess()) {
                fetchAnswerCard(true);
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                searchResultsAdapter.updateItem(event.getDocument().getId());
            }
        }
    }

    /**
     * Works like the document handler, except that an answer card event which isn't a success and
     * finds no dialog showing does nothing.
     */
    public void onEvent(QuestionUnlockedEvent event) {
        if (!event.isSuccess() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        } else {
            if (event.getSource().equals("AnswerCard")) {
                if (event.isSuccess()) {
                    fetchAnswerCard(true);
                }
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                searchResultsAdapter.updateItem(event.getQaInfo().getQuestionId());
            }
        }
    }

    /**
     * Clears the list and shows only the loading container; refreshPage reverses this once results
     * or a snackbar arrive.
     */
    public void showSkeletonViews() {
        searchResultsAdapter.clearResults();
        searchResultsView.smoothScrollToPosition(0);

        emptyStateScrollView.setVisibility(View.GONE);
        resultsContainer.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.VISIBLE);
    }

    // hide the loading indicator and show either the results or the empty state
    public void refreshPage() {
        loadingContainer.setVisibility(View.GONE);
        // Counts only the results adapter, so an answer card alone doesn't count as results.
        if (searchResultsAdapter.getItemCount() != 0) {
            emptyStateScrollView.setVisibility(View.GONE);
            resultsContainer.setVisibility(View.VISIBLE);
            noItemsCtaContainer.setVisibility(View.GONE);
        } else {
            resultsContainer.setVisibility(View.GONE);
            emptyStateText.setText(noResults);
            emptyStateScrollView.setVisibility(View.VISIBLE);
            noItemsCtaContainer.setVisibility(View.VISIBLE);
            updateAskQuestionCta();
        }
    }

    /**
     * Logged-out users get HTML-formatted wording plus the conditions line; logged-in users get
     * plain strings and the conditions line is hidden.
     */
    private void updateAskQuestionCta() {
        if (!CurrentUser.get().isLoggedIn()) {
            ctaSuggestionText.setText(Html.fromHtml(getResources().getString(R.string.ask_question_on_us)));
            askQuestionCta.setText(Html.fromHtml(getResources().getString(R.string.get_free_homework_help)));
            conditionsApplyText.setText(Html.fromHtml(getResources().getString(R.string.expires_in_30_days)));
            conditionsApplyText.setVisibility(View.VISIBLE);
        } else {
            ctaSuggestionText.setText(getString(R.string.ask_question));
            askQuestionCta.setText(getString(R.string.get_homework_help));
            conditionsApplyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("filter", this.filter);
        outState.putParcelable("suggestion", this.suggestionInfo);
    }

    /**
     * Handles the filter screen, the login screen (1116) and the purchase screen (1118).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FEDERATED_FILTER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A new filter and suggestion replace the current ones, and offset is reset so the
                // search starts again from the first page.
                this.filter = data.getParcelableExtra("filter");
                this.suggestionInfo = data.getParcelableExtra("suggestion");
                this.offset = 0;
                performSearch("sort_filter");
            }
        } else if (requestCode == 1116) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                long contentId = data.getExtras().getLong(ANSWER_CARD_CONTENT_ID);
                String contentType = data.getExtras().getString(ANSWER_CARD_CONTENT_TYPE);

                // After login, a premier user, or one who already unlocked this content, gets the
                // card fetched again. Anyone else resumes the unlock flow, which now sees a
                // logged-in user.
                if (CurrentUser.get().getUserInformation().getPremier()) {
                    fetchAnswerCard(true);
                } else {
                    // Nothing happens unless a content type is present and the id is positive.
                    if (contentType != null && contentId > 0) {
                        if ((contentType.equals("document") && CurrentUser.get().hasUnlockedDocument(contentId)) ||
                                (contentType.equals("question") && CurrentUser.get().hasUnlockedQuestion(contentId))) {
                            fetchAnswerCard(true);
                        } else {
                            onUnlockAnswerClicked(contentId, contentType);
                        }
                    }
                }
            }
        } else if(requestCode == 1118) {
            if(resultCode == Activity.RESULT_OK){
                fetchAnswerCard(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are redrawn, and invalidating the menu runs onCreateOptionsMenu again so the filter
        // icon matches the filter.
        searchResultsAdapter.notifyDataSetChanged();
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        // An empty filter shows the plain filter glyph; any applied filter shows the applied icon.
        if (filter.isEmpty()) {
            ViewUtils.loadMenuIcon(menu, R.id.filter, ChIcons.ch_control_filled, 16);
        } else {
            ViewUtils.loadMenuIcon(menu, R.id.filter, R.drawable.applied_filter, 24);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter) {
            final Intent intent = new Intent(getActivity(), FilterActivity.class);
            // The current filter goes to FilterActivity, and the edited one comes back under
            // FEDERATED_FILTER_REQUEST_CODE.
            intent.putExtra("filter", this.filter);
            startActivityForResult(intent, FEDERATED_FILTER_REQUEST_CODE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * "android_app" and "sort_filter" start a new search: they show the skeleton, reopen paging
     * and send suggestionInfo from the current offset. "pagination" keeps the list and sends no
     * suggestion. Any other value sends no request but is still logged.
     */
    public void performSearch(String source) {
        if (source.equals("android_app") || source.equals("sort_filter")) {
            showSkeletonViews();
            isLastPage = false;
            SearchHandler.get().fetchContent(suggestionInfo, filter, source, previousSearchId, offset);
        } else if (source.equals("pagination")) {
            SearchHandler.get().fetchContent(null, filter, source, previousSearchId, offset);
        }

        Map<String, String> searchActionEventAttr = new HashMap<>();
        searchActionEventAttr.put("Search Text", filter.getSearchTerm());
        // Logs the source field set through setSource, not the parameter, and the field is then
        // cleared, so only the first search after setSource carries it.
        searchActionEventAttr.put("Source", this.source);

        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Search Action", searchActionEventAttr);

        this.setSource("");

        // report the completed search to Apptentive
        Apptentive.engage(MyApplication.getAppContext(), "search_complete");
    }

    /**
     * Asks for a card matching the current filter's search term; the reply arrives as an
     * AnswerCardEvent.
     */
    public void fetchAnswerCard(boolean shouldExpand) {
        SearchHandler.get().fetchAnswerCard(filter.getSearchTerm(), shouldExpand);
    }

    /**
     * A reply with a card builds one AnswerCard, always marked to expand, and shows it above the
     * results. A reply without one removes the card adapter.
     */
    public void onEvent(AnswerCardEvent event) {
        if(event.getAnswerCardResponse() != null && event.getAnswerCardResponse().getAnswerCardObject() != null){
            AnswerCardObject answerCardObject = event.getAnswerCardResponse().getAnswerCardObject();

            AnswerCard answerCard = new AnswerCard();
            answerCard.setQuestionHtml(answerCardObject.getQuestionHtml());
            answerCard.setAnswerHtml(answerCardObject.getAnswerHtml());
            answerCard.setExplanationHtml(answerCardObject.getExplanationHtml());
            answerCard.setShouldExpand(true);
            answerCard.setUnlocked(answerCardObject.isUnlocked());
            answerCard.setSourceUrl(answerCardObject.getSourceUrl());

            // Question and document ids are copied only when the reply has them.
            if(answerCardObject.getQuestionId() != null){
                answerCard.setQuestionId(answerCardObject.getQuestionId());
            }

            if(answerCardObject.getDb_filename() != null){
                answerCard.setDocumentId(answerCardObject.getDb_filename());
            }

            List<AnswerCardInterface> list = new ArrayList<>();
            list.add(answerCard);

            answerCardAdapter.updateData(list);
            // Index 0 puts the card above the search results.
            concatAdapter.addAdapter(0, answerCardAdapter);
            searchResultsView.smoothScrollToPosition(0);

            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put("Answer Card Content Id", String.valueOf(answerCard.getContentId()));
            eventProperties.put("Answer Card Content Type", answerCard.getContentType());

            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Answer Card Seen", eventProperties);

        } else {
            // Answer Card not found, remove the Answer Card
            concatAdapter.removeAdapter(answerCardAdapter);
            // The red snackbar appears only when the fetch followed an unlock, not on a plain
            // search.
            if (event.isFromUnlockAction()) {
                FormUtils.showRedSnackbar(getView(), getString(R.string.unable_to_unlock_answer_card));
            }
        }
        // Both branches end here, which is where an answer card unlock's dialog gets closed.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public Filter getFilter() {
        return filter;
    }

    /**
     * Consumed and cleared by the next performSearch.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public void setSuggestionInfo(SuggestionInfo suggestionInfo) {
        this.suggestionInfo = suggestionInfo;
    }

    public void setPreviousSearchId(long previousSearchId) {
        this.previousSearchId = previousSearchId;
    }

    /**
     * Callers set this before performSearch, which sends whatever offset is stored.
     */
    public void setOffset(long offset) {
        this.offset = offset;
    }

    /**
     * Showing the tab again redraws rows and the ask-question wording, since login or unlock state
     * may have changed while it was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        searchResultsAdapter.notifyDataSetChanged();
        updateAskQuestionCta();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this the view fields are null, so events must stop too, and the handlers are
        // unregistered.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void scrollToTop() {
        // NO-OP
    }

    /**
     * Example: last visible position 15, 8 child views, 20 items gives 15 + 8 = 23, which is at
     * least 20, so the next page is requested. A last visible position of 0 or less never triggers
     * paging.
     */
    @Override
    public void recyclerViewScrolled() {
        // check for pagination scroll event
        int visibleItemCount = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getChildCount();
        int firstVisibleItemPosition = layoutManager.getItemCount();

        if ((visibleItemCount > 0) && (visibleItemCount + totalItemCount >= firstVisibleItemPosition)) {
            if (!isLoading && !isLastPage) {
                isLoading = true;
                performSearch("pagination");
            }
        }
    }

    @Override
    public void onHeightChanged(boolean isExpanded) {

    }

    @Override
    public void onChevronClicked(boolean isExpanded) {
        if(isExpanded) {
            MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Answer Card - Expand Icon Clicked");
        } else {
            MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Answer Card - Collapse Icon Clicked");
        }
    }

    /**
     * Premier users skip unlocking and fetch the card again. Logged-in users with unlocks left get
     * the dialog and an unlock request for the content type, and the callbacks tagged "AnswerCard"
     * report back through the unlock handlers. Users with no unlocks go to the purchase screen
     * (1118), and logged-out users go to login with the content id and type (1116).
     */
    @Override
    public void onUnlockAnswerClicked(long contentId, String contentType) {
        if (CurrentUser.get().getUserInformation().getPremier()) {
            fetchAnswerCard(true);
            return;
        }
        if (CurrentUser.get().isLoggedIn()) {
            if (CurrentUser.get().getUserInformation().getUnlocksRemaining() > 0) {
                progressDialog.show();
                if (contentType.equals("question")) {
                    RestClient.get().getUserService()
                            .unlockQuestion(String.valueOf(contentId))
                            .enqueue(new QAUnlockCallback(contentId, LOG_TAG, "AnswerCard", "", ""));
                } else if (contentType.equals("document")) {
                    RestClient.get().getUserService()
                            .unlockDocument(String.valueOf(contentId))
                            .enqueue(new DocumentUnlockCallback(LOG_TAG, "AnswerCard", Long.valueOf(contentId)));
                }

                Map<String, String> eventProperties = new HashMap<>();
                eventProperties.put("Answer Card Content Id", String.valueOf(contentId));
                eventProperties.put("Answer Card Content Type", contentType);

                MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Unlocking Answer Card", eventProperties);
            } else {
                Intent buyPremierIntent = new Intent(getActivity(), BuyPremierActivity.class);
                buyPremierIntent.putExtra("trigger", "answerCard");
                startActivityForResult(buyPremierIntent, 1118);
            }
        } else {
            Intent onboardingIntent = new Intent(getActivity(), LoginSignUpActivity.class);
            onboardingIntent.putExtra(ANSWER_CARD_CONTENT_ID, contentId);
            onboardingIntent.putExtra(ANSWER_CARD_CONTENT_TYPE, contentType);
            startActivityForResult(onboardingIntent, 1116);
        }
    }

    /**
     * Wraps the source URL in a view intent and routes it through deep-link handling; the cast
     * requires the host activity to be MainActivity.
     */
    @Override
    public void onAnswerSourceLinkClicked(String sourceUrl) {
        Intent sourceLinkIntent = new Intent();
        sourceLinkIntent.setAction(Intent.ACTION_VIEW);
        sourceLinkIntent.setData(Uri.parse(sourceUrl));
        DeepLinkingUtils.processDeepLink((MainActivity) getActivity(), sourceLinkIntent);
    }
}
