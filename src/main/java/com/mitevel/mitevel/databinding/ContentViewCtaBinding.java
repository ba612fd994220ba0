/*
 * Wraps content_view_cta, a RelativeLayout with ask-question, helpful and unhelpful groups. Each
 * group has a LinearLayout container and an IconTextView, and the last two also have a TextView.
 * bind looks up all eight children in a fixed order and builds the binding only when each one
 * exists. The first missing ID ends binding with a NullPointerException that names it.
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

public final class ContentViewCtaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each container is found by its own ID, separately from the icon and text. bind does not check
   * how these views are nested.
   */
  @NonNull
  public final LinearLayout askQuestionContainer;

  /**
   * IconTextView comes from the Iconify library. The view under this ID must be of that type or
   * the cast fails.
   */
  @NonNull
  public final IconTextView askQuestionIcon;

  @NonNull
  public final LinearLayout helpfulContainer;

  @NonNull
  public final IconTextView helpfulIcon;

  @NonNull
  public final TextView helpfulText;

  @NonNull
  public final LinearLayout unhelpfulContainer;

  @NonNull
  public final IconTextView unhelpfulIcon;

  @NonNull
  public final TextView unhelpfulText;

  private ContentViewCtaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout askQuestionContainer, @NonNull IconTextView askQuestionIcon,
      @NonNull LinearLayout helpfulContainer, @NonNull IconTextView helpfulIcon,
      @NonNull TextView helpfulText, @NonNull LinearLayout unhelpfulContainer,
      @NonNull IconTextView unhelpfulIcon, @NonNull TextView unhelpfulText) {
    this.rootView = rootView;
    this.askQuestionContainer = askQuestionContainer;
    this.askQuestionIcon = askQuestionIcon;
    this.helpfulContainer = helpfulContainer;
    this.helpfulIcon = helpfulIcon;
    this.helpfulText = helpfulText;
    this.unhelpfulContainer = unhelpfulContainer;
    this.unhelpfulIcon = unhelpfulIcon;
    this.unhelpfulText = unhelpfulText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewCtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout parameters, and the caller must add getRoot()
    // to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_view_cta, parent, false);
    if (attachToParent) {
      // This is valid only with a non-null parent. A null parent with attachToParent true fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewCtaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run ask, helpful, then unhelpful, and only the earliest missing ID is reported.
      // For example, if both helpful_icon and unhelpful_text are absent, the exception names
      // helpful_icon.
      id = R.id.ask_question_container;
      LinearLayout askQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionContainer == null) {
        break missingId;
      }

      id = R.id.ask_question_icon;
      IconTextView askQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionIcon == null) {
        break missingId;
      }

      id = R.id.helpful_container;
      LinearLayout helpfulContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpfulContainer == null) {
        break missingId;
      }

      id = R.id.helpful_icon;
      IconTextView helpfulIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpfulIcon == null) {
        break missingId;
      }

      id = R.id.helpful_text;
      TextView helpfulText = ViewBindings.findChildViewById(rootView, id);
      if (helpfulText == null) {
        break missingId;
      }

      id = R.id.unhelpful_container;
      LinearLayout unhelpfulContainer = ViewBindings.findChildViewById(rootView, id);
      if (unhelpfulContainer == null) {
        break missingId;
      }

      id = R.id.unhelpful_icon;
      IconTextView unhelpfulIcon = ViewBindings.findChildViewById(rootView, id);
      if (unhelpfulIcon == null) {
        break missingId;
      }

      id = R.id.unhelpful_text;
      TextView unhelpfulText = ViewBindings.findChildViewById(rootView, id);
      if (unhelpfulText == null) {
        break missingId;
      }

      // Reached only after all eight lookups pass. The root cast still throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ContentViewCtaBinding((RelativeLayout) rootView, askQuestionContainer,
          askQuestionIcon, helpfulContainer, helpfulIcon, helpfulText, unhelpfulContainer,
          unhelpfulIcon, unhelpfulText);
    }
    // id holds the value from the lookup that broke out. For example, it is the unhelpful_text ID
    // if that view was the only one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
