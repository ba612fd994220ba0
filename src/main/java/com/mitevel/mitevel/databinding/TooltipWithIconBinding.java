/*
 * Binds the tooltip_with_icon layout, a LinearLayoutCompat root holding a content
 * ConstraintLayout, an icon, a text view, and both an up and a down arrow image. inflate builds
 * the views and calls bind. bind looks up all five children in a fixed order and throws naming the
 * first one it cannot find. Both arrows are required, so bind fails if either is absent.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class TooltipWithIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView downArrow;

  @NonNull
  public final AppCompatImageView ivTooltipIcon;

  @NonNull
  public final TextView tvTooltipText;

  @NonNull
  public final AppCompatImageView upArrow;

  private TooltipWithIconBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView downArrow,
      @NonNull AppCompatImageView ivTooltipIcon, @NonNull TextView tvTooltipText,
      @NonNull AppCompatImageView upArrow) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.downArrow = downArrow;
    this.ivTooltipIcon = ivTooltipIcon;
    this.tvTooltipText = tvTooltipText;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tooltip_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipWithIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order of checks: cl_content, down_arrow, iv_tooltip_icon, tv_tooltip_text, up_arrow; e.g.
      // with only up_arrow missing, the first four lookups succeed and the message names up_arrow.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.down_arrow;
      AppCompatImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.iv_tooltip_icon;
      AppCompatImageView ivTooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltipIcon == null) {
        break missingId;
      }

      id = R.id.tv_tooltip_text;
      TextView tvTooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipText == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      AppCompatImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and throws ClassCastException if it is not a
      // LinearLayoutCompat.
      return new TooltipWithIconBinding((LinearLayoutCompat) rootView, clContent, downArrow,
          ivTooltipIcon, tvTooltipText, upArrow);
    }
    // getResourceName maps the id left by the break to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
