/*
 * Hosts the app's main screen. A bottom tab bar switches among home, search, library and settings
 * fragments: each is added once to one container, then shown or hidden. The add tab and several
 * search entry points launch other activities, and onActivityResult acts on what they return.
 * onCreate registers with EventBus, tracks the install referrer, starts and binds the purchase
 * service and recovers fragments after recreation; onDestroy undoes the registration and the
 * service. Payment events that arrive while the service is unbound wait in pendingPurchases and
 * are replayed when the ServiceConnection connects, while string and typed EventBus events drive
 * force update, logout, deep links, school suggestions and question notifications.
 */
package com.mitevel.mitevel.Activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.billingclient.api.Purchase;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.mitevel.mitevel.API.Callbacks.BonusTQsCallback;
import com.mitevel.mitevel.API.Callbacks.Library.MyQuestionsCallback;
import com.mitevel.mitevel.API.Callbacks.Onboarding.GetUserInfoCallback;
import com.mitevel.mitevel.API.Callbacks.Search.NearbySchoolsCallback;
import com.mitevel.mitevel.API.Callbacks.Search.TrendingSchoolsCallback;
import com.mitevel.mitevel.API.Callbacks.Update.ForceUpdateCheckKt;
import com.mitevel.mitevel.API.Callbacks.Update.VersionUpdateCallback;
import com.mitevel.mitevel.API.LibraryHandler;
import com.mitevel.mitevel.API.Models.QA.QAInfo;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.SearchHandler;
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity;
import com.mitevel.mitevel.Activities.Core.BaseActivity;
import com.mitevel.mitevel.Activities.Courses.AddCourseActivity;
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity;
import com.mitevel.mitevel.Activities.Onboarding.SlideshowActivity;
import com.mitevel.mitevel.Activities.QA.PassbackActivity;
import com.mitevel.mitevel.Activities.QA.QAFullViewActivity;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Application.SessionObjects;
import com.mitevel.mitevel.BackgroundProcessing.AndroidServices.PurchaseListenerService;
import com.mitevel.mitevel.Fragments.BottomTabFragment;
import com.mitevel.mitevel.Fragments.HomepageFragment;
import com.mitevel.mitevel.Fragments.LibraryFragment;
import com.mitevel.mitevel.Fragments.Search.SearchFragment;
import com.mitevel.mitevel.Fragments.SettingsFragment;
import com.mitevel.mitevel.Models.Events.NearbySchoolSuggestionsEvent;
import com.mitevel.mitevel.Models.Events.QAInfoEvent;
import com.mitevel.mitevel.Models.Events.SubscriptionPaymentUpdateEvent;
import com.mitevel.mitevel.Models.Events.TrendingSchoolsEvent;
import com.mitevel.mitevel.Models.Events.UnlockPaymentUpdateEvent;
import com.mitevel.mitevel.Models.Filter;
import com.mitevel.mitevel.Models.Search.SuggestionInfo;
import com.mitevel.mitevel.Persistence.PreferencesManager;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Analytics.ABTestUtils;
import com.mitevel.mitevel.Utils.DeepLinkingUtils;
import com.mitevel.mitevel.Utils.Notifications.NotificationUtils;
import com.mitevel.mitevel.Utils.SessionVariables;
import com.mitevel.mitevel.Utils.TimeUtils;
import com.mitevel.mitevel.Utils.Views.CHBottomTabs;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Implements the homepage listener so the home fragment can report its hidden state, which closes
 * the answer card tooltip.
 */
