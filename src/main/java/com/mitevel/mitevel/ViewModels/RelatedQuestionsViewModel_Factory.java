/*
 * Produces RelatedQuestionsViewModel instances for Dagger. The factory holds a Provider of
 * GetRelatedQuestionsUseCase. Each get() resolves it and forwards the use case to newInstance(),
 * which invokes the constructor. The static newInstance() also serves callers that bypass
 * providers and pass the use case directly.
 */
package com.mitevel.mitevel.ViewModels;

import com.mitevel.mitevel.UseCase.QA.GetRelatedQuestionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RelatedQuestionsViewModel_Factory implements Factory<RelatedQuestionsViewModel> {
  private final Provider<GetRelatedQuestionsUseCase> getRelatedQuestionsUseCaseProvider;

  public RelatedQuestionsViewModel_Factory(
      Provider<GetRelatedQuestionsUseCase> getRelatedQuestionsUseCaseProvider) {
    this.getRelatedQuestionsUseCaseProvider = getRelatedQuestionsUseCaseProvider;
  }

  @Override
  public RelatedQuestionsViewModel get() {
    // The use case is resolved on each get(), so the provider's scoping decides whether successive
    // view models share it.
    return newInstance(getRelatedQuestionsUseCaseProvider.get());
  }

  public static RelatedQuestionsViewModel_Factory create(
      Provider<GetRelatedQuestionsUseCase> getRelatedQuestionsUseCaseProvider) {
    return new RelatedQuestionsViewModel_Factory(getRelatedQuestionsUseCaseProvider);
  }

  public static RelatedQuestionsViewModel newInstance(
      GetRelatedQuestionsUseCase getRelatedQuestionsUseCase) {
    return new RelatedQuestionsViewModel(getRelatedQuestionsUseCase);
  }
}
