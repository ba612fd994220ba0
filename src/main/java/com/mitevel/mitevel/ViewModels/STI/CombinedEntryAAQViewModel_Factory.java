/*
 * Builds CombinedEntryAAQViewModel instances for dependency injection. The factory holds a
 * provider for an AAQRepository and one for a ClearUnusedImageFilesUseCase. get() pulls one value
 * from each and hands both to newInstance, which calls the constructor. create() wraps a pair of
 * providers into a factory.
 */
package com.mitevel.mitevel.ViewModels.STI;

import com.mitevel.mitevel.Repositories.AAQRepository;
import com.mitevel.mitevel.UseCase.ClearUnusedImageFilesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CombinedEntryAAQViewModel_Factory implements Factory<CombinedEntryAAQViewModel> {
  /**
   * A provider is kept instead of a resolved repository, so the lookup runs again on every get()
   * call.
   */
  private final Provider<AAQRepository> aaqRepositoryProvider;

  private final Provider<ClearUnusedImageFilesUseCase> clearUnusedImageFilesUseCaseProvider;

  public CombinedEntryAAQViewModel_Factory(Provider<AAQRepository> aaqRepositoryProvider,
      Provider<ClearUnusedImageFilesUseCase> clearUnusedImageFilesUseCaseProvider) {
    this.aaqRepositoryProvider = aaqRepositoryProvider;
    this.clearUnusedImageFilesUseCaseProvider = clearUnusedImageFilesUseCaseProvider;
  }

  /**
   * Each call builds a new view model. Java evaluates arguments left to right, so the repository
   * provider is asked before the use-case provider.
   */
  @Override
  public CombinedEntryAAQViewModel get() {
    return newInstance(aaqRepositoryProvider.get(), clearUnusedImageFilesUseCaseProvider.get());
  }

  public static CombinedEntryAAQViewModel_Factory create(
      Provider<AAQRepository> aaqRepositoryProvider,
      Provider<ClearUnusedImageFilesUseCase> clearUnusedImageFilesUseCaseProvider) {
    return new CombinedEntryAAQViewModel_Factory(aaqRepositoryProvider, clearUnusedImageFilesUseCaseProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without
   * providers.
   */
  public static CombinedEntryAAQViewModel newInstance(AAQRepository aaqRepository,
      ClearUnusedImageFilesUseCase clearUnusedImageFilesUseCase) {
    return new CombinedEntryAAQViewModel(aaqRepository, clearUnusedImageFilesUseCase);
  }
}
