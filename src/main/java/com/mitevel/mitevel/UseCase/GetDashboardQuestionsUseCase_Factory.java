/*
 * Supplies GetDashboardQuestionsUseCase objects to Dagger. The factory stores one
 * LibraryRepository provider, and each get() passes a repository from it to the use case's
 * constructor through newInstance.
 */
package com.mitevel.mitevel.UseCase;

import com.mitevel.mitevel.Repositories.LibraryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDashboardQuestionsUseCase_Factory implements Factory<GetDashboardQuestionsUseCase> {
  private final Provider<LibraryRepository> libraryRepositoryProvider;

  public GetDashboardQuestionsUseCase_Factory(Provider<LibraryRepository> libraryRepositoryProvider) {
    this.libraryRepositoryProvider = libraryRepositoryProvider;
  }

  @Override
  public GetDashboardQuestionsUseCase get() {
    // A new use case comes back on every call, while the repository's reuse follows its provider's
    // scope.
    return newInstance(libraryRepositoryProvider.get());
  }

  public static GetDashboardQuestionsUseCase_Factory create(
      Provider<LibraryRepository> libraryRepositoryProvider) {
    return new GetDashboardQuestionsUseCase_Factory(libraryRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository the caller supplies, without a provider.
   */
  public static GetDashboardQuestionsUseCase newInstance(LibraryRepository libraryRepository) {
    return new GetDashboardQuestionsUseCase(libraryRepository);
  }
}
