/*
 * Supplies ClearUnusedImageFilesUseCase objects to Dagger. The factory keeps a FileRepository
 * provider and a UserRepository provider. Each get() takes one value from each provider and passes
 * them, file repository first, to the use case's constructor through newInstance.
 */
package com.mitevel.mitevel.UseCase;

import com.mitevel.mitevel.Repositories.FileRepository;
import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClearUnusedImageFilesUseCase_Factory implements Factory<ClearUnusedImageFilesUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ClearUnusedImageFilesUseCase_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ClearUnusedImageFilesUseCase get() {
    // Both providers are asked on every call, so each call returns a new use case built from
    // whatever repositories the providers hand out at that moment.
    return newInstance(fileRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ClearUnusedImageFilesUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ClearUnusedImageFilesUseCase_Factory(fileRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Lets callers that already hold both repositories build the use case directly; the parameter
   * order follows the constructor's.
   */
  public static ClearUnusedImageFilesUseCase newInstance(FileRepository fileRepository,
      UserRepository userRepository) {
    return new ClearUnusedImageFilesUseCase(fileRepository, userRepository);
  }
}
