/*
 * Binds R.layout.fragment_related_questions_tab to four public final fields, a Group, a
 * RecyclerView and two TextViews, reached through bind or through inflate, which calls bind. bind
 * checks the ids in a fixed order, and the first one it cannot find stops it with a
 * NullPointerException naming that id, so an instance never carries a null field.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class FragmentRelatedQuestionsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: it is invisible itself, and its visibility is applied to each view
   * it references.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final RecyclerView rvRelatedQuestions;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private FragmentRelatedQuestionsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupContent, @NonNull RecyclerView rvRelatedQuestions,
      @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.rvRelatedQuestions = rvRelatedQuestions;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedQuestionsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedQuestionsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false so the returned view is the layout root that bind expects; parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_related_questions_tab, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedQuestionsTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup exits this block with id set to the missing id; success returns from
    // inside it.
    missingId: {
      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.rv_related_questions;
      RecyclerView rvRelatedQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedQuestions == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws after all four lookups have
      // passed.
      return new FragmentRelatedQuestionsTabBinding((ConstraintLayout) rootView, groupContent,
          rvRelatedQuestions, tvEmpty, tvTitle);
    }
    // Example: with tv_title missing, the first three lookups succeed, id becomes R.id.tv_title,
    // and getResourceName gives text of the form package:id/tv_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
