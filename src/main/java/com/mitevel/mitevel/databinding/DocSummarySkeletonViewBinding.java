/*
 * Binds the views of the doc_summary_skeleton_view layout, seven SkeletonBar views and five
 * Guideline views under a ConstraintLayout root, to final fields so callers reach them without
 * their own lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id in a fixed order and calls the private constructor only when all
 * twelve are found. The fields never change after that, and DocSummaryViewBinding calls bind to
 * wrap a nested copy of this layout.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.SkeletonBar;

public final class DocSummarySkeletonViewBinding implements ViewBinding {
  /**
   * The ConstraintLayout cast from the view passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline eightyFivePercentWidthGuideline;

  @NonNull
  public final SkeletonBar five;

  @NonNull
  public final Guideline fortySixPercentWidthGuideline;

  @NonNull
  public final SkeletonBar four;

  @NonNull
  public final Guideline ninetyFivePercentWidthGuideline;

  @NonNull
  public final Guideline ninetyOnePercentWidthGuideline;

  @NonNull
  public final SkeletonBar one;

  @NonNull
  public final SkeletonBar seven;

  @NonNull
  public final Guideline seventyFivePercentWidthGuideline;

  @NonNull
  public final SkeletonBar six;

  @NonNull
  public final SkeletonBar three;

  @NonNull
  public final SkeletonBar two;

  /**
   * Keep this parameter list and the call in bind in the same order: several adjacent parameters
   * share a type, so swapping two of them would still compile but bind the wrong views.
   */
  private DocSummarySkeletonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline eightyFivePercentWidthGuideline, @NonNull SkeletonBar five,
      @NonNull Guideline fortySixPercentWidthGuideline, @NonNull SkeletonBar four,
      @NonNull Guideline ninetyFivePercentWidthGuideline,
      @NonNull Guideline ninetyOnePercentWidthGuideline, @NonNull SkeletonBar one,
      @NonNull SkeletonBar seven, @NonNull Guideline seventyFivePercentWidthGuideline,
      @NonNull SkeletonBar six, @NonNull SkeletonBar three, @NonNull SkeletonBar two) {
    this.rootView = rootView;
    this.eightyFivePercentWidthGuideline = eightyFivePercentWidthGuideline;
    this.five = five;
    this.fortySixPercentWidthGuideline = fortySixPercentWidthGuideline;
    this.four = four;
    this.ninetyFivePercentWidthGuideline = ninetyFivePercentWidthGuideline;
    this.ninetyOnePercentWidthGuideline = ninetyOnePercentWidthGuideline;
    this.one = one;
    this.seven = seven;
    this.seventyFivePercentWidthGuideline = seventyFivePercentWidthGuideline;
    this.six = six;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DocSummarySkeletonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced for addView
   * otherwise.
   */
  @NonNull
  public static DocSummarySkeletonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. With true, the inflater would return parent instead of the layout
    // root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.doc_summary_skeleton_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twelve ids, but the root must be a ConstraintLayout
   * or the final cast throws ClassCastException. If both five and two are absent, the message
   * names five, because five is checked second and two last.
   */
  @NonNull
  public static DocSummarySkeletonViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.eighty_five_percent_width_guideline;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id.
      Guideline eightyFivePercentWidthGuideline = ViewBindings.findChildViewById(rootView, id);
      if (eightyFivePercentWidthGuideline == null) {
        break missingId;
      }

      id = R.id.five;
      SkeletonBar five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.forty_six_percent_width_guideline;
      Guideline fortySixPercentWidthGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fortySixPercentWidthGuideline == null) {
        break missingId;
      }

      id = R.id.four;
      SkeletonBar four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.ninety_five_percent_width_guideline;
      Guideline ninetyFivePercentWidthGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ninetyFivePercentWidthGuideline == null) {
        break missingId;
      }

      id = R.id.ninety_one_percent_width_guideline;
      Guideline ninetyOnePercentWidthGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ninetyOnePercentWidthGuideline == null) {
        break missingId;
      }

      id = R.id.one;
      SkeletonBar one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.seven;
      SkeletonBar seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.seventy_five_percent_width_guideline;
      Guideline seventyFivePercentWidthGuideline = ViewBindings.findChildViewById(rootView, id);
      if (seventyFivePercentWidthGuideline == null) {
        break missingId;
      }

      id = R.id.six;
      SkeletonBar six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      SkeletonBar three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      SkeletonBar two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new DocSummarySkeletonViewBinding((ConstraintLayout) rootView,
          eightyFivePercentWidthGuideline, five, fortySixPercentWidthGuideline, four,
          ninetyFivePercentWidthGuideline, ninetyOnePercentWidthGuideline, one, seven,
          seventyFivePercentWidthGuideline, six, three, two);
    }
    // id still holds the value set just before the break, so getResourceName turns the first
    // missing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
