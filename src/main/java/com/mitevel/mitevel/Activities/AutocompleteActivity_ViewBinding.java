/*
 * Connects AutocompleteActivity's annotated fields and handlers to views under a root view and
 * undoes this on unbind. The constructor finds each required view and stores it in the activity
 * field. It attaches a text watcher to the search input, a click listener to the clear button and
 * an item click listener to the list. Those three views and the watcher are also kept here,
 * because unbind needs them to detach the listeners after the activity fields are cleared.
 */
package com.mitevel.mitevel.Activities;

import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.callbacks.ViewClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class AutocompleteActivity_ViewBinding implements Unbinder {
  private AutocompleteActivity target;

  private View view2131361927;

  private TextWatcher view2131361927TextWatcher;

  private View view2131362121;

  private View view2131363120;

  /**
   * Uses the window's decor view as the root, so views are looked up across the whole activity
   * layout.
   */
  public AutocompleteActivity_ViewBinding(AutocompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutocompleteActivity_ViewBinding(final AutocompleteActivity target, View source) {
    this.target = target;

    View view;
    target.contentIcon = Utils.findRequiredViewAsType(source, R.id.content_icon, "field 'contentIcon'", TextView.class);
    // Utils.findRequiredView throws if the id is not found under source, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.searchInput, "field 'searchInput' and method 'updateSuggestions'");
    target.searchInput = Utils.castView(view, R.id.searchInput, "field 'searchInput'", EditText.class);
    view2131361927 = view;
    view2131361927TextWatcher = new TextChangeWatcher(target, 0);
    ((TextView) view).addTextChangedListener(view2131361927TextWatcher);
    view = Utils.findRequiredView(source, R.id.clearInput, "field 'clearInput' and method 'clearSearch'");
    target.clearInput = view;
    view2131362121 = view;
    view.setOnClickListener(new ViewClickListener(target, 11));
    view = Utils.findRequiredView(source, R.id.suggestions, "field 'suggestions' and method 'onItemClick'");
    target.suggestions = Utils.castView(view, R.id.suggestions, "field 'suggestions'", ListView.class);
    view2131363120 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new ItemClickListener(target, 0));
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AutocompleteActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentIcon = null;
    target.searchInput = null;
    target.clearInput = null;
    target.suggestions = null;
    target.toolbar = null;

    ((TextView) view2131361927).removeTextChangedListener(view2131361927TextWatcher);
    view2131361927TextWatcher = null;
    view2131361927 = null;
    view2131362121.setOnClickListener(null);
    view2131362121 = null;
    ((AdapterView<?>) view2131363120).setOnItemClickListener(null);
    view2131363120 = null;
  }
}
