/*
 * Wraps the discount_pill layout, whose root is an AppCompatTextView, so getRoot and discountText
 * return the same view. inflate builds it, and bind checks the root for null and casts it.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mitevel.mitevel.R;

public final class DiscountPillBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView discountText;

  private DiscountPillBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView discountText) {
    this.rootView = rootView;
    this.discountText = discountText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and otherwise parent only provides LayoutParams. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.discount_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountPillBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView discountText = (AppCompatTextView) rootView;

    return new DiscountPillBinding((AppCompatTextView) rootView, discountText);
  }
}
