/*
 * Supplies HasUserUnlockDocumentUseCase objects to Dagger from a UserRepository provider. get()
 * resolves the repository and passes it to newInstance, which constructs the use case.
 */
package com.mitevel.mitevel.UseCase.Document;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HasUserUnlockDocumentUseCase_Factory implements Factory<HasUserUnlockDocumentUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The constructor only stores the provider and defers resolution to get(), so the factory can
   * exist before any UserRepository is made.
   */
  public HasUserUnlockDocumentUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HasUserUnlockDocumentUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static HasUserUnlockDocumentUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new HasUserUnlockDocumentUseCase_Factory(userRepositoryProvider);
  }

  public static HasUserUnlockDocumentUseCase newInstance(UserRepository userRepository) {
    return new HasUserUnlockDocumentUseCase(userRepository);
  }
}
