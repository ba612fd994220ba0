/*
 * Connects the views of the search suggestions screen to fields of a SearchSuggestionsActivity and
 * routes their events to its methods. The constructor looks up each view under a root, stores it
 * on the activity, and attaches listeners that call back into the activity: list item clicks,
 * editor actions, focus changes, text edits and icon clicks. The binding keeps its own references
 * to every view it attached a listener to, so that unbind can later detach those listeners and
 * null the activity's fields. Unbind may run only once per binding.
 */
package com.mitevel.mitevel.Activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class SearchSuggestionsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SearchSuggestionsActivity target;

  /**
   * Each view with a listener is kept here so unbind can detach that listener without looking the
   * view up again.
   */
  private View view7f0a06bd;

  private View view7f0a06b5;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view7f0a06b5TextWatcher;

  private View view7f0a069f;

  private TextWatcher view7f0a069fTextWatcher;

  private View view7f0a01d0;

  private View view7f0a01d5;

  private View view7f0a017c;

  public SearchSuggestionsActivity_ViewBinding(SearchSuggestionsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SearchSuggestionsActivity_ViewBinding(final SearchSuggestionsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // is used to build that error message.
    view = Utils.findRequiredView(source, R.id.search_suggestions, "field 'suggestionsView' and method 'onSuggestionChosen'");
    target.suggestionsView = Utils.castView(view, R.id.search_suggestions, "field 'suggestionsView'", ListView.class);
    view7f0a06bd = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position is forwarded; the parent, item view and row id are dropped.
        target.onSuggestionChosen(p2);
      }
    });
    target.searchInputFields = Utils.findRequiredView(source, R.id.search_input_fields, "field 'searchInputFields'");
    view = Utils.findRequiredView(source, R.id.search_input, "field 'searchInput', method 'onEditorAction', method 'onSearchFocus', and method 'onSearchTermChanged'");
    target.searchInput = Utils.castView(view, R.id.search_input, "field 'searchInput'", EditText.class);
    view7f0a06b5 = view;
    // Kept as a TextView so the watcher built below can be attached to it.
    TextView view7f0a06b5View = (TextView) view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Both text inputs share this handler, and its boolean result tells the platform whether
        // the editor action was consumed.
        return target.onEditorAction(p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSearchFocus(p1);
      }
    });
    view7f0a06b5TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Runs after every change to the text, including changes made from code, so
        // onSearchTermChanged also fires when the field is set or cleared programmatically.
        target.onSearchTermChanged();
      }
    };
    view7f0a06b5View.addTextChangedListener(view7f0a06b5TextWatcher);
    view = Utils.findRequiredView(source, R.id.school_search_input, "field 'schoolInput', method 'onEditorAction', method 'onSchoolFocus', and method 'onSchoolChanged'");
    target.schoolInput = Utils.castView(view, R.id.school_search_input, "field 'schoolInput'", EditText.class);
    view7f0a069f = view;
    // Same wiring as the search input, but focus and text changes go to the school handlers
    // instead.
    TextView view7f0a069fView = (TextView) view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSchoolFocus(p1);
      }
    });
    view7f0a069fTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onSchoolChanged();
      }
    };
    view7f0a069fView.addTextChangedListener(view7f0a069fTextWatcher);
    view = Utils.findRequiredView(source, R.id.clear_school_icon, "field 'clearSchoolIcon' and method 'clearSchoolSelection'");
    target.clearSchoolIcon = Utils.castView(view, R.id.clear_school_icon, "field 'clearSchoolIcon'", TextView.class);
    view7f0a01d0 = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap should
    // trigger clearSchoolSelection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSchoolSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_term_icon, "field 'clearSearchTermIcon' and method 'clearSearch'");
    target.clearSearchTermIcon = Utils.castView(view, R.id.clear_term_icon, "field 'clearSearchTermIcon'", TextView.class);
    view7f0a01d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_icon_search, "field 'cameraIcon' and method 'onCameraIconClicked'");
    target.cameraIcon = Utils.castView(view, R.id.camera_icon_search, "field 'cameraIcon'", TextView.class);
    view7f0a017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraIconClicked();
      }
    });
    // These containers only get a field and no listener, so the binding keeps no reference of its
    // own to them.
    target.searchInputContainer = Utils.findRequiredViewAsType(source, R.id.search_input_container, "field 'searchInputContainer'", LinearLayout.class);
    target.schoolInputContainer = Utils.findRequiredViewAsType(source, R.id.school_input_container, "field 'schoolInputContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchSuggestionsActivity target = this.target;
    // A second unbind call fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any detaching, so any later call to unbind is rejected by the check above.
    this.target = null;

    // Nulling the fields releases the activity's hold on the views; the activity must not use them
    // after unbind.
    target.suggestionsView = null;
    target.searchInputFields = null;
    target.searchInput = null;
    target.schoolInput = null;
    target.clearSchoolIcon = null;
    target.clearSearchTermIcon = null;
    target.cameraIcon = null;
    target.searchInputContainer = null;
    target.schoolInputContainer = null;

    ((AdapterView<?>) view7f0a06bd).setOnItemClickListener(null);
    view7f0a06bd = null;
    ((TextView) view7f0a06b5).setOnEditorActionListener(null);
    // Each listener set in the constructor is detached here in turn, so the views stop calling
    // back into the activity.
    view7f0a06b5.setOnFocusChangeListener(null);
    ((TextView) view7f0a06b5).removeTextChangedListener(view7f0a06b5TextWatcher);
    // The stored watcher has just been removed by identity, so it can be dropped now.
    view7f0a06b5TextWatcher = null;
    view7f0a06b5 = null;
    ((TextView) view7f0a069f).setOnEditorActionListener(null);
    view7f0a069f.setOnFocusChangeListener(null);
    ((TextView) view7f0a069f).removeTextChangedListener(view7f0a069fTextWatcher);
    view7f0a069fTextWatcher = null;
    view7f0a069f = null;
    // Passing null removes the debouncing click listeners from the three icon views.
    view7f0a01d0.setOnClickListener(null);
    view7f0a01d0 = null;
    view7f0a01d5.setOnClickListener(null);
    view7f0a01d5 = null;
    view7f0a017c.setOnClickListener(null);
    view7f0a017c = null;
  }
}
