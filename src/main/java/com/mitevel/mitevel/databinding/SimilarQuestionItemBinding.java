/*
 * Binds the similar_question_item layout, a LinearLayout row, to seven required child views: an
 * answered IconTextView, five TextViews and a nested LinearLayout. inflate produces the tree and
 * delegates to bind, which resolves every child by id in declaration order. The binding is built
 * only when all seven are found. Callers then read or change the views through these final fields;
 * the binding holds no other state.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class SimilarQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView answered;

  @NonNull
  public final TextView contentType;

  @NonNull
  public final TextView exactMatch;

  /**
   * A LinearLayout nested inside the root LinearLayout; it is looked up like the others, so the
   * layout must give it the extra_info_section id.
   */
  @NonNull
  public final LinearLayout extraInfoSection;

  /**
   * A plain TextView here, unlike the NonClickableWebview field of the same name in
   * SimilarMatchResultCellBinding; the question_text id is resolved separately within each layout.
   */
  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView schoolSection;

  @NonNull
  public final TextView similarMatch;

  /**
   * Five parameters share the TextView type, so swapping two of them in a call would still compile
   * and bind the wrong views.
   */
  private SimilarQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView answered, @NonNull TextView contentType, @NonNull TextView exactMatch,
      @NonNull LinearLayout extraInfoSection, @NonNull TextView questionText,
      @NonNull TextView schoolSection, @NonNull TextView similarMatch) {
    this.rootView = rootView;
    this.answered = answered;
    this.contentType = contentType;
    this.exactMatch = exactMatch;
    this.extraInfoSection = extraInfoSection;
    this.questionText = questionText;
    this.schoolSection = schoolSection;
    this.similarMatch = similarMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; attaching
    // happens in the branch below.
    View root = inflater.inflate(R.layout.similar_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarQuestionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the most recently tried id, so after a break it is the one whose lookup returned
    // null.
    missingId: {
      id = R.id.answered;
      IconTextView answered = ViewBindings.findChildViewById(rootView, id);
      if (answered == null) {
        break missingId;
      }

      id = R.id.content_type;
      TextView contentType = ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      id = R.id.exact_match;
      TextView exactMatch = ViewBindings.findChildViewById(rootView, id);
      if (exactMatch == null) {
        break missingId;
      }

      id = R.id.extra_info_section;
      LinearLayout extraInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoSection == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.school_section;
      TextView schoolSection = ViewBindings.findChildViewById(rootView, id);
      if (schoolSection == null) {
        break missingId;
      }

      id = R.id.similar_match;
      TextView similarMatch = ViewBindings.findChildViewById(rootView, id);
      if (similarMatch == null) {
        break missingId;
      }

      return new SimilarQuestionItemBinding((LinearLayout) rootView, answered, contentType,
          exactMatch, extraInfoSection, questionText, schoolSection, similarMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
