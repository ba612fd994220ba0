/*
 * Binds the bonus_questions_tooltip layout's ConstraintLayout root and four of its children to
 * typed fields: an arrow image, a close IconTextView, a LinearLayout content container and a
 * TextView. The tooltipParent field is the root itself, so getRoot and tooltipParent return the
 * same object. bind fills all fields before construction and throws a NullPointerException naming
 * the first missing ID.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class BonusQuestionsTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final IconTextView tooltipCloseIcon;

  @NonNull
  public final LinearLayout tooltipContent;

  @NonNull
  public final ConstraintLayout tooltipParent;

  @NonNull
  public final TextView tooltipText;

  private BonusQuestionsTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull IconTextView tooltipCloseIcon,
      @NonNull LinearLayout tooltipContent, @NonNull ConstraintLayout tooltipParent,
      @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.tooltipCloseIcon = tooltipCloseIcon;
    this.tooltipContent = tooltipContent;
    this.tooltipParent = tooltipParent;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusQuestionsTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusQuestionsTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching is done by hand below
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bonus_questions_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusQuestionsTooltipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups go in this order, and the first missing view ends the block. If arrow and
    // tooltip_text are both absent, only arrow is reported.
    missingId: {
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

      id = R.id.tooltip_content;
      LinearLayout tooltipContent = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContent == null) {
        break missingId;
      }

      // tooltipParent is taken from the root rather than looked up, because findChildViewById
      // searches only beneath the root and would not match the root's own ID. No break follows, so
      // the stale tooltip_content value in id is never reported.
      ConstraintLayout tooltipParent = (ConstraintLayout) rootView;

      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as tooltipParent. The cast throws if
      // the layout's root is not a ConstraintLayout.
      return new BonusQuestionsTooltipBinding((ConstraintLayout) rootView, arrow, tooltipCloseIcon,
          tooltipContent, tooltipParent, tooltipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
