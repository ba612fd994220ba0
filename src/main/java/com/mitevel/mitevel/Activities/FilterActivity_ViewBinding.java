/*
 * Wires FilterActivity's views to its fields and handlers. The constructor finds each required
 * view in the source hierarchy and assigns it onto the activity. It attaches debounced click
 * listeners and text watchers that forward to the activity's methods, and reads three colors from
 * resources. Each view that gets a listener is also kept in a private field so unbind can detach
 * exactly those listeners later. The constructor has to run after the activity's layout is in
 * place, because every lookup is required and throws if its id is absent; unbind may be called
 * once, and afterwards the activity's view fields are null.
 */
package com.mitevel.mitevel.Activities;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class FilterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what makes a second unbind call
   * throw.
   */
  private FilterActivity target;

  /**
   * Each view field like this keeps a view that received a listener, so unbind can still reach it
   * after the activity's own fields have been nulled.
   */
  private View view2131363447;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added; a new watcher would not match.
   */
  private TextWatcher schoolInputWatcher;

  private View view2131362509;

  private TextWatcher courseInputWatcher;

  private View view2131363612;

  private TextWatcher subjectInputWatcher;

  private View view2131362720;

  private View view2131362726;

  private View view2131362728;

  private View view2131362324;

  private View view2131362314;

  private View view2131362328;

  private View view2131361931;

  /**
   * Binds against the whole window by using its decor view as the search root.
   */
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    // Reused for each lookup that needs both a field assignment and a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.standard_toolbar, "field 'toolbar'", Toolbar.class);
    // The school input gets two bindings, a click handler and a text watcher; the quoted
    // description only appears in the exception message if the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.school_input, "field 'schoolInput', method 'onInputFocusChange', and method 'onSchoolInputChange'");
    target.schoolInput = Utils.castView(view, R.id.school_input, "field 'schoolInput'", TextView.class);
    view2131363447 = view;
    // The handler named onInputFocusChange is triggered by clicks here, and the debouncing
    // listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputFocusChange(p0);
      }
    });
    // Only afterTextChanged forwards, so the activity receives the edited text once per change;
    // the other two callbacks do nothing.
    schoolInputWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onSchoolInputChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(schoolInputWatcher);
    // Course and subject inputs follow the same pattern as school: the shared click handler plus
    // their own text handler.
    view = Utils.findRequiredView(source, R.id.course_input, "field 'courseInput', method 'onInputFocusChange', and method 'onCourseInputChange'");
    target.courseInput = Utils.castView(view, R.id.course_input, "field 'courseInput'", TextView.class);
    view2131362509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputFocusChange(p0);
      }
    });
    courseInputWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onCourseInputChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(courseInputWatcher);
    view = Utils.findRequiredView(source, R.id.subject_input, "field 'subjectInput', method 'onInputFocusChange', and method 'onSubjectInputChange'");
    target.subjectInput = Utils.castView(view, R.id.subject_input, "field 'subjectInput'", TextView.class);
    view2131363612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputFocusChange(p0);
      }
    });
    subjectInputWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onSubjectInputChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(subjectInputWatcher);
    // The three sort options share one onClick handler, which has to tell them apart by the
    // clicked view passed in.
    view = Utils.findRequiredView(source, R.id.filter_sort_date, "field 'dateFilter' and method 'onClick'");
    target.dateFilter = view;
    view2131362720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_sort_relevancy, "field 'relevancyFilter' and method 'onClick'");
    target.relevancyFilter = view;
    view2131362726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_sort_views, "field 'viewFilter' and method 'onClick'");
    target.viewFilter = view;
    view2131362728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Label views and checkboxes are only stored as fields with no listeners, so unbind just nulls
    // them.
    target.dateFilterText = Utils.findRequiredViewAsType(source, R.id.filter_sort_date_text, "field 'dateFilterText'", TextView.class);
    target.relevancyFilterText = Utils.findRequiredViewAsType(source, R.id.filter_sort_relevancy_text, "field 'relevancyFilterText'", TextView.class);
    target.viewFilterText = Utils.findRequiredViewAsType(source, R.id.filter_sort_views_text, "field 'viewFilterText'", TextView.class);
    target.courseCheckBox = Utils.findRequiredViewAsType(source, R.id.filter_checkbox_course, "field 'courseCheckBox'", CheckBox.class);
    target.qaCheckBox = Utils.findRequiredViewAsType(source, R.id.filter_checkbox_qa, "field 'qaCheckBox'", CheckBox.class);
    target.docCheckBox = Utils.findRequiredViewAsType(source, R.id.filter_checkbox_study_doc, "field 'docCheckBox'", CheckBox.class);
    // All three clear buttons route to clearField with the clicked view as the argument.
    view = Utils.findRequiredView(source, R.id.clear_school, "field 'clearSchool' and method 'clearField'");
    target.clearSchool = view;
    view2131362324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearField(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_course, "field 'clearCourse' and method 'clearField'");
    target.clearCourse = view;
    view2131362314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearField(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_subject, "field 'clearSubject' and method 'clearField'");
    target.clearSubject = view;
    view2131362328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearField(p0);
      }
    });
    // The apply button gets no field on the activity, only a click handler that takes no view
    // argument.
    view = Utils.findRequiredView(source, R.id.apply_filters, "method 'onApplyFiltersClicked'");
    view2131361931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyFiltersClicked();
      }
    });

    // Colors are resolved once against the source view's context; they are ints, so unbind leaves
    // them as they are.
    Context context = source.getContext();
    target.enabledWhite = ContextCompat.getColor(context, R.color.white);
    target.disabledWhite = ContextCompat.getColor(context, R.color.half_white);
    target.navyBlue = ContextCompat.getColor(context, R.color.navy_blue);
  }

  @Override
  public void unbind() {
    // Reading and nulling target first makes a second call throw instead of touching
    // already-cleared views.
    FilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set on the activity, so the activity no longer holds
    // references to them.
    target.toolbar = null;
    target.schoolInput = null;
    target.courseInput = null;
    target.subjectInput = null;
    target.dateFilter = null;
    target.relevancyFilter = null;
    target.viewFilter = null;
    target.dateFilterText = null;
    target.relevancyFilterText = null;
    target.viewFilterText = null;
    target.courseCheckBox = null;
    target.qaCheckBox = null;
    target.docCheckBox = null;
    target.clearSchool = null;
    target.clearCourse = null;
    target.clearSubject = null;

    // Each input drops both its click listener and its own watcher, using the stored watcher
    // instance for removal.
    view2131363447.setOnClickListener(null);
    ((TextView) view2131363447).removeTextChangedListener(schoolInputWatcher);
    schoolInputWatcher = null;
    view2131363447 = null;
    view2131362509.setOnClickListener(null);
    ((TextView) view2131362509).removeTextChangedListener(courseInputWatcher);
    courseInputWatcher = null;
    view2131362509 = null;
    view2131363612.setOnClickListener(null);
    ((TextView) view2131363612).removeTextChangedListener(subjectInputWatcher);
    subjectInputWatcher = null;
    view2131363612 = null;
    // The remaining views only had click listeners to remove.
    view2131362720.setOnClickListener(null);
    view2131362720 = null;
    view2131362726.setOnClickListener(null);
    view2131362726 = null;
    view2131362728.setOnClickListener(null);
    view2131362728 = null;
    view2131362324.setOnClickListener(null);
    view2131362324 = null;
    view2131362314.setOnClickListener(null);
    view2131362314 = null;
    view2131362328.setOnClickListener(null);
    view2131362328 = null;
    view2131361931.setOnClickListener(null);
    view2131361931 = null;
  }
}
