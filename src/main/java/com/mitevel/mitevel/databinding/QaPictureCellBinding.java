/*
 * Wraps the qa_picture_cell layout, whose FrameLayout root holds an ImageView with ID picture.
 * Both inflate overloads end in bind. bind looks up the image and casts the root, then either
 * returns a binding or throws a NullPointerException that names the absent ID.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class QaPictureCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so this
   * field and getRoot() return one view.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final ImageView picture;

  private QaPictureCellBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout parent,
      @NonNull ImageView picture) {
    this.rootView = rootView;
    this.parent = parent;
    this.picture = picture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaPictureCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaPictureCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, with attaching off. Attaching is done
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qa_picture_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaPictureCellBinding bind(@NonNull View rootView) {
    // The ID of a missing view is recorded so it can be named in the exception.
    FrameLayout parent = (FrameLayout) rootView;

    int id;
    missingId: {
      ImageView picture = ViewBindings.findChildViewById(rootView, R.id.picture);
      if (picture == null) {
        id = R.id.picture;
        break missingId;
      }

      return new QaPictureCellBinding((FrameLayout) rootView, parent, picture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
