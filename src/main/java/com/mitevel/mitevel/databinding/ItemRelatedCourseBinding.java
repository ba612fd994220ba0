/*
 * Holds direct references to the CardView root and four TextViews of the item_related_course
 * layout, so callers can fill them without repeated lookups. A binding comes either from inflate,
 * which builds the layout and then calls bind, or from bind on a tree that is already inflated.
 * bind looks up every required child once and fails fast with the name of the first absent id.
 * Every field is final and set only in the private constructor, so one binding always refers to
 * one fixed view tree.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ItemRelatedCourseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it is given to CardView, so a tree with a
   * different root type throws ClassCastException there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDocNumbers;

  @NonNull
  public final TextView tvQuestionsAnswersNumbers;

  @NonNull
  public final TextView tvSchool;

  private ItemRelatedCourseBinding(@NonNull CardView rootView, @NonNull TextView tvCourseName,
      @NonNull TextView tvDocNumbers, @NonNull TextView tvQuestionsAnswersNumbers,
      @NonNull TextView tvSchool) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
    this.tvDocNumbers = tvDocNumbers;
    this.tvQuestionsAnswersNumbers = tvQuestionsAnswersNumbers;
    this.tvSchool = tvSchool;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout params, and the view is attached
    // explicitly below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_related_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after any break it names the missing view. For example, a
      // layout without tv_doc_numbers passes the first check, stops at the second, and reports
      // that id.
      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_doc_numbers;
      TextView tvDocNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvDocNumbers == null) {
        break missingId;
      }

      id = R.id.tv_questions_answers_numbers;
      TextView tvQuestionsAnswersNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionsAnswersNumbers == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      return new ItemRelatedCourseBinding((CardView) rootView, tvCourseName, tvDocNumbers,
          tvQuestionsAnswersNumbers, tvSchool);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
