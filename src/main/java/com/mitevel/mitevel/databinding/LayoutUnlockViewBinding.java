/*
 * Binds layout_unlock_view, a CardView holding a Button from the com.rey.material widget library
 * and two TextViews, so callers can reach all three without lookups. Either inflate overload ends
 * in bind. bind finds the button, subtitle and title in that order and only constructs the binding
 * when all three exist; otherwise it throws a NullPointerException naming the first missing id.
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
import com.rey.material.widget.Button;

public final class LayoutUnlockViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This Button comes from com.rey.material.widget, not android.widget, so a plain android Button
   * under btn_unlock would fail the cast in bind.
   */
  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind with non-null views; tvSubtitle and tvTitle share a type, so their
   * argument order must be kept by hand.
   */
  private LayoutUnlockViewBinding(@NonNull CardView rootView, @NonNull Button btnUnlock,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card itself; attaching happens next only when asked, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_unlock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnlockViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Checks run button, subtitle, title, and only the first missing one is reported; with both
      // text views missing, the message names tv_subtitle.
      Button btnUnlock = ViewBindings.findChildViewById(rootView, R.id.btn_unlock);
      if (btnUnlock == null) {
        id = R.id.btn_unlock;
        break missingId;
      }

      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
      if (tvSubtitle == null) {
        id = R.id.tv_subtitle;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The cast requires a CardView root; any other root class throws ClassCastException.
      return new LayoutUnlockViewBinding((CardView) rootView, btnUnlock, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
