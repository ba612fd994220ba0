/*
 * Binds the add_credit_card layout: a CoordinatorLayout root with a card, a done button and two
 * text views for a total's description and number. inflate creates the tree and hands it to bind.
 * bind resolves the children in order and builds the binding, or throws naming the first missing
 * id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;

public final class AddCreditCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView documentActionCard;

  /**
   * This is the com.rey.material Button, so the view found under done_button must be that class or
   * a subclass.
   */
  @NonNull
  public final Button doneButton;

  /**
   * This refers to the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final TextView totalDesc;

  @NonNull
  public final TextView totalNum;

  private AddCreditCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView documentActionCard, @NonNull Button doneButton,
      @NonNull CoordinatorLayout parent, @NonNull TextView totalDesc, @NonNull TextView totalNum) {
    this.rootView = rootView;
    this.documentActionCard = documentActionCard;
    this.doneButton = doneButton;
    this.parent = parent;
    this.totalDesc = totalDesc;
    this.totalNum = totalNum;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its LayoutParams but never attaches here, so root is always the
    // layout's own root view.
    View root = inflater.inflate(R.layout.add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCreditCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both document_action_card and
      // total_num were missing, only document_action_card would be named.
      id = R.id.document_action_card;
      CardView documentActionCard = ViewBindings.findChildViewById(rootView, id);
      if (documentActionCard == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // Set between lookups without a null check; unlike the other fields it comes from casting
      // the root, so it is never null once bind returns.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.total_desc;
      TextView totalDesc = ViewBindings.findChildViewById(rootView, id);
      if (totalDesc == null) {
        break missingId;
      }

      id = R.id.total_num;
      TextView totalNum = ViewBindings.findChildViewById(rootView, id);
      if (totalNum == null) {
        break missingId;
      }

      return new AddCreditCardBinding((CoordinatorLayout) rootView, documentActionCard, doneButton,
          parent, totalDesc, totalNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
