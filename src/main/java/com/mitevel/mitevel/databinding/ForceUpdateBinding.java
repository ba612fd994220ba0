/*
 * Binds the force_update layout, whose root is a PercentRelativeLayout containing three TextViews
 * and an ImageView. inflate creates the views and delegates to bind. bind resolves each child by
 * id and throws with the first absent id, so callers never receive a binding with null fields.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

@SuppressWarnings("ALL")
public final class ForceUpdateBinding implements ViewBinding {
  /**
   * Its type is fixed by the cast in bind; a root of another class fails there.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView outdatedTitle;

  @NonNull
  public final TextView playStoreButton;

  @NonNull
  public final TextView pleaseUpdate;

  @NonNull
  public final ImageView randomNightScene;

  private ForceUpdateBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView outdatedTitle, @NonNull TextView playStoreButton,
      @NonNull TextView pleaseUpdate, @NonNull ImageView randomNightScene) {
    this.rootView = rootView;
    this.outdatedTitle = outdatedTitle;
    this.playStoreButton = playStoreButton;
    this.pleaseUpdate = pleaseUpdate;
    this.randomNightScene = randomNightScene;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams; attaching is a separate explicit step.
    View root = inflater.inflate(R.layout.force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForceUpdateBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.outdated_title;
      TextView outdatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (outdatedTitle == null) {
        break missingId;
      }

      id = R.id.play_store_button;
      TextView playStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (playStoreButton == null) {
        break missingId;
      }

      id = R.id.please_update;
      TextView pleaseUpdate = ViewBindings.findChildViewById(rootView, id);
      if (pleaseUpdate == null) {
        break missingId;
      }

      id = R.id.random_night_scene;
      // The variable's type makes this an ImageView cast; a view with this id of another class
      // throws ClassCastException instead of the missing-view message.
      ImageView randomNightScene = ViewBindings.findChildViewById(rootView, id);
      if (randomNightScene == null) {
        break missingId;
      }

      // Reached only after all four children were found.
      return new ForceUpdateBinding((PercentRelativeLayout) rootView, outdatedTitle,
          playStoreButton, pleaseUpdate, randomNightScene);
    }
    // getResourceName turns the int id into a readable type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
