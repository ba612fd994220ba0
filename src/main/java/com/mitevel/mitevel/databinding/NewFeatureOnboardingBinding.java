/*
 * Binds the new-feature onboarding layout: a ConstraintLayout root holding a LinearLayout dots
 * container and a ViewPager. inflate builds the view tree and passes its root to bind. bind
 * resolves both children by ID and throws with the missing ID's name if either is absent. The root
 * is exposed twice, through getRoot and through the parent field.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mitevel.mitevel.R;

public final class NewFeatureOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dotsContainer;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ViewPager viewPager;

  private NewFeatureOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dotsContainer, @NonNull ConstraintLayout parent,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dotsContainer = dotsContainer;
    this.parent = parent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFeatureOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFeatureOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so the root, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.new_feature_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFeatureOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dots_container;
      LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }

      // No lookup here: the parent field is the root view itself, cast. It cannot be missing and
      // needs no ID check, and parent and getRoot return the same object.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new NewFeatureOnboardingBinding((ConstraintLayout) rootView, dotsContainer, parent,
          viewPager);
    }
    // Reached only through a break, when id holds dots_container or view_pager, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
