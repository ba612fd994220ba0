/*
 * Binds the select_qa_option layout: a coordinator root with four numbered reason radio buttons,
 * an other option, a text field for another reason, an explanation label and an action button.
 * bind resolves eight children by ID and stops at the first absent one, throwing with its resource
 * name; it reuses the root as parent. The class only holds view references and sets no listeners,
 * text or checked state, so reading the selection and typed text is left to the code holding the
 * binding.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;
import com.rey.material.widget.RadioButton;

public final class SelectQaOptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final EditText anotherReasonText;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final RadioButton other;

  @NonNull
  public final CoordinatorLayout parent;

  /**
   * reason1 to reason4 and other are separate fields, and the binding itself does nothing to keep
   * only one of them checked.
   */
  @NonNull
  public final RadioButton reason1;

  @NonNull
  public final RadioButton reason2;

  @NonNull
  public final RadioButton reason3;

  @NonNull
  public final RadioButton reason4;

  /**
   * Private, so bind has already checked for null every child passed here before any instance
   * exists.
   */
  private SelectQaOptionBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton,
      @NonNull EditText anotherReasonText, @NonNull TextView explanation,
      @NonNull RadioButton other, @NonNull CoordinatorLayout parent, @NonNull RadioButton reason1,
      @NonNull RadioButton reason2, @NonNull RadioButton reason3, @NonNull RadioButton reason4) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.anotherReasonText = anotherReasonText;
    this.explanation = explanation;
    this.other = other;
    this.parent = parent;
    this.reason1 = reason1;
    this.reason2 = reason2;
    this.reason3 = reason3;
    this.reason4 = reason4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectQaOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectQaOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.select_qa_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectQaOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.another_reason_text;
      EditText anotherReasonText = ViewBindings.findChildViewById(rootView, id);
      if (anotherReasonText == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.other;
      RadioButton other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      // Taken from the root between lookups. Its place in the sequence changes nothing, since it
      // cannot be missing.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      // If reason3 alone is absent, the six lookups before it succeed and the exception names
      // reason3.
      id = R.id.reason1;
      RadioButton reason1 = ViewBindings.findChildViewById(rootView, id);
      if (reason1 == null) {
        break missingId;
      }

      id = R.id.reason2;
      RadioButton reason2 = ViewBindings.findChildViewById(rootView, id);
      if (reason2 == null) {
        break missingId;
      }

      id = R.id.reason3;
      RadioButton reason3 = ViewBindings.findChildViewById(rootView, id);
      if (reason3 == null) {
        break missingId;
      }

      id = R.id.reason4;
      RadioButton reason4 = ViewBindings.findChildViewById(rootView, id);
      if (reason4 == null) {
        break missingId;
      }

      return new SelectQaOptionBinding((CoordinatorLayout) rootView, actionButton,
          anotherReasonText, explanation, other, parent, reason1, reason2, reason3, reason4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
