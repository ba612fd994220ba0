/*
 * Binds the ask_a_question_empty_state layout: a ConstraintLayout root with a prompt text, an
 * image and an included button layout. bind resolves the include's root by id and hands it to
 * SecondaryWhiteButtonBinding.bind, so that field holds a nested binding rather than a view. The
 * other two children are plain lookups. Any missing id ends in a NullPointerException naming it.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class AskAQuestionEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding object for the included button layout, built by
   * SecondaryWhiteButtonBinding.bind, not a view.
   */
  @NonNull
  public final SecondaryWhiteButtonBinding askQaEmptyStateCta;

  @NonNull
  public final TextView askQaPromptText;

  @NonNull
  public final AppCompatImageView chatImage;

  private AskAQuestionEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryWhiteButtonBinding askQaEmptyStateCta, @NonNull TextView askQaPromptText,
      @NonNull AppCompatImageView chatImage) {
    this.rootView = rootView;
    this.askQaEmptyStateCta = askQaEmptyStateCta;
    this.askQaPromptText = askQaPromptText;
    this.chatImage = chatImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskAQuestionEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskAQuestionEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ask_a_question_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskAQuestionEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ask_qa_empty_state_cta;
      // Looked up as a plain View and handed on whole; only the presence of this one root is
      // checked here.
      View askQaEmptyStateCta = ViewBindings.findChildViewById(rootView, id);
      if (askQaEmptyStateCta == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing include is reported with this layout's id.
      // Any checks on the included layout's own children are left to
      // SecondaryWhiteButtonBinding.bind.
      SecondaryWhiteButtonBinding binding_askQaEmptyStateCta = SecondaryWhiteButtonBinding.bind(askQaEmptyStateCta);

      id = R.id.ask_qa_prompt_text;
      TextView askQaPromptText = ViewBindings.findChildViewById(rootView, id);
      if (askQaPromptText == null) {
        break missingId;
      }

      id = R.id.chat_image;
      AppCompatImageView chatImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImage == null) {
        break missingId;
      }

      return new AskAQuestionEmptyStateBinding((ConstraintLayout) rootView, binding_askQaEmptyStateCta,
          askQaPromptText, chatImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
