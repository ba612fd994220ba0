/*
 * Binds the item_learn_more layout, a LinearLayoutCompat with an image and two texts for a step
 * title and subtitle. inflate builds the tree and hands its root to bind. bind finds iv_image,
 * tv_step_subtitle and tv_step_title in that order. It then returns a binding with the root and
 * all three, or throws a NullPointerException naming the first ID it failed to find.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ItemLearnMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvStepSubtitle;

  @NonNull
  public final AppCompatTextView tvStepTitle;

  private ItemLearnMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvStepSubtitle,
      @NonNull AppCompatTextView tvStepTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvStepSubtitle = tvStepSubtitle;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root suitable layout params. The
    // root is attached below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so when a lookup fails and breaks out, the error path
    // reports that lookup's ID. For example, a missing tv_step_subtitle is reported even if
    // tv_step_title is also absent.
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_step_subtitle;
      AppCompatTextView tvStepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      AppCompatTextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // The root comes from a cast, not a lookup, and a root of another type throws
      // ClassCastException at this point.
      return new ItemLearnMoreBinding((LinearLayoutCompat) rootView, ivImage, tvStepSubtitle,
          tvStepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
