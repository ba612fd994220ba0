/*
 * Bottom navigation bar with five tab areas; four of them (home, search, library, profile) have a
 * BottomTab that can show a selected look. On attach the views are bound, the tabs are rebuilt and
 * home is highlighted. Clicks are only reported as an index to the registered listener, and the
 * highlight moves only when the owner calls syncTab. toggleBonusBadge shows or hides a badge based
 * on the stored bonus-question count.
 */
package com.mitevel.mitevel.Utils.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitevel.mitevel.Persistence.PreferencesManager;
import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public class CHBottomTabs extends LinearLayout {
	@BindView(R.id.home_text) TextView homeText;
	@BindView(R.id.search_text) TextView searchText;
	@BindView(R.id.library_text) TextView libraryText;
	@BindView(R.id.profile_text) TextView profileText;
	@BindView(R.id.home_icon) IconTextView homeIcon;
	@BindView(R.id.search_icon) IconTextView searchIcon;
	@BindView(R.id.library_icon) IconTextView libraryIcon;
	@BindView(R.id.profile_icon) IconTextView profileIcon;
	@BindView(R.id.bonus_present_icon) IconTextView bonusBadge;

	/**
	 * These tab indices are passed to the listener and accepted by syncTab. CREATE_INDEX has no
	 * BottomTab, so it never gets a selected look of its own.
	 */
	public static final int HOME_INDEX = 0;
	public static final int SEARCH_INDEX = 1;
	public static final int CREATE_INDEX = 2;
	public static final int LIBRARY_INDEX = 3;
	public static final int PROFILE_INDEX = 4;

	/**
	 * Index of the last synced tab. syncTab compares against it to skip a repeat call.
	 */
	private int currentItem;
	private OnTabClickedListener onTabClickedListener;
	private BottomTab currentTab, homeTab, searchTab, libraryTab, profileTab;

	public CHBottomTabs(Context context) {
		super(context, null);
	}

	public CHBottomTabs(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public void setTabListener(OnTabClickedListener tabListener) {
		onTabClickedListener = tabListener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A re-attach rebuilds all tabs, so the old selected tab is deselected first. Afterwards
		// home is selected again, whatever was current before.
		if (currentTab != null)
			currentTab.deselectTab();
		// Binding must come before initializeTabs, because each BottomTab stores the bound view
		// references.
		ButterKnife.bind(this);
		initializeTabs();
		currentItem = HOME_INDEX;
		currentTab = homeTab;
		currentTab.selectTab();
	}

	/**
	 * CHBottomTabs_ViewBinding routes clicks from all five tab areas here, including the plus tab.
	 */
	@OnClick({R.id.tab_home, R.id.tab_search,
			R.id.tab_plus, R.id.tab_library,
			R.id.tab_profile})
	public void onTabClicked(View view) {
		// Accepts either a tab index or a tab view id
		int index = HOME_INDEX;
		// Maps the clicked view's id to a tab index. An id that matches no case leaves HOME_INDEX.
		switch (view.getId()) {
			case HOME_INDEX:
			case R.id.tab_home:
				index = HOME_INDEX;
				break;
			case SEARCH_INDEX:
			case R.id.tab_search:
				index = SEARCH_INDEX;
				break;
			case CREATE_INDEX:
			case R.id.tab_plus:
				index = CREATE_INDEX;
				break;
			case LIBRARY_INDEX:
			case R.id.tab_library:
				index = LIBRARY_INDEX;
				break;
			case PROFILE_INDEX:
			case R.id.tab_profile:
				index = PROFILE_INDEX;
				break;
		}

		// The highlight is not changed here; it moves only when syncTab is called.
		if (onTabClickedListener != null) {
			onTabClickedListener.onTabClick(index);
		}
	}

	public void initializeTabs() {
		homeTab = new BottomTab(homeIcon, homeText, R.string.home_icon, R.string.home_filled_icon);
		searchTab = new BottomTab(searchIcon, searchText, R.string.search_icon, R.string.search_filled_icon);
		libraryTab = new BottomTab(libraryIcon, libraryText, R.string.books_icon, R.string.books_filled_icon);
		profileTab = new BottomTab(profileIcon, profileText, R.string.user_icon, R.string.user_filled_icon);
	}

	/**
	 * Accepts either an index or a tab view id. For example, syncTab(R.id.tab_search) and
	 * syncTab(SEARCH_INDEX) both end with currentItem 1 and searchTab selected. Passing the
	 * current item returns at once.
	 */
	public void syncTab(int itemId) {
		if (itemId == currentItem) return;
		if (currentTab != null)
			currentTab.deselectTab();

		// Accepts either a tab index or a tab view id
		switch (itemId) {
			case HOME_INDEX:
			case R.id.tab_home:
				currentItem = HOME_INDEX;
				currentTab = homeTab;
				break;

			case SEARCH_INDEX:
			case R.id.tab_search:
				currentItem = SEARCH_INDEX;
				currentTab = searchTab;
				break;

			// No BottomTab exists for create, so currentTab keeps its previous value and is
			// selected again below, while currentItem becomes CREATE_INDEX.
			case CREATE_INDEX:
			case R.id.tab_plus:
				currentItem = CREATE_INDEX;
				break;

			case LIBRARY_INDEX:
			case R.id.tab_library:
				currentItem = LIBRARY_INDEX;
				currentTab = libraryTab;
				break;

			case PROFILE_INDEX:
			case R.id.tab_profile:
				currentItem = PROFILE_INDEX;
				currentTab = profileTab;
				break;
		}
		if (currentTab != null)
			currentTab.selectTab();
	}

	/**
	 * Does nothing until views are bound, since bonusBadge is null before then. Any positive count
	 * shows the badge, and at zero GONE removes it from the layout.
	 */
	public void toggleBonusBadge() {
		if (bonusBadge == null) return;

		long numOfBonusQuestions = PreferencesManager.get().getBonusQuestions();
		if (numOfBonusQuestions > 0) {
			bonusBadge.setVisibility(View.VISIBLE);
		} else {
			bonusBadge.setVisibility(View.GONE);
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Receives the tab index computed in onTabClicked, one of the *_INDEX constants.
	 */
	public interface OnTabClickedListener {
		void onTabClick(int tabIndex);
	}
}
