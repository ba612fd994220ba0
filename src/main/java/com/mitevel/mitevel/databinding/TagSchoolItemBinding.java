/*
 * Wraps the tag_school_item layout, whose root must be a LinearLayout holding a TextView with id
 * school_name, and exposes that TextView as a final field. Callers either inflate, which creates
 * the views and then binds them, or call bind directly on an existing root. Both routes end in
 * bind, which checks for the child and throws if it is absent.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class TagSchoolItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView schoolName;

  private TagSchoolItemBinding(@NonNull LinearLayout rootView, @NonNull TextView schoolName) {
    this.rootView = rootView;
    this.schoolName = schoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagSchoolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagSchoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but the attach flag is always false, so the inflater can size the root
    // with the parent's layout params without adding it. Attaching happens separately below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tag_school_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagSchoolItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; a missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw,
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      return new TagSchoolItemBinding((LinearLayout) rootView, schoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
