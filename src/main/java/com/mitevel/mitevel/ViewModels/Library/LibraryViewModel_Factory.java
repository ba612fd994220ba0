/*
 * Builds LibraryViewModel from a dashboard questions use case and a dashboard documents use case.
 * Providers for both are held in final fields, set by the constructor or the static create method.
 * get() resolves both providers and hands the results to newInstance.
 */
package com.mitevel.mitevel.ViewModels.Library;

import com.mitevel.mitevel.UseCase.GetDashboardDocumentsUseCase;
import com.mitevel.mitevel.UseCase.GetDashboardQuestionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  private final Provider<GetDashboardQuestionsUseCase> getDashboardQuestionsUseCaseProvider;

  private final Provider<GetDashboardDocumentsUseCase> getDashboardDocumentsUseCaseProvider;

  public LibraryViewModel_Factory(
      Provider<GetDashboardQuestionsUseCase> getDashboardQuestionsUseCaseProvider,
      Provider<GetDashboardDocumentsUseCase> getDashboardDocumentsUseCaseProvider) {
    this.getDashboardQuestionsUseCaseProvider = getDashboardQuestionsUseCaseProvider;
    this.getDashboardDocumentsUseCaseProvider = getDashboardDocumentsUseCaseProvider;
  }

  @Override
  public LibraryViewModel get() {
    // Java evaluates arguments left to right, so on every call the questions provider is asked
    // before the documents provider.
    return newInstance(getDashboardQuestionsUseCaseProvider.get(), getDashboardDocumentsUseCaseProvider.get());
  }

  public static LibraryViewModel_Factory create(
      Provider<GetDashboardQuestionsUseCase> getDashboardQuestionsUseCaseProvider,
      Provider<GetDashboardDocumentsUseCase> getDashboardDocumentsUseCaseProvider) {
    return new LibraryViewModel_Factory(getDashboardQuestionsUseCaseProvider, getDashboardDocumentsUseCaseProvider);
  }

  /**
   * Builds the ViewModel directly for callers that already hold both use cases; no provider is
   * touched.
   */
  public static LibraryViewModel newInstance(
      GetDashboardQuestionsUseCase getDashboardQuestionsUseCase,
      GetDashboardDocumentsUseCase getDashboardDocumentsUseCase) {
    return new LibraryViewModel(getDashboardQuestionsUseCase, getDashboardDocumentsUseCase);
  }
}
