/*
 * Supplies DeleteAttachmentUseCase objects to Dagger, pulling a UserRepository from the stored
 * provider each time get() is called.
 */
package com.mitevel.mitevel.UseCase.User;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteAttachmentUseCase_Factory implements Factory<DeleteAttachmentUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public DeleteAttachmentUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DeleteAttachmentUseCase get() {
    // Nothing is cached: every call builds a new use case. Whether the repository is shared
    // between them depends on what the provider returns.
    return newInstance(userRepositoryProvider.get());
  }

  public static DeleteAttachmentUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new DeleteAttachmentUseCase_Factory(userRepositoryProvider);
  }

  public static DeleteAttachmentUseCase newInstance(UserRepository userRepository) {
    return new DeleteAttachmentUseCase(userRepository);
  }
}
