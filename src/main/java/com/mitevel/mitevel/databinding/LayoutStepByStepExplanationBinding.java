/*
 * Binds layout_step_by_step_explanation: a ConstraintLayout root with two TextViews and a
 * NonClickableWebview beneath it, exposed as final public fields. inflate creates the view tree
 * and delegates to bind. bind checks the three children in order (content text, title text, then
 * web view) and throws a NullPointerException naming the first one missing.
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
import com.mitevel.mitevel.Utils.Views.NonClickableWebview;

public final class LayoutStepByStepExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStepByStepContent;

  @NonNull
  public final TextView tvStepByStepTitle;

  /**
   * Typed as NonClickableWebview, so the view under wv_step_by_step_content must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NonClickableWebview wvStepByStepContent;

  /**
   * Only bind calls this, after confirming all three views are non-null; the two TextView
   * parameters share a type, so passing them in swapped order would still compile.
   */
  private LayoutStepByStepExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStepByStepContent, @NonNull TextView tvStepByStepTitle,
      @NonNull NonClickableWebview wvStepByStepContent) {
    this.rootView = rootView;
    this.tvStepByStepContent = tvStepByStepContent;
    this.tvStepByStepTitle = tvStepByStepTitle;
    this.wvStepByStepContent = wvStepByStepContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepByStepExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepByStepExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot false keeps the returned view as this
    // layout's root; a true attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_step_by_step_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepByStepExplanationBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      TextView tvStepByStepContent = ViewBindings.findChildViewById(rootView, R.id.tv_step_by_step_content);
      if (tvStepByStepContent == null) {
        // id is set only in this failing branch, the only path that reaches the resource-name
        // lookup below.
        id = R.id.tv_step_by_step_content;
        break missingId;
      }

      TextView tvStepByStepTitle = ViewBindings.findChildViewById(rootView, R.id.tv_step_by_step_title);
      if (tvStepByStepTitle == null) {
        id = R.id.tv_step_by_step_title;
        break missingId;
      }

      NonClickableWebview wvStepByStepContent = ViewBindings.findChildViewById(rootView, R.id.wv_step_by_step_content);
      if (wvStepByStepContent == null) {
        id = R.id.wv_step_by_step_content;
        break missingId;
      }

      return new LayoutStepByStepExplanationBinding((ConstraintLayout) rootView, tvStepByStepContent,
          tvStepByStepTitle, wvStepByStepContent);
    }
    // Example: if the title view is absent but the content view exists, the first check passes,
    // the second breaks with id = R.id.tv_step_by_step_title, and the message ends in
    // "id/tv_step_by_step_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
