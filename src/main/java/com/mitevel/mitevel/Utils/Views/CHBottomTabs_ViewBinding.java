/*
 * Wires CHBottomTabs to its layout for ButterKnife. The constructor looks up nine views into the
 * target's fields and gives each of the five tab areas a debouncing click listener that forwards
 * to onTabClicked. unbind reverses all of it. It can run only once; a second call throws.
 */
package com.mitevel.mitevel.Utils.Views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public class CHBottomTabs_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, and that null is the already-unbound check.
	 */
	private CHBottomTabs target;

	/**
	 * Tab views are kept here so unbind can remove their click listeners.
	 */
	private View view7f0a0728;
	private View view7f0a072d;
	private View view7f0a072a;
	private View view7f0a0729;
	private View view7f0a072b;

	public CHBottomTabs_ViewBinding(CHBottomTabs target) {
		// Uses the view itself as the root to search, as when CHBottomTabs binds to itself.
		this(target, target);
	}

	public CHBottomTabs_ViewBinding(final CHBottomTabs target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType fails with the quoted field name when the id is missing or the
		// view has another type. The layout must therefore contain every id used here.
		target.homeText = Utils.findRequiredViewAsType(source, R.id.home_text, "field 'homeText'", TextView.class);
		target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
		target.libraryText = Utils.findRequiredViewAsType(source, R.id.library_text, "field 'libraryText'", TextView.class);
		target.profileText = Utils.findRequiredViewAsType(source, R.id.profile_text, "field 'profileText'", TextView.class);
		target.homeIcon = Utils.findRequiredViewAsType(source, R.id.home_icon, "field 'homeIcon'", IconTextView.class);
		target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", IconTextView.class);
		target.libraryIcon = Utils.findRequiredViewAsType(source, R.id.library_icon, "field 'libraryIcon'", IconTextView.class);
		target.profileIcon = Utils.findRequiredViewAsType(source, R.id.profile_icon, "field 'profileIcon'", IconTextView.class);
		target.bonusBadge = Utils.findRequiredViewAsType(source, R.id.bonus_present_icon, "field 'bonusBadge'", IconTextView.class);
		// The local view is reused for each of the five tabs, and each lookup is also saved in its
		// own field for unbind.
		view = Utils.findRequiredView(source, R.id.tab_home, "method 'onTabClicked'");
		view7f0a0728 = view;
		// DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double
		// tap reaches onTabClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onTabClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tab_search, "method 'onTabClicked'");
		view7f0a072d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onTabClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tab_plus, "method 'onTabClicked'");
		view7f0a072a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onTabClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tab_library, "method 'onTabClicked'");
		view7f0a0729 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onTabClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tab_profile, "method 'onTabClicked'");
		view7f0a072b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onTabClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		CHBottomTabs target = this.target;
		// target is cleared before the fields, so a repeated call hits this check and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.homeText = null;
		target.searchText = null;
		target.libraryText = null;
		target.profileText = null;
		target.homeIcon = null;
		target.searchIcon = null;
		target.libraryIcon = null;
		target.profileIcon = null;
		target.bonusBadge = null;

		// Removing the listeners drops the anonymous classes' references to the target view.
		view7f0a0728.setOnClickListener(null);
		view7f0a0728 = null;
		view7f0a072d.setOnClickListener(null);
		view7f0a072d = null;
		view7f0a072a.setOnClickListener(null);
		view7f0a072a = null;
		view7f0a0729.setOnClickListener(null);
		view7f0a0729 = null;
		view7f0a072b.setOnClickListener(null);
		view7f0a072b = null;
	}
}
