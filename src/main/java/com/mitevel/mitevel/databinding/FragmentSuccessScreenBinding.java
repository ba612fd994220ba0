/*
 * Wraps the success-screen layout in a binding with one nested button binding and four direct
 * views. Callers get it from inflate, which creates the tree from the layout resource, or from
 * bind on an existing tree. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The root is cast to ConstraintLayout when the
 * binding is built.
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

public final class FragmentSuccessScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding created from the found ask_new_question view, not a View itself.
   */
  @NonNull
  public final PrimaryMagentaButtonBinding askNewQuestion;

  @NonNull
  public final TextView avgWaitTime;

  @NonNull
  public final TextView goToLibrary;

  @NonNull
  public final TextView receivedQuestion;

  @NonNull
  public final LinearLayout successToastContainer;

  private FragmentSuccessScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryMagentaButtonBinding askNewQuestion, @NonNull TextView avgWaitTime,
      @NonNull TextView goToLibrary, @NonNull TextView receivedQuestion,
      @NonNull LinearLayout successToastContainer) {
    this.rootView = rootView;
    this.askNewQuestion = askNewQuestion;
    this.avgWaitTime = avgWaitTime;
    this.goToLibrary = goToLibrary;
    this.receivedQuestion = receivedQuestion;
    this.successToastContainer = successToastContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null container and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually after inflation, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_success_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessScreenBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in order, and the first null one jumps past the return to the error path.
    missingId: {
      id = R.id.ask_new_question;
      View askNewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (askNewQuestion == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so it never wraps a missing view.
      PrimaryMagentaButtonBinding binding_askNewQuestion = PrimaryMagentaButtonBinding.bind(askNewQuestion);

      id = R.id.avg_wait_time;
      TextView avgWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (avgWaitTime == null) {
        break missingId;
      }

      id = R.id.go_to_library;
      TextView goToLibrary = ViewBindings.findChildViewById(rootView, id);
      if (goToLibrary == null) {
        break missingId;
      }

      id = R.id.received_question;
      TextView receivedQuestion = ViewBindings.findChildViewById(rootView, id);
      if (receivedQuestion == null) {
        break missingId;
      }

      id = R.id.success_toast_container;
      LinearLayout successToastContainer = ViewBindings.findChildViewById(rootView, id);
      if (successToastContainer == null) {
        break missingId;
      }

      // All five children were found, and rootView is stored as the ConstraintLayout root.
      return new FragmentSuccessScreenBinding((ConstraintLayout) rootView,
          binding_askNewQuestion, avgWaitTime, goToLibrary, receivedQuestion,
          successToastContainer);
    }
    // id still holds the failed lookup; if avg_wait_time is missing, the message names
    // avg_wait_time, even though the button binding was already created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
