/*
 * Binds the layout_comments tree: a ConstraintLayout root holding a tooltip icon, a LinearLayout
 * toggle, a RecyclerView and the toggle's text view. It can be inflated on its own through
 * inflate, or attached to an existing tree through bind. That is how
 * LayoutAnswerAndExplanationBinding builds its layoutAnswerComments field from the included view.
 * bind looks up the four children in order and throws NullPointerException naming the first absent
 * id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class LayoutCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTooltipIcon;

  @NonNull
  public final LinearLayout llToggle;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvToggleText;

  private LayoutCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTooltipIcon, @NonNull LinearLayout llToggle,
      @NonNull RecyclerView rvComments, @NonNull TextView tvToggleText) {
    this.rootView = rootView;
    this.ivTooltipIcon = ivTooltipIcon;
    this.llToggle = llToggle;
    this.rvComments = rvComments;
    this.tvToggleText = tvToggleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params, and the view is attached below.
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so the failure path reports the right one. For
      // example, a tree without rv_comments passes two checks and stops at the third.
      id = R.id.iv_tooltip_icon;
      ImageView ivTooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltipIcon == null) {
        break missingId;
      }

      id = R.id.ll_toggle;
      LinearLayout llToggle = ViewBindings.findChildViewById(rootView, id);
      if (llToggle == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tv_toggle_text;
      TextView tvToggleText = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleText == null) {
        break missingId;
      }

      // Reached only with all four children found. The cast throws ClassCastException when the
      // root is not a ConstraintLayout, including when bind gets an include root of another type.
      return new LayoutCommentsBinding((ConstraintLayout) rootView, ivTooltipIcon, llToggle,
          rvComments, tvToggleText);
    }
    // Builds the message from the resource name of whichever id was being looked up when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
