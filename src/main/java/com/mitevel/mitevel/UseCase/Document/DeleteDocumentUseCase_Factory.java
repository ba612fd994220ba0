/*
 * Builds DeleteDocumentUseCase objects for Dagger from a UserRepository provider. get() asks the
 * provider for a repository and passes it to newInstance, which calls the use case constructor.
 */
package com.mitevel.mitevel.UseCase.Document;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteDocumentUseCase_Factory implements Factory<DeleteDocumentUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public DeleteDocumentUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DeleteDocumentUseCase get() {
    // The provider is queried on every call, so whether repositories are shared across use cases
    // is up to its binding.
    return newInstance(userRepositoryProvider.get());
  }

  public static DeleteDocumentUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new DeleteDocumentUseCase_Factory(userRepositoryProvider);
  }

  public static DeleteDocumentUseCase newInstance(UserRepository userRepository) {
    return new DeleteDocumentUseCase(userRepository);
  }
}
