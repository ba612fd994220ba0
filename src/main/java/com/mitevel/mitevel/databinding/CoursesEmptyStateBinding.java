/*
 * Gives typed access to the courses_empty_state layout: a RelativeLayout root with an add-course
 * button inside a card, and a content block with an image and a text view. inflate builds the
 * tree, then bind resolves four children by ID. bind also reuses the root as emptyStateSection
 * before passing everything to the private constructor.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;

public final class CoursesEmptyStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addACourse;

  @NonNull
  public final CardView documentActionCard;

  @NonNull
  public final LinearLayout emptyStateContent;

  @NonNull
  public final ImageView emptyStateImageview;

  /**
   * Always the same object as the root. bind assigns it by casting rootView, so this field and
   * getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout emptyStateSection;

  @NonNull
  public final TextView emptyStateTextview;

  private CoursesEmptyStateBinding(@NonNull RelativeLayout rootView, @NonNull Button addACourse,
      @NonNull CardView documentActionCard, @NonNull LinearLayout emptyStateContent,
      @NonNull ImageView emptyStateImageview, @NonNull RelativeLayout emptyStateSection,
      @NonNull TextView emptyStateTextview) {
    this.rootView = rootView;
    this.addACourse = addACourse;
    this.documentActionCard = documentActionCard;
    this.emptyStateContent = emptyStateContent;
    this.emptyStateImageview = emptyStateImageview;
    this.emptyStateSection = emptyStateSection;
    this.emptyStateTextview = emptyStateTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursesEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only shapes the root's LayoutParams. When
    // attachToParent is true, the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.courses_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursesEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed. If add_a_course, document_action_card and
    // empty_state_content are found but empty_state_imageview is not, the message names
    // empty_state_imageview and empty_state_textview is not tried.
    missingId: {
      id = R.id.add_a_course;
      Button addACourse = ViewBindings.findChildViewById(rootView, id);
      if (addACourse == null) {
        break missingId;
      }

      id = R.id.document_action_card;
      CardView documentActionCard = ViewBindings.findChildViewById(rootView, id);
      if (documentActionCard == null) {
        break missingId;
      }

      id = R.id.empty_state_content;
      LinearLayout emptyStateContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContent == null) {
        break missingId;
      }

      id = R.id.empty_state_imageview;
      ImageView emptyStateImageview = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImageview == null) {
        break missingId;
      }

      // Sets no id, so a root of the wrong type surfaces as ClassCastException, not as a
      // missing-view message.
      RelativeLayout emptyStateSection = (RelativeLayout) rootView;

      id = R.id.empty_state_textview;
      TextView emptyStateTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTextview == null) {
        break missingId;
      }

      return new CoursesEmptyStateBinding((RelativeLayout) rootView, addACourse,
          documentActionCard, emptyStateContent, emptyStateImageview, emptyStateSection,
          emptyStateTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