public class MainActivity extends BaseActivity implements HomepageFragment.OnInteractionListener{
    /**
     * Request codes matched in onActivityResult; FEDERATED_SEARCH_REQUEST_CODE is also the code
     * loadFederatedAutocomplete starts the suggestions screen with.
     */
    public static final int LOGIN_REQUEST_CODE = 1;
    public static final int DOCUMENTS_REQUEST_CODE = 2;
    public static final int QUESTIONS_REQUEST_CODE = 3;
    public static final int FEDERATED_SEARCH_REQUEST_CODE = 4;
    /**
     * Recorded as a screen entry in onDestroy.
     */
    public static final String CLOSE_KEY = "close";
    public static final String SCREEN_NAME = "Main";
    public static final String SEARCH_CONTENT_CODE = "searchContent";
    /**
     * Full height of the tab bar container, measured on the first toggleTabBarVisibility call; -1
     * means not measured yet. It must be cached because after a hide animation the container's
     * live height is 0.
     */
    private int heightOfTabBarContainer = -1;

    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.bottom_tabs)CHBottomTabs bottomTabs;
    @BindView(R.id.bottom_tabs_container) LinearLayout bottomTabsContainer;
    @BindView(R.id.bottom_tabs_border) View bottomTabsBorder;
    @BindView(R.id.search_input) TextView searchInput;
    @BindView(R.id.clear_search) View clearSearch;
    @BindView(R.id.camera_icon_search) View cameraSearch;
    @BindView(R.id.search_bar) View searchBar;
    @BindView(R.id.tooltip_close_icon) View toolTipCloseIcon;
    @BindView(R.id.answer_card_tooltip_layout) View toolTipLayout;
    @BindString(R.string.profile) String profileString;
    @BindString(R.string.home) String homeString;
    @BindString(R.string.library) String libraryString;
    /**
     * Width below which attachAdjustHintListener swaps the search hint for the short one.
     */
    @BindDimen(R.dimen.search_cutoff) int searchCutoff;
    @BindString(R.string.search_short) String searchShort;

    /**
     * At most one instance of each tab fragment is kept. Each is null until its tab first opens,
     * or is recovered from the saved state bundle in onCreate.
     */
    private HomepageFragment homeFragment;
    private SearchFragment searchFragment;
    private LibraryFragment libraryFragment;
    private SettingsFragment settingsFragment;
    private FragmentManager fragmentManager;
    /**
     * One-shot flag read by the next startActivityForResult to choose a vertical slide instead of
     * the horizontal one, then reset to false.
     */
    private boolean slideVertically;
    /**
     * Sampled in onCreate and consumed by the first logged-in onResume, which then sets it back to
     * false.
     */
    private boolean hasUpdatedApp = false;
    /**
     * True between onServiceConnected and a disconnect or stopPurchaseListenerService. It decides
     * whether payment events go straight to the service or to the queue.
     */
    private boolean isBound = false;

    /**
     * Purchases received while unbound; drained and cleared in onServiceConnected.
     */
    private LinkedList<Purchase> pendingPurchases = new LinkedList<>();
    private PurchaseListenerService purchaseListenerService;
    private Handler toolTipHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        screenName = SCREEN_NAME;
        // The onEvent methods receive posts only from here until the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Also run in onResume; a needed update arrives later as the "Update needed" string event.
        checkIfUpdateNeeded();

        // Started and bound early so that payment events arriving later can reach the service.
        startPurchaseListenerService();

        // On first use, the slideshow is opened on top of this activity, which still finishes its
        // own setup below.
        if(CurrentUser.get().isFirstTimeUser()) {
            CurrentUser.get().rememberAppOpening();
            startActivity(new Intent(this, SlideshowActivity.class));
        }
        // Referrer tracking runs on each creation until setHasTrackedReferrer is called. OK and
        // FEATURE_NOT_SUPPORTED set that flag; an exception or SERVICE_UNAVAILABLE only increments
        // the attempt count and leaves the flag unset.
        if(!CurrentUser.get().hasTrackedReferrer()){
            final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {

                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:

                            try {
                                ReferrerDetails response = referrerClient.getInstallReferrer();
                                String referrerUrl = response.getInstallReferrer();
                                // Example: "src=a&med=b" gives {src: a, med: b}, plus the whole
                                // raw string under "Parameters".
                                String[] pairs = referrerUrl.split("&");

                                Map<String, String> referrerProperties = new HashMap<>();
                                for (String i : pairs){
                                    // A pair without an '=' and a value is skipped. With "a=b=c",
                                    // only "b" is kept as the value of "a".
                                    String[] keyValue = i.split("=");
                                    if (keyValue.length > 1) referrerProperties.put(keyValue[0], keyValue[1]);
                                }
                                referrerProperties.put("Parameters", referrerUrl);
                                MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Referrer", referrerProperties);
                                CurrentUser.get().setHasTrackedReferrer();
                            }
                            catch(Exception e){
                                SessionInfo.get().sendReport("Referrer API: " + e.getMessage());
                                CurrentUser.get().incrementReferrerAttempts();
                            }
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            // API not available on the current Play Store app
                            SessionInfo.get().sendReport("Referrer API not supported");
                            CurrentUser.get().setHasTrackedReferrer();
                            break;

                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            // Connection couldn't be established
                            CurrentUser.get().incrementReferrerAttempts();
                            break;
                    }
                    // The connection is ended after every response code, including those the
                    // switch doesn't handle.
                    referrerClient.endConnection();
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        }

        // Read before updateLastVersionCode runs, and kept in a field so onResume can act on it.
        hasUpdatedApp = CurrentUser.get().hasUpdatedApp();
        CurrentUser.get().updateLastVersionCode();

        // The layout must be set before ButterKnife.bind, because the bound views are looked up in
        // it.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if(CurrentUser.get().isLoggedIn()) {
            ABTestUtils.getSubscriptionTestsFromBackend();
        }

        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the fragments. Fetching them by the
        // keys written in onSaveInstanceState avoids adding duplicates, and restoreFragmentTabSync
        // reattaches this activity to them.
        if(savedInstanceState != null) {
            homeFragment = (HomepageFragment) fragmentManager.getFragment(savedInstanceState, "Homepage");
            searchFragment = (SearchFragment) fragmentManager.getFragment(savedInstanceState, "SearchResultsFragment");
            settingsFragment = (SettingsFragment) fragmentManager.getFragment(savedInstanceState, "SettingsFragment");
            libraryFragment = (LibraryFragment) fragmentManager.getFragment(savedInstanceState, "LibraryFragment");
            restoreFragmentTabSync();
        }

        // isCurrentFragment is true when the tapped tab is already the current one, and makes
        // home, library or settings scroll to the top. Search and add ignore it: search always
        // reopens the suggestions screen and add always launches its activity.
        bottomTabs.setTabListener(new CHBottomTabs.OnTabClickedListener() {
            @Override
            public void onTabClick(int tabIndex) {
                MyApplication.getAnalyticsTracker().trackTabClick(tabIndex);
                boolean isCurrentFragment = tabIndex == bottomTabs.getCurrentItem();
                switch (tabIndex) {
                    case 0:
                        loadHome(isCurrentFragment);
                        break;
                    case 1:
                        loadSearch("Search Tab");
                        break;
                    case 2:
                        loadAdd();
                        break;
                    case 3:
                        loadLibrary(isCurrentFragment);
                        break;
                    case 4:
                        loadSettings(isCurrentFragment);
                    default:
                        break;
                }
            }
        });

        attachAdjustHintListener();
        // Runs on every creation, including after recreation: it hides any recovered fragments and
        // shows home.
        loadHome(false);
        // Notifications and deep links are handled after home is shown, so screens they open sit
        // above it.
        NotificationUtils.processHomepageNotification(this);
        DeepLinkingUtils.processDeepLink(this, getIntent());
        fetchEmptyStateSchools();
        // Only show Answer Card tooltip while the preferences still allow it
        if( PreferencesManager.get().shouldShowAnswerCardTooltip()) {
            PreferencesManager.get().incrementAnswerCardToolTipSeenCount();
            toolTipLayout.setVisibility(View.VISIBLE);
            // The tooltip hides itself after 10000 ms. The seen count is increased once per
            // creation that shows it.
            toolTipHandler.postDelayed( new Runnable() {
                @Override
                public void run() {
                    toolTipLayout.setVisibility(View.GONE);
                }
            },10000);

        } else {
            toolTipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        // Deep link handling runs for each intent delivered to this already running activity.
        super.onNewIntent(newIntent); DeepLinkingUtils.processDeepLink(this, newIntent);
        // Stored so later getIntent calls return the newest intent rather than the one the
        // activity was created with.
        setIntent(newIntent);
        NotificationUtils.processHomepageNotification(this);
    }

    public void setSlideVertically(boolean slideVertically){
        this.slideVertically = slideVertically;
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        if (homeFragment != null) {
            fragmentManager.putFragment(outState, "Homepage", homeFragment);
        }
        if (searchFragment != null) {
            fragmentManager.putFragment(outState, "SearchResultsFragment", searchFragment);
        }
        if (settingsFragment != null) {
            fragmentManager.putFragment(outState, "SettingsFragment", settingsFragment);
        }
        if (libraryFragment != null) {
            fragmentManager.putFragment(outState, "LibraryFragment", libraryFragment);
        }
    }

    @OnClick(R.id.search_input)
    public void onSearchClick(){
        loadSearch("Search Toolbar");
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Search Input Tapped");
    }

    @OnClick(R.id.camera_icon_search)
    public void onCameraClicked(){
        if(CurrentUser.get().isLoggedIn()) {
            loadSearchWithoutAutocomplete("AnswerCard");
            Intent questionIntent = new Intent(this, AskQuestionActivity.class);
            questionIntent.putExtra("filter", searchFragment.getFilter());
            questionIntent.putExtra("Source", "AnswerCard");
            questionIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityForResult(questionIntent, 1115);
            overridePendingTransition(0, 0);
        } else{
            startActivityForResult(new Intent(this, LoginSignUpActivity.class), 1117);
        }
    }

    @OnClick(R.id.tooltip_close_icon)
    public void onTooltipCloseIconClicked() {
        PreferencesManager.get().setShouldShowAnswerCardTooltip(false);
        toolTipLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.bottom_tab_plus)
    public void onPlusClick(){
        loadAdd();
    }

    @OnTextChanged(value = R.id.search_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(CharSequence input){
        clearSearch.setVisibility(input.length() == 0 ? View.GONE : View.VISIBLE);
        cameraSearch.setVisibility(input.length() == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.clear_search)
    public void clearSearch(){
        searchInput.setText("");
        searchFragment.getFilter().setSearchTerm("");
        loadSearch("Clear Search");
    }

    /**
     * Each fragment is hidden in its own transaction. commitAllowingStateLoss lets tab switches
     * run even after state is saved, such as from onActivityResult, at the cost of possibly losing
     * the change.
     */
    private void hideAllFragments(){
        //Hide search bar on all fragments
        searchBar.setVisibility(View.GONE);

        if(homeFragment != null) {
            fragmentManager.beginTransaction().hide(homeFragment).commitAllowingStateLoss();
        }
        if(searchFragment != null) {
            fragmentManager.beginTransaction().hide(searchFragment).commitAllowingStateLoss();
        }
        if(settingsFragment != null) {
            fragmentManager.beginTransaction().hide(settingsFragment).commitAllowingStateLoss();
        }
        if(libraryFragment != null) {
            fragmentManager.beginTransaction().hide(libraryFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Tab sync is set only when the fragment has none yet; the tag is the same name used to save
     * and recover it.
     */
    private void addNewFragment(BottomTabFragment newFragment, String fragmentName){
        if(newFragment.getTabSync() == null){
            newFragment.setTabSync(this);
        }
        fragmentManager.beginTransaction().add(R.id.container, newFragment, fragmentName).commitAllowingStateLoss();
    }

    /**
     * The library fragment gets its host field set instead of setTabSync.
     */
    private void restoreFragmentTabSync() {
        if (homeFragment != null) {
            homeFragment.setTabSync(this);
        }

        if (searchFragment != null) {
            searchFragment.setTabSync(this);
        }

        if (settingsFragment != null) {
            settingsFragment.setTabSync(this);
        }

        if (libraryFragment != null) {
            libraryFragment.host = this;
        }
    }

    /**
     * Every tab load starts from hideAllFragments, so only the chosen fragment is visible. The
     * title is set to a blank space.
     */
    public void loadHome(boolean scrollToTop) {
        hideAllFragments();
        if(homeFragment != null){
            searchBar.setVisibility(View.VISIBLE);
            fragmentManager.beginTransaction().show(homeFragment).commitAllowingStateLoss();
        } else{
            homeFragment = new HomepageFragment();
            homeFragment.setListener(this);
            searchBar.setVisibility(View.VISIBLE);
            addNewFragment(homeFragment, "Homepage");
        }
        setTitle(" ");
        if(scrollToTop) {
            homeFragment.scrollToTop();
        }
    }

    public void loadSearch(String source) {
        hideAllFragments();
        searchBar.setVisibility(View.VISIBLE);
        if(searchFragment != null){
            fragmentManager.beginTransaction().show(searchFragment).commitAllowingStateLoss();
        } else {
            searchFragment = new SearchFragment();
            addNewFragment(searchFragment, "SearchResultsFragment");
        }
        // Set after either branch, so both a new and an existing fragment record where search was
        // opened from.
        searchFragment.setSource(source);
        loadFederatedAutocomplete(source);
    }

    /**
     * Same as loadSearch, but without opening the suggestions screen.
     */
    public void loadSearchWithoutAutocomplete(String source) {
        hideAllFragments();
        searchBar.setVisibility(View.VISIBLE);
        if(searchFragment != null){
            fragmentManager.beginTransaction().show(searchFragment).commitAllowingStateLoss();
        } else {
            searchFragment = new SearchFragment();
            addNewFragment(searchFragment, "SearchResultsFragment");
        }
        searchFragment.setSource(source);
    }

    /**
     * Needs searchFragment to exist, since its filter is passed along; both loadSearch branches
     * ensure it. REORDER_TO_FRONT brings an existing instance forward, and the (0, 0) transition
     * replaces the one set by the overridden startActivityForResult.
     */
    public void loadFederatedAutocomplete(String entryPoint) {
        Intent autoCompIntent = new Intent(this, SearchSuggestionsActivity.class);
        autoCompIntent.putExtra("filter", searchFragment.getFilter());
        autoCompIntent.putExtra("Source", entryPoint);
        autoCompIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(autoCompIntent, FEDERATED_SEARCH_REQUEST_CODE);
        overridePendingTransition(0, 0);
    }

    /**
     * Settings shows the same hide-all, show-or-create steps as the other tabs, with its own
     * title.
     */
    public void loadSettings(boolean scrollToTop) {
        hideAllFragments();
        if(settingsFragment != null){
            fragmentManager.beginTransaction().show(settingsFragment).commitAllowingStateLoss();
        } else {
            settingsFragment = new SettingsFragment();
            addNewFragment(settingsFragment, "SettingsFragment");
        }
        setTitle(R.string.profile_settings);
        if(scrollToTop) {
            settingsFragment.scrollToTop();
        }
    }

    /**
     * Launches a separate activity instead of a tab fragment. The current tab and its fragment
     * stay as they were.
     */
    public void loadAdd() {
        startActivity(new Intent(this, AddFunctionalityActivity.class));
        overridePendingTransition(R.anim.slide_top_out, R.anim.no_animation);
    }

    /**
     * A new library fragment is added with commitNow so its view exists at once; requireView below
     * would fail on a pending transaction.
     */
    public void loadLibrary(boolean scrollToTop) {
        hideAllFragments();
        if(libraryFragment != null) {
            fragmentManager.beginTransaction().show(libraryFragment).commitAllowingStateLoss();
        } else {
            libraryFragment = new LibraryFragment();
            fragmentManager.beginTransaction().add(R.id.container, libraryFragment, "LibraryFragment").commitNowAllowingStateLoss();
        }
        setTitle(R.string.my_library);
        // The tree's LibraryFragment is no BottomTabFragment, so its tab is synced here.
        syncTabs(3);
        if(scrollToTop) {
            ((RecyclerView) libraryFragment.requireView().findViewById(R.id.coursesList)).smoothScrollToPosition(0);
        }
    }

    /**
     * Exposed so fragments and this class can move the tab highlight without a tap.
     */
    public void syncTabs(int position){
        bottomTabs.syncTab(position);
    }

    public void toggleBonusBadge(){
        bottomTabs.toggleBonusBadge();
    }

    /**
     * Animates the container height linearly over 100 ms. GONE runs from the cached height to 0;
     * any other value runs from 0 to the cached height. With a cached 150, GONE animates 150 to 0.
     * The border is hidden only at the end of a hide and shown at the start of a show.
     */
    public void toggleTabBarVisibility(final int visibility){
        if(heightOfTabBarContainer < 0){
            heightOfTabBarContainer = bottomTabsContainer.getHeight();
        }

        int heightTarget = heightOfTabBarContainer;
        int heightSource = 0;

        if(visibility == View.GONE){
            heightTarget = 0;
            heightSource = heightOfTabBarContainer;
        }

        final ValueAnimator barSlide = ValueAnimator.ofInt(heightSource, heightTarget);
        barSlide.setInterpolator(null);
        barSlide.setDuration(100);
        barSlide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated value into the layout params; requestLayout
                // applies it.
                bottomTabsContainer.getLayoutParams().height = (int) barSlide.getAnimatedValue();
                bottomTabsContainer.requestLayout();
            }
        });
        barSlide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if( visibility == View.GONE) {
                    bottomTabsBorder.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if( visibility == View.VISIBLE){
                    bottomTabsBorder.setVisibility(visibility);
                }
            }
        });
        barSlide.start();
    }

    /**
     * Resets search to an empty Filter. Does nothing if search was never opened.
     */
    public void clearSearchFilter(){
        if(searchFragment != null){
            searchFragment.setFilter(new Filter());
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode){
        super.startActivityForResult(intent, requestCode);

        if(slideVertically){
            overridePendingTransition(R.anim.slide_top_out, 0);
            slideVertically = false;
        } else {
            overridePendingTransition(R.anim.slide_left_out, R.anim.slide_left_in);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch(requestCode) {
                case LOGIN_REQUEST_CODE:
                    loadHome(false);
                    break;
                case DOCUMENTS_REQUEST_CODE:
                    loadSearch("My Documents");
                    break;
                case QUESTIONS_REQUEST_CODE:
                    loadSearch("My Questions");
                    break;
                case 99:
                    startActivity(new Intent(this, AddCourseActivity.class));
                    break;
                case 1100:
                    loadLibrary(true);
                    break;
                case 33:
                    loadSearch("Uncategorized Courses");
                    break;
                case 1109:
                    RestClient.get().getQAService().fetchUserAskedQuestions().enqueue(new MyQuestionsCallback());
                    break;
                case 1117:
                    onCameraClicked();
                    // falls through to the search result handling
                case 1115:
                case FEDERATED_SEARCH_REQUEST_CODE:
                    // With no data nothing changes. Otherwise the returned filter fills the field
                    // and the fragment, paging is reset (previous search id -1, offset 0), and the
                    // answer card and search run.
                    if( data != null ){
                        Filter filter = data.getParcelableExtra("filter");
                        String source = data.getStringExtra("Source");
                        searchInput.setText(filter.getSearchTerm());
                        searchFragment.setFilter(filter);
                        searchFragment.setSuggestionInfo((SuggestionInfo)data.getParcelableExtra("suggestion"));
                        searchFragment.setPreviousSearchId(-1L);
                        searchFragment.setOffset(0L);
                        searchFragment.setSource(source);
                        searchFragment.fetchAnswerCard(false);
                        searchFragment.performSearch("android_app");
                    }
                    break;
                default:
                    break;
            }

            if(data != null){
                if(data.getBooleanExtra("Library", false)){
                    loadLibrary(true);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, AskQuestionActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        checkIfUpdateNeeded();

        if(CurrentUser.get().isLoggedIn()) {
            String latestUpdateTime = TimeUtils.getTimeOfLastLibraryUpdate();

            if (hasUpdatedApp) {
                latestUpdateTime = TimeUtils.getFormattedDate(1);
                hasUpdatedApp = false;

                LibraryHandler.get().markSavedDocumentsAsStale();
            }

            LibraryHandler.get().fetchLibrary("", latestUpdateTime);
            RestClient.get().getUserService().getUserInfo().enqueue(new GetUserInfoCallback("", "", ""));
            RestClient.get().getQAService().getBonusQuestions().enqueue(new BonusTQsCallback());
        }
    }

    private void checkIfUpdateNeeded(){
        // The result arrives asynchronously through VersionUpdateCallback.
        ForceUpdateCheckKt.checkForForceUpdate(this, CurrentUser.get().getAppVersion(), new VersionUpdateCallback());
    }

    /**
     * Handles plain string events. Strings that match no case are ignored.
     */
    public void onEvent(String eventString){
        switch(eventString){
            case "Update needed":
                Intent forceUpdateIntent = new Intent(this, ForceUpdateActivity.class);
                forceUpdateIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(forceUpdateIntent);
                break;
            case "Log out initiated":
                SessionVariables.get().showLoggedOutDialog(this);
                clearSearchFilter();
                break;
            case "ExecutePendingDeeplink":
                // The pending deep link is handled first and then cleared, so it runs only once.
                DeepLinkingUtils.processPendingDeepLink(this, SessionObjects.get().getPendingDeepLink());
                SessionObjects.get().clearPendingDeepLink();
            default:
                break;
        }
    }

    @Override
    public void onBackPressed(){
        if(libraryFragment != null && !libraryFragment.isHidden() && libraryFragment.adapter.getEditMode()){
            libraryFragment.editOptionClicked(false);
        } else if(homeFragment != null && homeFragment.isHidden()){
            loadHome(false);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy(){
        // Unregisters from EventBus and stops the purchase service, undoing the setup in onCreate.
        super.onDestroy();
        SessionInfo.get().addScreen(CLOSE_KEY);
        EventBus.getDefault().unregister(this);

        stopPurchaseListenerService();
    }

    /**
     * The listener removes itself after the first layout pass, so the hint is chosen once from the
     * first measured width.
     */
    private void attachAdjustHintListener(){
        //Make sure to adjust search hint based on size
        searchInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(searchInput.getWidth() < searchCutoff){
                    searchInput.setHint(searchShort);
                }
                searchInput.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Both replies come back as events tagged with screenName; the matching onEvent methods ignore
     * replies meant for other screens.
     */
    private void fetchEmptyStateSchools(){
        RestClient.get().getAutocompleteService().fetchNearbySchools().enqueue(new NearbySchoolsCallback(screenName));
        RestClient.get().getAutocompleteService().fetchTrendingSchools().enqueue(new TrendingSchoolsCallback(screenName));
    }

    public void onEvent(NearbySchoolSuggestionsEvent event) {
        if (event.getScreen().equals(screenName)) {
            SearchHandler.get().setNearbySchools(event.getNearbySchools());
        }
    }

    public void onEvent(TrendingSchoolsEvent event) {
        if (event.getScreen().equals(screenName)) {
            SearchHandler.get().setTrendingSchools(event.getTrendingSchools());
        }
    }

    public void onEvent(QAInfoEvent qaInfoEvent){
        // Only events from the "NotificationUtils" or "Deeplink" screens are acted on. A "Requires
        // Edit" status opens the passback screen with the id as a string; any other status opens
        // the full question view.
        if(qaInfoEvent.getScreen().equals("NotificationUtils") || qaInfoEvent.getScreen().equals("Deeplink")) {
            QAInfo qaInfo = qaInfoEvent.getQaInfo();
            if (qaInfo.getQuestionStatus().equals("Requires Edit")) {
                Intent passbackIntent = new Intent(this, PassbackActivity.class);
                passbackIntent.putExtra("questionId", String.valueOf(qaInfo.getQuestionId()));
                startActivity(passbackIntent);
            } else {
                Intent qaFullViewIntent = new Intent(this, QAFullViewActivity.class);
                qaFullViewIntent.putExtra("question", qaInfo.toQA());
                startActivity(qaFullViewIntent);
            }
        }
    }

    @Override
    public void onFragmentHiddenChanged(boolean isHidden){
        if(isHidden){
            toolTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Codes 1 and 2 hand the purchase to the service, or, when unbound, queue it and bind again.
     * That bind lacks BIND_AUTO_CREATE, so it connects only to a service that is running. Code -1
     * posts a failure string; other codes are ignored.
     */
    public void onEvent(SubscriptionPaymentUpdateEvent event){
        switch(event.getResponseCode()){
            case 1:
            case 2: {
                if(isBound) {
                    purchaseListenerService.onServerSideProcessingComplete(event.getPurchase());
                } else {
                    pendingPurchases.add(event.getPurchase());
                    bindService(new Intent(this, PurchaseListenerService.class), connection, Context.BIND_IMPORTANT);
                }
                break;
            }
            case -1:
                EventBus.getDefault().post("paymentServerProcessingFailed");
                break;
        }
    }

    /**
     * Handled the same way as subscription payment events, with the same response codes.
     */
    public void onEvent(UnlockPaymentUpdateEvent event){
        switch(event.getResponseCode()){
            case 1:
            case 2: {
                if(isBound) {
                    purchaseListenerService.onServerSideProcessingComplete(event.getPurchase());
                } else {
                    pendingPurchases.add(event.getPurchase());
                    bindService(new Intent(this, PurchaseListenerService.class), connection, Context.BIND_IMPORTANT);
                }
                break;
            }
            case -1:
                EventBus.getDefault().post("paymentServerProcessingFailed");
                break;
        }
    }

    /**
     * Shared by the bind in startPurchaseListenerService, the binds from payment events, and the
     * unbind in stopPurchaseListenerService.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PurchaseListenerService.PurchaseListenerBinder binder = (PurchaseListenerService.PurchaseListenerBinder) service;
            purchaseListenerService = binder.getService();
            // Queued purchases are replayed in arrival order before isBound is set.
            for(Purchase purchase : pendingPurchases){
                purchaseListenerService.onServerSideProcessingComplete(purchase);
            }
            if(pendingPurchases.size() > 0) {
                pendingPurchases.clear();
            }
            isBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After a disconnect, new payment events are queued and trigger a new bind.
            isBound = false;
        }
    };

    private void startPurchaseListenerService(){
        Intent intent = new Intent(this, PurchaseListenerService.class);
        // Started as well as bound, so the service runs independently of the binding.
        startService(intent);
        bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
    }

    private void stopPurchaseListenerService(){
        // Unbinds, then stops the service, and resets isBound so later events would queue.
        unbindService(connection);
        Intent intent = new Intent(this, PurchaseListenerService.class);
        stopService(intent);
        isBound = false;
    }
}
