/*
 * Builds RelatedTextBookSolutionsViewModel objects for Dagger, each with a
 * GetRelatedTextbooksUseCase taken from the stored Provider. get() asks the provider for a use
 * case on every call and passes it to newInstance, which invokes the view model constructor.
 * create() wraps a provider in a new factory.
 */
package com.mitevel.mitevel.ViewModels;

import com.mitevel.mitevel.UseCase.QA.GetRelatedTextbooksUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RelatedTextBookSolutionsViewModel_Factory implements Factory<RelatedTextBookSolutionsViewModel> {
  private final Provider<GetRelatedTextbooksUseCase> getRelatedTextbooksUseCaseProvider;

  public RelatedTextBookSolutionsViewModel_Factory(
      Provider<GetRelatedTextbooksUseCase> getRelatedTextbooksUseCaseProvider) {
    this.getRelatedTextbooksUseCaseProvider = getRelatedTextbooksUseCaseProvider;
  }

  @Override
  public RelatedTextBookSolutionsViewModel get() {
    // The provider is queried per call, so whether view models share one use case depends on how
    // that provider is bound.
    return newInstance(getRelatedTextbooksUseCaseProvider.get());
  }

  public static RelatedTextBookSolutionsViewModel_Factory create(
      Provider<GetRelatedTextbooksUseCase> getRelatedTextbooksUseCaseProvider) {
    return new RelatedTextBookSolutionsViewModel_Factory(getRelatedTextbooksUseCaseProvider);
  }

  public static RelatedTextBookSolutionsViewModel newInstance(
      GetRelatedTextbooksUseCase getRelatedTextbooksUseCase) {
    return new RelatedTextBookSolutionsViewModel(getRelatedTextbooksUseCase);
  }
}
