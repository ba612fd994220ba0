/*
 * Binds the view_answer_card_green layout, rooted at a LinearLayoutCompat, to its text views, two
 * NonClickableWebview instances and two nested LayoutSkeletonLoadingBinding objects. inflate
 * builds the tree and calls bind, which resolves ids in a fixed order and builds each nested
 * binding from the view found for it before moving on. The first id that cannot be found ends
 * binding with a NullPointerException naming it. Callers reach the root through getRoot() and the
 * parts through the public final fields.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.NonClickableWebview;

public final class ViewAnswerCardGreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView generatedByAiDisclaimerText;

  /**
   * Wraps the view found at loading_bars rather than holding it directly; that view's own children
   * are reached through this binding.
   */
  @NonNull
  public final LayoutSkeletonLoadingBinding loadingBars;

  /**
   * Same binding type as loadingBars but built from a different view, so the two bindings are
   * independent.
   */
  @NonNull
  public final LayoutSkeletonLoadingBinding loadingExplanationBars;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvExplanation;

  @NonNull
  public final NonClickableWebview wvAnswer;

  @NonNull
  public final NonClickableWebview wvExplanation;

  private ViewAnswerCardGreenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView generatedByAiDisclaimerText,
      @NonNull LayoutSkeletonLoadingBinding loadingBars,
      @NonNull LayoutSkeletonLoadingBinding loadingExplanationBars,
      @NonNull AppCompatTextView tvAnswer, @NonNull AppCompatTextView tvExplanation,
      @NonNull NonClickableWebview wvAnswer, @NonNull NonClickableWebview wvExplanation) {
    this.rootView = rootView;
    this.generatedByAiDisclaimerText = generatedByAiDisclaimerText;
    this.loadingBars = loadingBars;
    this.loadingExplanationBars = loadingExplanationBars;
    this.tvAnswer = tvAnswer;
    this.tvExplanation = tvExplanation;
    this.wvAnswer = wvAnswer;
    this.wvExplanation = wvExplanation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnswerCardGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnswerCardGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root; parent, if given, only supplies layout
    // parameters until addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_answer_card_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnswerCardGreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.generated_by_ai_disclaimer_text;
      AppCompatTextView generatedByAiDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (generatedByAiDisclaimerText == null) {
        break missingId;
      }

      id = R.id.loading_bars;
      // Looked up as a plain View because only its presence is checked here; the typed binding for
      // its contents comes from LayoutSkeletonLoadingBinding.bind on the next step.
      View loadingBars = ViewBindings.findChildViewById(rootView, id);
      if (loadingBars == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this nested bind runs even if a later id turns out
      // to be missing.
      LayoutSkeletonLoadingBinding binding_loadingBars = LayoutSkeletonLoadingBinding.bind(loadingBars);

      id = R.id.loading_explanation_bars;
      View loadingExplanationBars = ViewBindings.findChildViewById(rootView, id);
      if (loadingExplanationBars == null) {
        break missingId;
      }
      // Runs only after loading_bars was found and bound, so the two nested bindings are always
      // created in this order.
      LayoutSkeletonLoadingBinding binding_loadingExplanationBars = LayoutSkeletonLoadingBinding.bind(loadingExplanationBars);

      id = R.id.tv_answer;
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      AppCompatTextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.wv_answer;
      NonClickableWebview wvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (wvAnswer == null) {
        break missingId;
      }

      id = R.id.wv_explanation;
      NonClickableWebview wvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (wvExplanation == null) {
        break missingId;
      }

      // Both nested bindings are passed in place of their root views; the root cast requires a
      // LinearLayoutCompat at the top of the layout.
      return new ViewAnswerCardGreenBinding((LinearLayoutCompat) rootView,
          generatedByAiDisclaimerText, binding_loadingBars, binding_loadingExplanationBars,
          tvAnswer, tvExplanation, wvAnswer, wvExplanation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
