/*
 * Wraps the list_item_text layout, whose root is itself a TextView, so binding needs no child
 * lookups. The same view is exposed both as the root and as label.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitevel.mitevel.R;

public final class ListItemTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private ListItemTextBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTextBinding bind(@NonNull View rootView) {
    // Without this check, a null root would cast without error and produce a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException; label and rootView then refer to
    // the same object.
    TextView label = (TextView) rootView;

    return new ListItemTextBinding((TextView) rootView, label);
  }
}
