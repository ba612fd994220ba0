/*
 * Gives typed access to the views of the unhelpful reasons container layout. Both inflate methods
 * build the view tree from the layout resource and pass its root to bind. Bind looks up each
 * required child by id and creates an instance only when all of them are found, so every public
 * field is non-null. The root must be a LinearLayout, and it is used both as getRoot and as the
 * unhelpfulReasonsContainer field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class UnhelpfulReasonsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView backArrow;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final FrameLayout unhelpfulCardContainer;

  @NonNull
  public final LinearLayout unhelpfulReasonsContainer;

  @NonNull
  public final TextView unhelpfulReasonsTitle;

  private UnhelpfulReasonsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView backArrow, @NonNull LinearLayout titleContainer,
      @NonNull FrameLayout unhelpfulCardContainer, @NonNull LinearLayout unhelpfulReasonsContainer,
      @NonNull TextView unhelpfulReasonsTitle) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.titleContainer = titleContainer;
    this.unhelpfulCardContainer = unhelpfulCardContainer;
    this.unhelpfulReasonsContainer = unhelpfulReasonsContainer;
    this.unhelpfulReasonsTitle = unhelpfulReasonsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnhelpfulReasonsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnhelpfulReasonsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params can be built for the root, but attach is always
    // false so that inflate returns the root itself and attaching happens only below.
    View root = inflater.inflate(R.layout.unhelpful_reasons_container, parent, false);
    // When attachToParent is true, the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnhelpfulReasonsContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves it naming the view that was
      // just missed. For example, if back_arrow is present but title_container is not, the
      // exception names title_container.
      id = R.id.back_arrow;
      IconTextView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.unhelpful_card_container;
      FrameLayout unhelpfulCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (unhelpfulCardContainer == null) {
        break missingId;
      }

      // No lookup is done here, so id keeps the last checked value. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout unhelpfulReasonsContainer = (LinearLayout) rootView;

      id = R.id.unhelpful_reasons_title;
      TextView unhelpfulReasonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (unhelpfulReasonsTitle == null) {
        break missingId;
      }

      return new UnhelpfulReasonsContainerBinding((LinearLayout) rootView, backArrow, titleContainer,
          unhelpfulCardContainer, unhelpfulReasonsContainer, unhelpfulReasonsTitle);
    }
    // This is reached only through a break, and getResourceName turns the numeric id into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
