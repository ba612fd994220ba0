/*
 * Supplies Dagger with RelatedCoursesViewModel instances that are built around a
 * GetRelatedCoursesUseCase. The factory keeps only a provider for that use case. get() resolves
 * the provider and passes the result to newInstance(), which is the single place the constructor
 * is called.
 */
package com.mitevel.mitevel.ViewModels;

import com.mitevel.mitevel.UseCase.QA.GetRelatedCoursesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RelatedCoursesViewModel_Factory implements Factory<RelatedCoursesViewModel> {
  private final Provider<GetRelatedCoursesUseCase> getRelatedCoursesUseCaseProvider;

  public RelatedCoursesViewModel_Factory(
      Provider<GetRelatedCoursesUseCase> getRelatedCoursesUseCaseProvider) {
    this.getRelatedCoursesUseCaseProvider = getRelatedCoursesUseCaseProvider;
  }

  @Override
  public RelatedCoursesViewModel get() {
    // The provider is resolved on every get(), so a new view model is built each time with
    // whatever instance the provider yields.
    return newInstance(getRelatedCoursesUseCaseProvider.get());
  }

  public static RelatedCoursesViewModel_Factory create(
      Provider<GetRelatedCoursesUseCase> getRelatedCoursesUseCaseProvider) {
    return new RelatedCoursesViewModel_Factory(getRelatedCoursesUseCaseProvider);
  }

  public static RelatedCoursesViewModel newInstance(
      GetRelatedCoursesUseCase getRelatedCoursesUseCase) {
    return new RelatedCoursesViewModel(getRelatedCoursesUseCase);
  }
}
