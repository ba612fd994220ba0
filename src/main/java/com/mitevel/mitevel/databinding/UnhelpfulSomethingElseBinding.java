/*
 * Gives typed access to the views of the unhelpful something else layout: three radio buttons and
 * a multi-line text field inside a LinearLayout root. The inflate methods create the view tree and
 * hand its root to bind. Bind checks each required child in a fixed order and throws on the first
 * one that is absent. The result holds only the references passed to its private constructor.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.MultiLineEditText;
import com.rey.material.widget.RadioButton;

public final class UnhelpfulSomethingElseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton anotherReason;

  @NonNull
  public final MultiLineEditText anotherReasonText;

  @NonNull
  public final RadioButton inappropriate;

  @NonNull
  public final LinearLayout somethingElseLayout;

  @NonNull
  public final RadioButton spam;

  private UnhelpfulSomethingElseBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton anotherReason, @NonNull MultiLineEditText anotherReasonText,
      @NonNull RadioButton inappropriate, @NonNull LinearLayout somethingElseLayout,
      @NonNull RadioButton spam) {
    this.rootView = rootView;
    this.anotherReason = anotherReason;
    this.anotherReasonText = anotherReasonText;
    this.inappropriate = inappropriate;
    this.somethingElseLayout = somethingElseLayout;
    this.spam = spam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnhelpfulSomethingElseBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the returned root has no container layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnhelpfulSomethingElseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.unhelpful_something_else, parent, false);
    // Only this step attaches the root, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnhelpfulSomethingElseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several views are absent. If both
      // another_reason and spam are missing, the message names another_reason.
      id = R.id.another_reason;
      RadioButton anotherReason = ViewBindings.findChildViewById(rootView, id);
      if (anotherReason == null) {
        break missingId;
      }

      id = R.id.another_reason_text;
      // The lookup result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of breaking out of the block.
      MultiLineEditText anotherReasonText = ViewBindings.findChildViewById(rootView, id);
      if (anotherReasonText == null) {
        break missingId;
      }

      id = R.id.inappropriate;
      RadioButton inappropriate = ViewBindings.findChildViewById(rootView, id);
      if (inappropriate == null) {
        break missingId;
      }

      // The layout field is the root cast to LinearLayout, so it cannot be missing and id is left
      // unchanged.
      LinearLayout somethingElseLayout = (LinearLayout) rootView;

      id = R.id.spam;
      RadioButton spam = ViewBindings.findChildViewById(rootView, id);
      if (spam == null) {
        break missingId;
      }

      return new UnhelpfulSomethingElseBinding((LinearLayout) rootView, anotherReason,
          anotherReasonText, inappropriate, somethingElseLayout, spam);
    }
    // The id still holds the last value assigned before the break, which is the first required
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
