/*
 * Wraps the dialog_icon_textview layout, whose root is itself an IconTextView, so the binding
 * holds that one view twice: as the root and as textBox. inflate builds it and bind casts the root
 * without any ID lookup.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class DialogIconTextviewBinding implements ViewBinding {
  @NonNull
  private final IconTextView rootView;

  @NonNull
  public final IconTextView textBox;

  private DialogIconTextviewBinding(@NonNull IconTextView rootView,
      @NonNull IconTextView textBox) {
    this.rootView = rootView;
    this.textBox = textBox;
  }

  @Override
  @NonNull
  public IconTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIconTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIconTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_icon_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIconTextviewBinding bind(@NonNull View rootView) {
    // Besides a ClassCastException on a root of another type, this is the only failure. There are
    // no children to find, so no missing-ID message exists here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    IconTextView textBox = (IconTextView) rootView;

    return new DialogIconTextviewBinding((IconTextView) rootView, textBox);
  }
}
