/*
 * Binds the subtitle_and_text_layout layout: two required TextViews, descriptionText and subtitle,
 * found by id, and subTitleAndTextLayout, which is the root view itself.
 * SubtitleDescriptionCtaLayoutBinding calls bind on a view it found inside its own layout, so this
 * binding also serves included copies of the layout. A missing id ends in a NullPointerException
 * naming it.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class SubtitleAndTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  /**
   * Same object as rootView, stored under a second name; there is no separate container view.
   */
  @NonNull
  public final ConstraintLayout subTitleAndTextLayout;

  @NonNull
  public final TextView subtitle;

  private SubtitleAndTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull ConstraintLayout subTitleAndTextLayout,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.subTitleAndTextLayout = subTitleAndTextLayout;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleAndTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleAndTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subtitle_and_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleAndTextLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Set between the two lookups without touching id, so a missing subtitle is still reported
      // as subtitle and not as description_text.
      ConstraintLayout subTitleAndTextLayout = (ConstraintLayout) rootView;

      // Checked after description_text, so if both are missing only description_text is named in
      // the error.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new SubtitleAndTextLayoutBinding((ConstraintLayout) rootView, descriptionText,
          subTitleAndTextLayout, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
