/*
 * ButterKnife binding for MainActivity. It finds the toolbar, bottom tabs, search bar and tooltip
 * views under a root, and wires debouncing click listeners to the search input, the clear and
 * camera buttons, the tooltip close icon and the plus tab. It also adds a TextWatcher that
 * forwards finished edits of the search input, and reads one dimension and four strings from
 * resources into the activity. unbind clears the view fields, removes each listener and the
 * watcher, and throws if called twice.
 */
package com.mitevel.mitevel.Activities;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.Utils.Views.CHBottomTabs;
import com.radaee.viewlib.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View view7f090586;
    private View view7f09014f;
    private View view7f090620;
    /**
     * Kept so unbind can remove the exact watcher instance that was added.
     */
    private TextWatcher view7f090586TextWatcher;
    private View view7f09019b;
    private View view7f090689;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // The toolbar id comes from the imported R class of another package, while every other id
        // uses the app's fully qualified R.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.bottomTabs = Utils.findRequiredViewAsType(source, com.mitevel.mitevel.R.id.bottom_tabs, "field 'bottomTabs'", CHBottomTabs.class);
        target.bottomTabsContainer = Utils.findRequiredViewAsType(source, com.mitevel.mitevel.R.id.bottom_tabs_container, "field 'bottomTabsContainer'", LinearLayout.class);
        // Plain View fields need no cast, so findRequiredView is enough.
        target.bottomTabsBorder = Utils.findRequiredView(source, com.mitevel.mitevel.R.id.bottom_tabs_border, "field 'bottomTabsBorder'");
        target.searchBar = Utils.findRequiredView(source, com.mitevel.mitevel.R.id.search_bar, "field 'searchBar'");
        // One lookup gives the search input a field, a click handler and a text watcher.
        view = Utils.findRequiredView(source, com.mitevel.mitevel.R.id.search_input, "field 'searchInput', method 'onSearchClick', and method 'onTextChanged'");
        target.searchInput = Utils.castView(view, com.mitevel.mitevel.R.id.search_input, "field 'searchInput'", TextView.class);
        view7f090586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
        // Only afterTextChanged forwards anything; the other two callbacks are empty.
        view7f090586TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
                // castParam hands the Editable on as the CharSequence that onTextChanged takes;
                // Editable is a CharSequence, so the cast succeeds.
                target.onTextChanged(Utils.castParam(editable, "afterTextChanged", 0, "onTextChanged", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(view7f090586TextWatcher);
        view = Utils.findRequiredView(source, com.mitevel.mitevel.R.id.clear_search, "field 'clearSearch' and method 'clearSearch'");
        target.clearSearch = view;
        view7f09019b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearSearch();
            }
        });
        view = Utils.findRequiredView(source, com.mitevel.mitevel.R.id.camera_icon_search, "field 'cameraSearch' and method 'onCameraClicked'");
        target.cameraSearch = view;
        view7f09014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCameraClicked();
            }
        });
        target.toolTipLayout = Utils.findRequiredView(source, com.mitevel.mitevel.R.id.tooltip_layout, "field 'toolTipLayout'");
        view = Utils.findRequiredView(source, com.mitevel.mitevel.R.id.tooltip_close_icon, "field 'toolTipCloseIcon' and method 'onTooltipCloseIconClicked'");
        target.toolTipCloseIcon = view;
        view7f090689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTooltipCloseIconClicked();
            }
        });
        // tab_plus gets a listener but no field.
        view = Utils.findRequiredView(source, com.mitevel.mitevel.R.id.tab_plus, "method 'onPlusClick'");
        view7f090620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlusClick();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize converts the dimension to whole pixels for the current screen
        // density.
        target.searchCutoff = res.getDimensionPixelSize(com.mitevel.mitevel.R.dimen.search_cutoff);
        // These strings are read once at bind time, so they reflect the configuration current
        // then.
        target.homeString = res.getString(com.mitevel.mitevel.R.string.home);
        target.searchShort = res.getString(com.mitevel.mitevel.R.string.search_short);
        target.libraryString = res.getString(com.mitevel.mitevel.R.string.library);
        target.profileString = res.getString(com.mitevel.mitevel.R.string.profile);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Guards against a second unbind, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.bottomTabs = null;
        target.bottomTabsContainer = null;
        target.bottomTabsBorder = null;
        target.searchBar = null;
        target.searchInput = null;
        target.clearSearch = null;
        target.cameraSearch = null;
        target.toolTipLayout = null;
        target.toolTipCloseIcon = null;

        // Both the click listener and the text watcher are removed from the search input before
        // its references are dropped, since removal needs the same instances.
        view7f090586.setOnClickListener(null);
        ((TextView) view7f090586).removeTextChangedListener(view7f090586TextWatcher);
        view7f090586TextWatcher = null;
        view7f090586 = null;
        view7f09019b.setOnClickListener(null);
        view7f09019b = null;
        view7f09014f.setOnClickListener(null);
        view7f09014f = null;
        view7f090689.setOnClickListener(null);
        view7f090689 = null;
        view7f090620.setOnClickListener(null);
        view7f090620 = null;
    }
}
