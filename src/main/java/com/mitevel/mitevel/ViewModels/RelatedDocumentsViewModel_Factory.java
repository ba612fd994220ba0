/*
 * Creates RelatedDocumentsViewModel for Dagger. The only dependency is a
 * GetRelatedDocumentsUseCase, held as a Provider. get() resolves that provider and hands the use
 * case to newInstance(). create() and the constructor just wrap the provider, and newInstance()
 * lets callers build the view model from an instance they already have.
 */
package com.mitevel.mitevel.ViewModels;

import com.mitevel.mitevel.UseCase.Document.GetRelatedDocumentsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RelatedDocumentsViewModel_Factory implements Factory<RelatedDocumentsViewModel> {
  private final Provider<GetRelatedDocumentsUseCase> getRelatedDocumentsUseCaseProvider;

  public RelatedDocumentsViewModel_Factory(
      Provider<GetRelatedDocumentsUseCase> getRelatedDocumentsUseCaseProvider) {
    this.getRelatedDocumentsUseCaseProvider = getRelatedDocumentsUseCaseProvider;
  }

  @Override
  public RelatedDocumentsViewModel get() {
    // The use case is fetched at call time rather than at factory construction, so its lookup is
    // deferred until a view model is actually requested.
    return newInstance(getRelatedDocumentsUseCaseProvider.get());
  }

  public static RelatedDocumentsViewModel_Factory create(
      Provider<GetRelatedDocumentsUseCase> getRelatedDocumentsUseCaseProvider) {
    return new RelatedDocumentsViewModel_Factory(getRelatedDocumentsUseCaseProvider);
  }

  public static RelatedDocumentsViewModel newInstance(
      GetRelatedDocumentsUseCase getRelatedDocumentsUseCase) {
    return new RelatedDocumentsViewModel(getRelatedDocumentsUseCase);
  }
}
