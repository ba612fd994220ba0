/*
 * Binds the textbook_solutions_tooltip layout to typed fields for its close icon, content
 * container and text. inflate turns the layout into views and passes the root to bind. bind looks
 * up the three children by id in a fixed order and builds the instance only if all of them are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class TextbookSolutionsTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView tooltipCloseIcon;

  @NonNull
  public final LinearLayout tooltipContent;

  @NonNull
  public final TextView tooltipText;

  private TextbookSolutionsTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView tooltipCloseIcon, @NonNull LinearLayout tooltipContent,
      @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.tooltipCloseIcon = tooltipCloseIcon;
    this.tooltipContent = tooltipContent;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextbookSolutionsTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextbookSolutionsTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.textbook_solutions_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextbookSolutionsTooltipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the missing view's id. For
    // example, if tooltip_close_icon and tooltip_content resolve but tooltip_text does not, the
    // message names tooltip_text.
    missingId: {
      id = R.id.tooltip_close_icon;
      IconTextView tooltipCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCloseIcon == null) {
        break missingId;
      }

      id = R.id.tooltip_content;
      LinearLayout tooltipContent = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContent == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or this cast fails with
      // ClassCastException.
      return new TextbookSolutionsTooltipBinding((ConstraintLayout) rootView, tooltipCloseIcon,
          tooltipContent, tooltipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
