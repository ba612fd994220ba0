/*
 * Connects InviteFriendsActivity's annotated fields, colours and handlers to its layout, and
 * detaches them again on unbind. The constructor looks up each view by id, assigns it to the
 * activity's field, and installs focus, text and click listeners that call the activity's
 * onFocusChange, onTextChanged and onClearSearchInputClick. The search input, its text watcher and
 * the clear button are kept in fields because unbind needs those same objects to remove the
 * listeners.
 */
package com.mitevel.mitevel.Activities.Settings;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.google.android.material.tabs.TabLayout;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  /**
   * The search input, kept so unbind can clear its focus listener and remove the text watcher.
   */
  private View view2131362411;

  private TextWatcher view2131362411TextWatcher;

  /**
   * The clear-search button, kept so unbind can clear its click listener.
   */
  private View view2131362237;

  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Views are looked up from the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, using the quoted description, if the id is missing from the layout; the
    // typed lookups also fail if the view is not of the expected class.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.contacts_search_icon, "field 'searchIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_search_input, "field 'searchInput', method 'onFocusChange', and method 'onTextChanged'");
    target.searchInput = Utils.castView(view, R.id.contact_search_input, "field 'searchInput'", EditText.class);
    view2131362411 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p1);
      }
    });
    view2131362411TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged forwards anything, passing the Editable on as a CharSequence to
        // match the activity's AFTER_TEXT_CHANGED binding.
        target.onTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(view2131362411TextWatcher);
    view = Utils.findRequiredView(source, R.id.clear_contact_search, "field 'clearSearch' and method 'onClearSearchInputClick'");
    target.clearSearch = view;
    view2131362237 = view;
    // The debouncing listener drops rapid repeat clicks before it calls the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearSearchInputClick();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.invite_friends_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.invite_friends_viewpager, "field 'viewPager'", ViewPager.class);

    // The colours are resolved once, from the source view's context, into the activity's int
    // fields.
    Context context = source.getContext();
    target.lightGray = ContextCompat.getColor(context, R.color.light_gray);
    target.headerBlack = ContextCompat.getColor(context, R.color.header_black);
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.toolbar = null;
    target.searchIcon = null;
    target.searchInput = null;
    target.clearSearch = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    view2131362411.setOnFocusChangeListener(null);
    ((TextView) view2131362411).removeTextChangedListener(view2131362411TextWatcher);
    view2131362411TextWatcher = null;
    view2131362411 = null;
    view2131362237.setOnClickListener(null);
    view2131362237 = null;
  }
}
