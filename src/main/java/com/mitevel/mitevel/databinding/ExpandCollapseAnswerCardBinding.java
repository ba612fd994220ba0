/*
 * Binds the expand_collapse_answer_card layout: a LinearLayout root holding a RelativeLayout named
 * as a button, a label and two IconTextViews for the expand and collapse icons. inflate creates
 * the views and passes the root to bind. bind looks up the four children by id and uses the root
 * itself as expandCollapseAnswerLayout. It throws with the first missing id rather than returning
 * a partial binding.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

@SuppressWarnings("ALL")
public final class ExpandCollapseAnswerCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView collapseIcon;

  /**
   * Same object as the root view; bind assigns it from the root instead of searching by id.
   */
  @NonNull
  public final LinearLayout expandCollapseAnswerLayout;

  @NonNull
  public final IconTextView expandIcon;

  @NonNull
  public final RelativeLayout expandOrCollapseAnswerButton;

  @NonNull
  public final TextView expandOrCollapseAnswerText;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as
   * expandCollapseAnswerLayout.
   */
  private ExpandCollapseAnswerCardBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView collapseIcon, @NonNull LinearLayout expandCollapseAnswerLayout,
      @NonNull IconTextView expandIcon, @NonNull RelativeLayout expandOrCollapseAnswerButton,
      @NonNull TextView expandOrCollapseAnswerText) {
    this.rootView = rootView;
    this.collapseIcon = collapseIcon;
    this.expandCollapseAnswerLayout = expandCollapseAnswerLayout;
    this.expandIcon = expandIcon;
    this.expandOrCollapseAnswerButton = expandOrCollapseAnswerButton;
    this.expandOrCollapseAnswerText = expandOrCollapseAnswerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandCollapseAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandCollapseAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams; the view is added afterwards so bind sees the same root
    // either way.
    View root = inflater.inflate(R.layout.expand_collapse_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandCollapseAnswerCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming the view that was not found; success returns
    // from inside the block.
    missingId: {
      id = R.id.collapse_icon;
      IconTextView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      // No id lookup is needed because the root always exists; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout expandCollapseAnswerLayout = (LinearLayout) rootView;

      id = R.id.expand_icon;
      IconTextView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.expand_or_collapse_answer_button;
      RelativeLayout expandOrCollapseAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (expandOrCollapseAnswerButton == null) {
        break missingId;
      }

      id = R.id.expand_or_collapse_answer_text;
      TextView expandOrCollapseAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (expandOrCollapseAnswerText == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views.
      return new ExpandCollapseAnswerCardBinding((LinearLayout) rootView, collapseIcon,
          expandCollapseAnswerLayout, expandIcon, expandOrCollapseAnswerButton,
          expandOrCollapseAnswerText);
    }
    // For example, if expand_icon is absent, id still holds that id and the message ends in
    // id/expand_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
