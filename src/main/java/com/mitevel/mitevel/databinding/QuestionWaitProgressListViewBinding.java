/*
 * Binds the question_wait_progress_list_view layout: a LinearLayout root containing four included
 * layouts, each bound with QuestionWaitStateBinding. bind looks up each include by ID in
 * alphabetical order and binds it at once. It builds this binding only after all four succeed.
 * QuestionWaitProgressHeaderBinding calls this bind for its question_wait_progress_list_container
 * child.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class QuestionWaitProgressListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view under answer_ready_state. The four state fields are separate nested
   * bindings of the same class, one per include.
   */
  @NonNull
  public final QuestionWaitStateBinding answerReadyState;

  @NonNull
  public final QuestionWaitStateBinding findingTutorState;

  @NonNull
  public final QuestionWaitStateBinding questionSubmittedState;

  @NonNull
  public final QuestionWaitStateBinding tutorAnsweringState;

  private QuestionWaitProgressListViewBinding(@NonNull LinearLayout rootView,
      @NonNull QuestionWaitStateBinding answerReadyState,
      @NonNull QuestionWaitStateBinding findingTutorState,
      @NonNull QuestionWaitStateBinding questionSubmittedState,
      @NonNull QuestionWaitStateBinding tutorAnsweringState) {
    this.rootView = rootView;
    this.answerReadyState = answerReadyState;
    this.findingTutorState = findingTutorState;
    this.questionSubmittedState = questionSubmittedState;
    this.tutorAnsweringState = tutorAnsweringState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionWaitProgressListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionWaitProgressListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false, so bind receives this layout's LinearLayout root rather than the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.question_wait_progress_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionWaitProgressListViewBinding bind(@NonNull View rootView) {
    // The ID of a missing view is recorded so it can be named in the exception.
    int id;
    // Each ID is stored before its lookup, and an absent include breaks with id set to it.
    // Example: if finding_tutor_state is absent, answer_ready_state is already bound, the second
    // lookup breaks, and the message names finding_tutor_state.
    missingId: {
      id = R.id.answer_ready_state;
      View answerReadyState = ViewBindings.findChildViewById(rootView, id);
      if (answerReadyState == null) {
        break missingId;
      }
      // Each nested bind runs right after its lookup. Anything thrown by this call stops the
      // method before finding_tutor_state is searched.
      QuestionWaitStateBinding binding_answerReadyState = QuestionWaitStateBinding.bind(answerReadyState);

      id = R.id.finding_tutor_state;
      View findingTutorState = ViewBindings.findChildViewById(rootView, id);
      if (findingTutorState == null) {
        break missingId;
      }
      QuestionWaitStateBinding binding_findingTutorState = QuestionWaitStateBinding.bind(findingTutorState);

      id = R.id.question_submitted_state;
      View questionSubmittedState = ViewBindings.findChildViewById(rootView, id);
      if (questionSubmittedState == null) {
        break missingId;
      }
      QuestionWaitStateBinding binding_questionSubmittedState = QuestionWaitStateBinding.bind(questionSubmittedState);

      id = R.id.tutor_answering_state;
      View tutorAnsweringState = ViewBindings.findChildViewById(rootView, id);
      if (tutorAnsweringState == null) {
        break missingId;
      }
      QuestionWaitStateBinding binding_tutorAnsweringState = QuestionWaitStateBinding.bind(tutorAnsweringState);

      // The root cast throws ClassCastException unless the given view is a LinearLayout.
      return new QuestionWaitProgressListViewBinding((LinearLayout) rootView,
          binding_answerReadyState, binding_findingTutorState, binding_questionSubmittedState,
          binding_tutorAnsweringState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
