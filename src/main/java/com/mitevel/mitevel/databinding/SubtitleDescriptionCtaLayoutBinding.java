/*
 * Binds the subtitle_description_cta_layout layout, which includes two other layouts and exposes
 * each one as a binding: MitevelPrimaryBlueButtonBinding and SubtitleAndTextLayoutBinding. bind
 * finds each included root by id and passes it to that type's own bind, so checks run one level
 * deeper. For the subtitle part, SubtitleAndTextLayoutBinding.bind then requires description_text
 * and subtitle beneath the found view. A failure at this level ends in a NullPointerException
 * naming the missing id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class SubtitleDescriptionCtaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MitevelPrimaryBlueButtonBinding mitevelPrimaryBlueButtonLayout;

  /**
   * Both its root and its subTitleAndTextLayout field are the view found under
   * subTitle_and_text_layout.
   */
  @NonNull
  public final SubtitleAndTextLayoutBinding subTitleAndTextLayout;

  private SubtitleDescriptionCtaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MitevelPrimaryBlueButtonBinding mitevelPrimaryBlueButtonLayout,
      @NonNull SubtitleAndTextLayoutBinding subTitleAndTextLayout) {
    this.rootView = rootView;
    this.mitevelPrimaryBlueButtonLayout = mitevelPrimaryBlueButtonLayout;
    this.subTitleAndTextLayout = subTitleAndTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleDescriptionCtaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleDescriptionCtaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subtitle_description_cta_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleDescriptionCtaLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.mitevel_primary_blue_button_layout;
      View mitevelPrimaryBlueButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (mitevelPrimaryBlueButtonLayout == null) {
        break missingId;
      }
      // The nested bind runs before the second lookup, so an exception from it propagates directly
      // and a missing subTitle_and_text_layout goes unreported.
      MitevelPrimaryBlueButtonBinding binding_mitevelPrimaryBlueButtonLayout = MitevelPrimaryBlueButtonBinding.bind(mitevelPrimaryBlueButtonLayout);

      id = R.id.subTitle_and_text_layout;
      View subTitleAndTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleAndTextLayout == null) {
        break missingId;
      }
      // Example: if the found view lacks a subtitle child, the exception comes from
      // SubtitleAndTextLayoutBinding.bind and names subtitle, not subTitle_and_text_layout; if the
      // found view is not a ConstraintLayout, that method's cast fails instead.
      SubtitleAndTextLayoutBinding binding_subTitleAndTextLayout = SubtitleAndTextLayoutBinding.bind(subTitleAndTextLayout);

      return new SubtitleDescriptionCtaLayoutBinding((ConstraintLayout) rootView,
          binding_mitevelPrimaryBlueButtonLayout, binding_subTitleAndTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
