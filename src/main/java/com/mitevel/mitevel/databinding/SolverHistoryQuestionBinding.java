/*
 * Binds the solver_history_question layout, a ConstraintLayout root, to two AppCompatImageView
 * icons, a date TextView, a NonClickableWebview and a trash IconTextView, and exposes the root a
 * second time as parent. inflate builds the tree and calls bind. bind finds the five children by
 * id in a fixed order, takes parent from the root by cast, and either constructs the binding or
 * throws naming the first id not found.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.NonClickableWebview;
import com.joanzapata.iconify.widget.IconTextView;

public final class SolverHistoryQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bookmarkIcon;

  /**
   * Looked up with R.id.bookmark_icon_, an id separate from bookmarkIcon's, so the layout must
   * contain both views.
   */
  @NonNull
  public final AppCompatImageView bookmarkIcon1;

  /**
   * The same object as rootView; bind casts the root into it instead of searching, since the
   * search covers only views below the root.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView questionAskedDate;

  @NonNull
  public final NonClickableWebview questionTextWebview;

  @NonNull
  public final IconTextView trashIcon;

  private SolverHistoryQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bookmarkIcon, @NonNull AppCompatImageView bookmarkIcon1,
      @NonNull ConstraintLayout parent, @NonNull TextView questionAskedDate,
      @NonNull NonClickableWebview questionTextWebview, @NonNull IconTextView trashIcon) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkIcon1 = bookmarkIcon1;
    this.parent = parent;
    this.questionAskedDate = questionAskedDate;
    this.questionTextWebview = questionTextWebview;
    this.trashIcon = trashIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolverHistoryQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolverHistoryQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent parameter here is the container passed in; it is distinct from the parent field,
    // which holds the inflated root.
    View root = inflater.inflate(R.layout.solver_history_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolverHistoryQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bookmark_icon;
      AppCompatImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.bookmark_icon_;
      AppCompatImageView bookmarkIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon1 == null) {
        break missingId;
      }

      // Setting this field changes neither id nor the lookup order, so a later break still reports
      // one of the searched ids.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.question_asked_date;
      TextView questionAskedDate = ViewBindings.findChildViewById(rootView, id);
      if (questionAskedDate == null) {
        break missingId;
      }

      id = R.id.question_text_webview;
      NonClickableWebview questionTextWebview = ViewBindings.findChildViewById(rootView, id);
      if (questionTextWebview == null) {
        break missingId;
      }

      id = R.id.trash_icon;
      IconTextView trashIcon = ViewBindings.findChildViewById(rootView, id);
      if (trashIcon == null) {
        break missingId;
      }

      return new SolverHistoryQuestionBinding((ConstraintLayout) rootView, bookmarkIcon,
          bookmarkIcon1, parent, questionAskedDate, questionTextWebview, trashIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
