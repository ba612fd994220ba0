/*
 * Binds the ask_qa_camera layout, a LinearLayout root holding a single com.rey.material checkbox.
 * inflate builds the tree and passes its root to bind, which finds the checkbox by id or throws
 * naming that id.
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
import com.rey.material.widget.CheckBox;

public final class AskQaCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a com.rey.material CheckBox, so the view with id never_ask_again must be of that class
   * or bind fails when assigning it.
   */
  @NonNull
  public final CheckBox neverAskAgain;

  private AskQaCameraBinding(@NonNull LinearLayout rootView, @NonNull CheckBox neverAskAgain) {
    this.rootView = rootView;
    this.neverAskAgain = neverAskAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskQaCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskQaCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that the inflater returns this layout's root; parent, if
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.ask_qa_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskQaCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.never_ask_again;
      CheckBox neverAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (neverAskAgain == null) {
        break missingId;
      }

      return new AskQaCameraBinding((LinearLayout) rootView, neverAskAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
