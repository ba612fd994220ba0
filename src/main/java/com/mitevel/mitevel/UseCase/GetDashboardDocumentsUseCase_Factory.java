/*
 * Supplies GetDashboardDocumentsUseCase objects to Dagger. The factory stores one
 * LibraryRepository provider, and on each get() it passes the repository it receives to the use
 * case's constructor through newInstance.
 */
package com.mitevel.mitevel.UseCase;

import com.mitevel.mitevel.Repositories.LibraryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDashboardDocumentsUseCase_Factory implements Factory<GetDashboardDocumentsUseCase> {
  private final Provider<LibraryRepository> libraryRepositoryProvider;

  public GetDashboardDocumentsUseCase_Factory(Provider<LibraryRepository> libraryRepositoryProvider) {
    this.libraryRepositoryProvider = libraryRepositoryProvider;
  }

  @Override
  public GetDashboardDocumentsUseCase get() {
    // Each call creates a separate use case. The repository behind it is shared only if its
    // provider is scoped that way.
    return newInstance(libraryRepositoryProvider.get());
  }

  public static GetDashboardDocumentsUseCase_Factory create(
      Provider<LibraryRepository> libraryRepositoryProvider) {
    return new GetDashboardDocumentsUseCase_Factory(libraryRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a LibraryRepository.
   */
  public static GetDashboardDocumentsUseCase newInstance(LibraryRepository libraryRepository) {
    return new GetDashboardDocumentsUseCase(libraryRepository);
  }
}
