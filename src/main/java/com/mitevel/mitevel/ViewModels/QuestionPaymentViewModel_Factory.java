/*
 * Builds a QuestionPaymentViewModel from a single use-case provider. The constructor or create()
 * stores the provider without calling it. get() asks the provider once per call and passes the
 * result through newInstance.
 */
package com.mitevel.mitevel.ViewModels;

import com.mitevel.mitevel.UseCase.QA.PayForQAUsingTutorQuestionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuestionPaymentViewModel_Factory implements Factory<QuestionPaymentViewModel> {
  private final Provider<PayForQAUsingTutorQuestionUseCase> payForQAUsingTutorQuestionUseCaseProvider;

  public QuestionPaymentViewModel_Factory(
      Provider<PayForQAUsingTutorQuestionUseCase> payForQAUsingTutorQuestionUseCaseProvider) {
    this.payForQAUsingTutorQuestionUseCaseProvider = payForQAUsingTutorQuestionUseCaseProvider;
  }

  @Override
  public QuestionPaymentViewModel get() {
    // A fresh view model is made on each call. A provider exception propagates unchanged, and a
    // null provider fails here with a NullPointerException.
    return newInstance(payForQAUsingTutorQuestionUseCaseProvider.get());
  }

  public static QuestionPaymentViewModel_Factory create(
      Provider<PayForQAUsingTutorQuestionUseCase> payForQAUsingTutorQuestionUseCaseProvider) {
    return new QuestionPaymentViewModel_Factory(payForQAUsingTutorQuestionUseCaseProvider);
  }

  public static QuestionPaymentViewModel newInstance(PayForQAUsingTutorQuestionUseCase pfqautquc) {
    return new QuestionPaymentViewModel(pfqautquc);
  }
}
