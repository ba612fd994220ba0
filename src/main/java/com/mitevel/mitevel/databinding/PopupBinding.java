/*
 * Wraps the inflated popup layout in typed fields for its two arrows, its root and its text. Both
 * inflate overloads end in bind, which looks up each child once and throws naming the first absent
 * view. Only bind's successful path reaches the private constructor, so no instance exists with a
 * null field.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

/**
 * Binding for popup: a text bubble between two arrows. arrowB (above the text) starts hidden and
 * arrowA (below it) shown; content is the root itself.
 */
public final class PopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowA;

  @NonNull
  public final ImageView arrowB;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView textView;

  private PopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowA,
      @NonNull ImageView arrowB, @NonNull LinearLayout content, @NonNull TextView textView) {
    this.rootView = rootView;
    this.arrowA = arrowA;
    this.arrowB = arrowB;
    this.content = content;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand afterwards, so bind gets the popup's own
    // root rather than the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in the order arrow_a, arrow_b, text_view, so a layout missing both arrows
      // reports arrow_a.
      id = R.id.arrow_a;
      ImageView arrowA = ViewBindings.findChildViewById(rootView, id);
      if (arrowA == null) {
        break missingId;
      }

      id = R.id.arrow_b;
      ImageView arrowB = ViewBindings.findChildViewById(rootView, id);
      if (arrowB == null) {
        break missingId;
      }

      // There is no lookup for content because it is the root itself, so it can never be absent.
      // This cast and the one in the return throw ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new PopupBinding((LinearLayout) rootView, arrowA, arrowB, content, textView);
    }
    // Reached only through a break, with id still holding the last id tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
