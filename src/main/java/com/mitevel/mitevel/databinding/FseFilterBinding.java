/*
 * Holds typed references to the views of the fse_filter layout, whose root must be a FrameLayout.
 * Either inflate method builds the view tree and hands its root to bind. bind looks up all
 * seventeen required children by id and only then calls the private constructor, so a built
 * binding never has a null view. If any child is absent, bind throws a NullPointerException naming
 * that id instead of returning a partial binding.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.Button;

public final class FseFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Child fields are public and final and set once by the constructor, so callers read them
   * directly; none can be null because bind refuses to build a binding with a missing view.
   */
  @NonNull
  public final Button applyFilters;

  @NonNull
  public final IconTextView clearCourse;

  @NonNull
  public final IconTextView clearSchool;

  @NonNull
  public final IconTextView clearSubject;

  @NonNull
  public final TextView courseInput;

  @NonNull
  public final CardView documentActionCard;

  @NonNull
  public final AppCompatCheckBox filterCheckboxCourse;

  @NonNull
  public final AppCompatCheckBox filterCheckboxQa;

  @NonNull
  public final AppCompatCheckBox filterCheckboxStudyDoc;

  @NonNull
  public final LinearLayout filterSortDate;

  @NonNull
  public final TextView filterSortDateText;

  @NonNull
  public final LinearLayout filterSortRelevancy;

  @NonNull
  public final TextView filterSortRelevancyText;

  @NonNull
  public final LinearLayout filterSortViews;

  @NonNull
  public final TextView filterSortViewsText;

  @NonNull
  public final TextView schoolInput;

  @NonNull
  public final TextView subjectInput;

  /**
   * Private so that bind is the only way in, and only after every lookup has succeeded.
   */
  private FseFilterBinding(@NonNull FrameLayout rootView, @NonNull Button applyFilters,
      @NonNull IconTextView clearCourse, @NonNull IconTextView clearSchool,
      @NonNull IconTextView clearSubject, @NonNull TextView courseInput,
      @NonNull CardView documentActionCard, @NonNull AppCompatCheckBox filterCheckboxCourse,
      @NonNull AppCompatCheckBox filterCheckboxQa,
      @NonNull AppCompatCheckBox filterCheckboxStudyDoc, @NonNull LinearLayout filterSortDate,
      @NonNull TextView filterSortDateText, @NonNull LinearLayout filterSortRelevancy,
      @NonNull TextView filterSortRelevancyText, @NonNull LinearLayout filterSortViews,
      @NonNull TextView filterSortViewsText, @NonNull TextView schoolInput,
      @NonNull TextView subjectInput) {
    this.rootView = rootView;
    this.applyFilters = applyFilters;
    this.clearCourse = clearCourse;
    this.clearSchool = clearSchool;
    this.clearSubject = clearSubject;
    this.courseInput = courseInput;
    this.documentActionCard = documentActionCard;
    this.filterCheckboxCourse = filterCheckboxCourse;
    this.filterCheckboxQa = filterCheckboxQa;
    this.filterCheckboxStudyDoc = filterCheckboxStudyDoc;
    this.filterSortDate = filterSortDate;
    this.filterSortDateText = filterSortDateText;
    this.filterSortRelevancy = filterSortRelevancy;
    this.filterSortRelevancyText = filterSortRelevancyText;
    this.filterSortViews = filterSortViews;
    this.filterSortViewsText = filterSortViewsText;
    this.schoolInput = schoolInput;
    this.subjectInput = subjectInput;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static FseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout's own root rather than the
    // parent, which is what bind needs; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fse_filter, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FseFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves this labelled block with id still holding the lookup that failed, skipping
    // the return and falling to the error path. For example, if clear_school is absent, id equals
    // R.id.clear_school when the block exits and the message names that resource.
    missingId: {
      id = R.id.apply_filters;
      // findChildViewById returns null when no view with this id is found under rootView.
      Button applyFilters = ViewBindings.findChildViewById(rootView, id);
      if (applyFilters == null) {
        break missingId;
      }

      id = R.id.clear_course;
      IconTextView clearCourse = ViewBindings.findChildViewById(rootView, id);
      if (clearCourse == null) {
        break missingId;
      }

      id = R.id.clear_school;
      IconTextView clearSchool = ViewBindings.findChildViewById(rootView, id);
      if (clearSchool == null) {
        break missingId;
      }

      id = R.id.clear_subject;
      IconTextView clearSubject = ViewBindings.findChildViewById(rootView, id);
      if (clearSubject == null) {
        break missingId;
      }

      id = R.id.course_input;
      TextView courseInput = ViewBindings.findChildViewById(rootView, id);
      if (courseInput == null) {
        break missingId;
      }

      id = R.id.document_action_card;
      CardView documentActionCard = ViewBindings.findChildViewById(rootView, id);
      if (documentActionCard == null) {
        break missingId;
      }

      id = R.id.filter_checkbox_course;
      AppCompatCheckBox filterCheckboxCourse = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckboxCourse == null) {
        break missingId;
      }

      id = R.id.filter_checkbox_qa;
      AppCompatCheckBox filterCheckboxQa = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckboxQa == null) {
        break missingId;
      }

      id = R.id.filter_checkbox_study_doc;
      AppCompatCheckBox filterCheckboxStudyDoc = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckboxStudyDoc == null) {
        break missingId;
      }

      id = R.id.filter_sort_date;
      LinearLayout filterSortDate = ViewBindings.findChildViewById(rootView, id);
      if (filterSortDate == null) {
        break missingId;
      }

      id = R.id.filter_sort_date_text;
      TextView filterSortDateText = ViewBindings.findChildViewById(rootView, id);
      if (filterSortDateText == null) {
        break missingId;
      }

      id = R.id.filter_sort_relevancy;
      LinearLayout filterSortRelevancy = ViewBindings.findChildViewById(rootView, id);
      if (filterSortRelevancy == null) {
        break missingId;
      }

      id = R.id.filter_sort_relevancy_text;
      TextView filterSortRelevancyText = ViewBindings.findChildViewById(rootView, id);
      if (filterSortRelevancyText == null) {
        break missingId;
      }

      id = R.id.filter_sort_views;
      LinearLayout filterSortViews = ViewBindings.findChildViewById(rootView, id);
      if (filterSortViews == null) {
        break missingId;
      }

      id = R.id.filter_sort_views_text;
      TextView filterSortViewsText = ViewBindings.findChildViewById(rootView, id);
      if (filterSortViewsText == null) {
        break missingId;
      }

      id = R.id.school_input;
      TextView schoolInput = ViewBindings.findChildViewById(rootView, id);
      if (schoolInput == null) {
        break missingId;
      }

      id = R.id.subject_input;
      TextView subjectInput = ViewBindings.findChildViewById(rootView, id);
      if (subjectInput == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast requires the layout root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new FseFilterBinding((FrameLayout) rootView, applyFilters, clearCourse, clearSchool,
          clearSubject, courseInput, documentActionCard, filterCheckboxCourse, filterCheckboxQa,
          filterCheckboxStudyDoc, filterSortDate, filterSortDateText, filterSortRelevancy,
          filterSortRelevancyText, filterSortViews, filterSortViewsText, schoolInput, subjectInput);
    }
    // Converts the numeric id into its resource name, in the package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, in line with the non-null promise of
    // the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
