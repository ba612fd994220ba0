/*
 * Binds the view_step_by_step_explanation layout: a LinearLayoutCompat root holding an included
 * skeleton layout, an AppCompatTextView and a NonClickableWebview. inflate builds the tree and
 * calls bind, which finds loading_bars and wraps it in LayoutSkeletonLoadingBinding before looking
 * up tv_answer and wv_step_by_step. Any missing id stops binding with a NullPointerException
 * naming it.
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

public final class ViewStepByStepExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a binding over the included view rather than the view itself; that view's children are
   * reached through this binding.
   */
  @NonNull
  public final LayoutSkeletonLoadingBinding loadingBars;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final NonClickableWebview wvStepByStep;

  private ViewStepByStepExplanationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutSkeletonLoadingBinding loadingBars, @NonNull AppCompatTextView tvAnswer,
      @NonNull NonClickableWebview wvStepByStep) {
    this.rootView = rootView;
    this.loadingBars = loadingBars;
    this.tvAnswer = tvAnswer;
    this.wvStepByStep = wvStepByStep;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStepByStepExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStepByStepExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root rather than parent; attaching below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_step_by_step_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStepByStepExplanationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_bars;
      // Only the presence of the loading_bars view is checked here; its contents are resolved by
      // the nested bind call below.
      View loadingBars = ViewBindings.findChildViewById(rootView, id);
      if (loadingBars == null) {
        break missingId;
      }
      LayoutSkeletonLoadingBinding binding_loadingBars = LayoutSkeletonLoadingBinding.bind(loadingBars);

      id = R.id.tv_answer;
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.wv_step_by_step;
      NonClickableWebview wvStepByStep = ViewBindings.findChildViewById(rootView, id);
      if (wvStepByStep == null) {
        break missingId;
      }

      // The nested binding, not the raw view, is stored; the root must be a LinearLayoutCompat for
      // the cast to succeed.
      return new ViewStepByStepExplanationBinding((LinearLayoutCompat) rootView, binding_loadingBars,
          tvAnswer, wvStepByStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
