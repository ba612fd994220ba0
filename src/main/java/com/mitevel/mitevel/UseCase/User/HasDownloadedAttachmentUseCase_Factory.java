/*
 * Supplies HasDownloadedAttachmentUseCase objects to Dagger, taking a UserRepository from the
 * stored provider for each new instance.
 */
package com.mitevel.mitevel.UseCase.User;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HasDownloadedAttachmentUseCase_Factory implements Factory<HasDownloadedAttachmentUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public HasDownloadedAttachmentUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HasDownloadedAttachmentUseCase get() {
    // Each call builds a new use case, so callers that need a single instance must keep the first
    // result themselves.
    return newInstance(userRepositoryProvider.get());
  }

  public static HasDownloadedAttachmentUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new HasDownloadedAttachmentUseCase_Factory(userRepositoryProvider);
  }

  public static HasDownloadedAttachmentUseCase newInstance(UserRepository userRepository) {
    return new HasDownloadedAttachmentUseCase(userRepository);
  }
}
