/*
 * Builds QAInfoViewModel instances for dependency injection from a GetQuestionWorkflowStateUseCase
 * and a GetWorkflowStatesForMultipleQuestionsUseCase. The factory stores a provider for each.
 * get() pulls one value from each provider and passes both to newInstance, which calls the
 * constructor. create() wraps a pair of providers into a new factory.
 */
package com.mitevel.mitevel.ViewModels.STI;

import com.mitevel.mitevel.UseCase.QA.GetQuestionWorkflowStateUseCase;
import com.mitevel.mitevel.UseCase.QA.GetWorkflowStatesForMultipleQuestionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QAInfoViewModel_Factory implements Factory<QAInfoViewModel> {
  /**
   * A provider is stored instead of the use case itself, so resolution is deferred and repeated on
   * every get() call.
   */
  private final Provider<GetQuestionWorkflowStateUseCase> getQuestionWorkflowStateUseCaseProvider;

  private final Provider<GetWorkflowStatesForMultipleQuestionsUseCase> getWorkflowStatesForMultipleQuestionsUseCaseProvider;

  public QAInfoViewModel_Factory(
      Provider<GetQuestionWorkflowStateUseCase> getQuestionWorkflowStateUseCaseProvider,
      Provider<GetWorkflowStatesForMultipleQuestionsUseCase> getWorkflowStatesForMultipleQuestionsUseCaseProvider) {
    this.getQuestionWorkflowStateUseCaseProvider = getQuestionWorkflowStateUseCaseProvider;
    this.getWorkflowStatesForMultipleQuestionsUseCaseProvider = getWorkflowStatesForMultipleQuestionsUseCaseProvider;
  }

  /**
   * Java evaluates arguments left to right, so GetQuestionWorkflowStateUseCase is obtained before
   * the multiple-questions use case. Each call yields a new QAInfoViewModel.
   */
  @Override
  public QAInfoViewModel get() {
    return newInstance(getQuestionWorkflowStateUseCaseProvider.get(), getWorkflowStatesForMultipleQuestionsUseCaseProvider.get());
  }

  public static QAInfoViewModel_Factory create(
      Provider<GetQuestionWorkflowStateUseCase> getQuestionWorkflowStateUseCaseProvider,
      Provider<GetWorkflowStatesForMultipleQuestionsUseCase> getWorkflowStatesForMultipleQuestionsUseCaseProvider) {
    return new QAInfoViewModel_Factory(getQuestionWorkflowStateUseCaseProvider, getWorkflowStatesForMultipleQuestionsUseCaseProvider);
  }

  /**
   * Static, so code that already holds both use cases can build the view model without a factory
   * or providers.
   */
  public static QAInfoViewModel newInstance(
      GetQuestionWorkflowStateUseCase getQuestionWorkflowStateUseCase,
      GetWorkflowStatesForMultipleQuestionsUseCase getWorkflowStatesForMultipleQuestionsUseCase) {
    return new QAInfoViewModel(getQuestionWorkflowStateUseCase, getWorkflowStatesForMultipleQuestionsUseCase);
  }
}
