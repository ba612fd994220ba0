/*
 * Binds the send_clarification_message_view layout: a constraint root with a heading, a close
 * icon, a message input and two button areas. The two areas are bound as whole sub-bindings,
 * SecondaryWhiteButtonBinding for cancel and PrimaryMagentaButtonBinding for submit, so their
 * inner views are reached through those objects. bind walks the children in a fixed order and
 * stops at the first missing ID, throwing with its resource name. It stores the root both as
 * getRoot() and as sendClarificationView.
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
import com.mitevel.mitevel.Utils.Views.MultiLineEditText;
import com.joanzapata.iconify.widget.IconTextView;

public final class SendClarificationMessageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the cancel area rather than its view, so the area's views are reached
   * through that binding.
   */
  @NonNull
  public final SecondaryWhiteButtonBinding cancelClarityRequestLayout;

  @NonNull
  public final IconTextView closeSubmitClarityDialog;

  @NonNull
  public final MultiLineEditText messageInput;

  @NonNull
  public final ConstraintLayout sendClarificationView;

  @NonNull
  public final TextView submitClarityDialogHeading;

  @NonNull
  public final PrimaryMagentaButtonBinding submitClarityRequestLayout;

  private SendClarificationMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryWhiteButtonBinding cancelClarityRequestLayout,
      @NonNull IconTextView closeSubmitClarityDialog, @NonNull MultiLineEditText messageInput,
      @NonNull ConstraintLayout sendClarificationView, @NonNull TextView submitClarityDialogHeading,
      @NonNull PrimaryMagentaButtonBinding submitClarityRequestLayout) {
    this.rootView = rootView;
    this.cancelClarityRequestLayout = cancelClarityRequestLayout;
    this.closeSubmitClarityDialog = closeSubmitClarityDialog;
    this.messageInput = messageInput;
    this.sendClarificationView = sendClarificationView;
    this.submitClarityDialogHeading = submitClarityDialogHeading;
    this.submitClarityRequestLayout = submitClarityRequestLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendClarificationMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendClarificationMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent set and attach false, the root gets parent's layout parameters but stays
    // detached until addView below. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.send_clarification_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendClarificationMessageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_clarity_request_layout;
      View cancelClarityRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelClarityRequestLayout == null) {
        break missingId;
      }
      // The found view is handed to the nested bind. Anything that call throws is not caught by
      // the missingId block and leaves this method unchanged.
      SecondaryWhiteButtonBinding binding_cancelClarityRequestLayout = SecondaryWhiteButtonBinding.bind(cancelClarityRequestLayout);

      id = R.id.close_submit_clarity_dialog;
      IconTextView closeSubmitClarityDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeSubmitClarityDialog == null) {
        break missingId;
      }

      id = R.id.message_input;
      MultiLineEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      // The root itself, so no lookup or null check applies. The casts throw ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout sendClarificationView = (ConstraintLayout) rootView;

      id = R.id.submit_clarity_dialog_heading;
      TextView submitClarityDialogHeading = ViewBindings.findChildViewById(rootView, id);
      if (submitClarityDialogHeading == null) {
        break missingId;
      }

      id = R.id.submit_clarity_request_layout;
      // Found as a plain View because it is then passed to PrimaryMagentaButtonBinding.bind below.
      // If it is missing, id names submit_clarity_request_layout in the exception.
      View submitClarityRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitClarityRequestLayout == null) {
        break missingId;
      }
      PrimaryMagentaButtonBinding binding_submitClarityRequestLayout = PrimaryMagentaButtonBinding.bind(submitClarityRequestLayout);

      return new SendClarificationMessageViewBinding((ConstraintLayout) rootView,
          binding_cancelClarityRequestLayout, closeSubmitClarityDialog, messageInput,
          sendClarificationView, submitClarityDialogHeading, binding_submitClarityRequestLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
