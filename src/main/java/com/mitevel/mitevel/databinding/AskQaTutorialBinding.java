/*
 * Binds the three step text views of the ask_qa_tutorial layout to typed fields. Both inflate
 * overloads end in bind, which also accepts an already inflated root. bind finds every view before
 * constructing, so a built instance holds no null field, and a missing view raises a
 * NullPointerException that names its ID.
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

public final class AskQaTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qaStep1;

  @NonNull
  public final TextView qaStep2;

  @NonNull
  public final TextView qaStep3;

  private AskQaTutorialBinding(@NonNull LinearLayout rootView, @NonNull TextView qaStep1,
      @NonNull TextView qaStep2, @NonNull TextView qaStep3) {
    this.rootView = rootView;
    this.qaStep1 = qaStep1;
    this.qaStep2 = qaStep2;
    this.qaStep3 = qaStep3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskQaTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskQaTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view. The parent, if any, only supplies layout params.
    // The root is added by hand below when attachToParent is true, and that case then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ask_qa_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskQaTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that view, so the return is
    // skipped. Lookups run in this order, so only the first missing ID is reported.
    missingId: {
      id = R.id.qa_step_1;
      TextView qaStep1 = ViewBindings.findChildViewById(rootView, id);
      if (qaStep1 == null) {
        break missingId;
      }

      id = R.id.qa_step_2;
      TextView qaStep2 = ViewBindings.findChildViewById(rootView, id);
      if (qaStep2 == null) {
        break missingId;
      }

      id = R.id.qa_step_3;
      TextView qaStep3 = ViewBindings.findChildViewById(rootView, id);
      if (qaStep3 == null) {
        break missingId;
      }

      return new AskQaTutorialBinding((LinearLayout) rootView, qaStep1, qaStep2, qaStep3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
