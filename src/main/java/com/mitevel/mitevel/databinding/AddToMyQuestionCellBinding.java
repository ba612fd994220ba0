/*
 * Binds the add_to_my_question_cell layout, a ConstraintLayout root holding a card, an Iconify
 * icon view and a text view. inflate creates the view tree and forwards its root to bind. bind
 * looks up the three children by id and either returns a binding holding them or throws naming the
 * first one not found.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class AddToMyQuestionCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView addToMyQuestionCard;

  /**
   * An IconTextView from the Iconify widget package, so the view with this id must be of that
   * class.
   */
  @NonNull
  public final IconTextView addToMyQuestionIcon;

  @NonNull
  public final TextView addToMyQuestionText;

  private AddToMyQuestionCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addToMyQuestionCard, @NonNull IconTextView addToMyQuestionIcon,
      @NonNull TextView addToMyQuestionText) {
    this.rootView = rootView;
    this.addToMyQuestionCard = addToMyQuestionCard;
    this.addToMyQuestionIcon = addToMyQuestionIcon;
    this.addToMyQuestionText = addToMyQuestionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToMyQuestionCellBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent: the root is returned unattached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToMyQuestionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_to_my_question_cell, parent, false);
    // Attaching is done here rather than by the inflater so that root stays the inflated view;
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToMyQuestionCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_to_my_question_card;
      CardView addToMyQuestionCard = ViewBindings.findChildViewById(rootView, id);
      if (addToMyQuestionCard == null) {
        break missingId;
      }

      id = R.id.add_to_my_question_icon;
      IconTextView addToMyQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToMyQuestionIcon == null) {
        break missingId;
      }

      id = R.id.add_to_my_question_text;
      TextView addToMyQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (addToMyQuestionText == null) {
        break missingId;
      }

      return new AddToMyQuestionCellBinding((ConstraintLayout) rootView, addToMyQuestionCard,
          addToMyQuestionIcon, addToMyQuestionText);
    }
    // Reached only through a break, when id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
