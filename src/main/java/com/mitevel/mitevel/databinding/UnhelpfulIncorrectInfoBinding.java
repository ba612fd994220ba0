/*
 * Binds the unhelpful_incorrect_info layout, a LinearLayout of three RadioButtons from the
 * com.rey.material library, to typed fields. inflate builds the layout and delegates to bind. bind
 * looks up each button by id, reuses the root as incorrectInfoLayout, and throws naming the first
 * button that is missing. The binding only exposes the buttons; it does not group them or track
 * which one is checked.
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
import com.rey.material.widget.RadioButton;

public final class UnhelpfulIncorrectInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton inaccurateAnswers;

  @NonNull
  public final RadioButton inaccurateTitle;

  @NonNull
  public final LinearLayout incorrectInfoLayout;

  @NonNull
  public final RadioButton irrelevantToCourse;

  private UnhelpfulIncorrectInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton inaccurateAnswers, @NonNull RadioButton inaccurateTitle,
      @NonNull LinearLayout incorrectInfoLayout, @NonNull RadioButton irrelevantToCourse) {
    this.rootView = rootView;
    this.inaccurateAnswers = inaccurateAnswers;
    this.inaccurateTitle = inaccurateTitle;
    this.incorrectInfoLayout = incorrectInfoLayout;
    this.irrelevantToCourse = irrelevantToCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnhelpfulIncorrectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnhelpfulIncorrectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.unhelpful_incorrect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnhelpfulIncorrectInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Buttons are checked in the order inaccurate_answers, inaccurate_title,
      // irrelevant_to_course, and only the first missing one is reported.
      id = R.id.inaccurate_answers;
      RadioButton inaccurateAnswers = ViewBindings.findChildViewById(rootView, id);
      if (inaccurateAnswers == null) {
        break missingId;
      }

      id = R.id.inaccurate_title;
      RadioButton inaccurateTitle = ViewBindings.findChildViewById(rootView, id);
      if (inaccurateTitle == null) {
        break missingId;
      }

      // incorrectInfoLayout is the root itself, so it is cast rather than searched for and needs
      // no id; though it sits between two lookups, it cannot cause a break.
      LinearLayout incorrectInfoLayout = (LinearLayout) rootView;

      id = R.id.irrelevant_to_course;
      RadioButton irrelevantToCourse = ViewBindings.findChildViewById(rootView, id);
      if (irrelevantToCourse == null) {
        break missingId;
      }

      // The root is cast again for rootView, and any root that is not a LinearLayout has already
      // failed on the cast above.
      return new UnhelpfulIncorrectInfoBinding((LinearLayout) rootView, inaccurateAnswers,
          inaccurateTitle, incorrectInfoLayout, irrelevantToCourse);
    }
    // Reached only by a break, with id holding the button whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
