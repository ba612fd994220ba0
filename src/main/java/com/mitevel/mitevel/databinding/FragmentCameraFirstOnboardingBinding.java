/*
 * Binds the camera first-onboarding layout to typed references. inflate() builds the view tree and
 * then always passes it to bind(). bind() looks up each required child by id: four guidelines, the
 * continue button, the animated image and two text views. It returns a holder with final fields
 * for all of them, so a layout that lacks any listed child fails when the binding is created
 * rather than when the child is first used.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentCameraFirstOnboardingBinding implements ViewBinding {
  /**
   * getRoot() returns this view; bind() casts the passed view to ConstraintLayout, so a root of
   * another type throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Guideline bottomHorizontalGuide;

  public final Button continueButton;

  public final GifImageView gif;

  public final Guideline leftVerticalGuide;

  public final Guideline rightVerticalGuide;

  public final TextView subtitle;

  public final TextView title;

  public final Guideline topHorizontalGuide;

  private FragmentCameraFirstOnboardingBinding(ConstraintLayout rootView,
      Guideline bottomHorizontalGuide, Button continueButton,
      GifImageView gif, Guideline leftVerticalGuide,
      Guideline rightVerticalGuide, TextView subtitle, TextView title,
      Guideline topHorizontalGuide) {
    this.rootView = rootView;
    this.bottomHorizontalGuide = bottomHorizontalGuide;
    this.continueButton = continueButton;
    this.gif = gif;
    this.leftVerticalGuide = leftVerticalGuide;
    this.rightVerticalGuide = rightVerticalGuide;
    this.subtitle = subtitle;
    this.title = title;
    this.topHorizontalGuide = topHorizontalGuide;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCameraFirstOnboardingBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  public static FragmentCameraFirstOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params, and the view is added below
    // only when asked. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_camera_first_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed, so when several views are missing, the exception names the
   * first one, for example bottom_horizontal_guide before continue_button.
   */
  public static FragmentCameraFirstOnboardingBinding bind(View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // id is assigned before every lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.bottom_horizontal_guide;
      Guideline bottomHorizontalGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomHorizontalGuide == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.gif;
      GifImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.left_vertical_guide;
      Guideline leftVerticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftVerticalGuide == null) {
        break missingId;
      }

      id = R.id.right_vertical_guide;
      Guideline rightVerticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightVerticalGuide == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_horizontal_guide;
      Guideline topHorizontalGuide = ViewBindings.findChildViewById(rootView, id);
      if (topHorizontalGuide == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FragmentCameraFirstOnboardingBinding((ConstraintLayout) rootView,
          bottomHorizontalGuide, continueButton, gif, leftVerticalGuide, rightVerticalGuide,
          subtitle, title, topHorizontalGuide);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
