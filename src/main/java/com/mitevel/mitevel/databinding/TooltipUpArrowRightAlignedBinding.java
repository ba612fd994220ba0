/*
 * Binds the tooltip_up_arrow_right_aligned layout to typed fields for its arrow, its close icon
 * and its text. ToolbarSearchBinding.bind calls this class's bind on its included tooltip_layout
 * view, so a missing child here makes that outer bind fail with this class's message. inflate
 * builds the layout on its own and passes its root to bind.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class TooltipUpArrowRightAlignedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final IconTextView tooltipCloseIcon;

  @NonNull
  public final IconTextView tooltipText;

  private TooltipUpArrowRightAlignedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull IconTextView tooltipCloseIcon,
      @NonNull IconTextView tooltipText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.tooltipCloseIcon = tooltipCloseIcon;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipUpArrowRightAlignedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipUpArrowRightAlignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tooltip_up_arrow_right_aligned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipUpArrowRightAlignedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run arrow, tooltip_close_icon, tooltip_text; the first one that returns null is
      // the one named in the exception, e.g. if only tooltip_text is missing, the first two
      // succeed and tooltip_text is reported.
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.tooltip_close_icon;
      IconTextView tooltipCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCloseIcon == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      IconTextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // The root is cast, not looked up, and throws ClassCastException if it is not a
      // ConstraintLayout.
      return new TooltipUpArrowRightAlignedBinding((ConstraintLayout) rootView, arrow,
          tooltipCloseIcon, tooltipText);
    }
    // Reached only through a break, so id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
