/*
 * Supplies HasDownloadedDocumentUseCase objects to Dagger, built on a UserRepository rather than a
 * DocumentRepository. get() resolves the repository from the stored provider, and newInstance
 * calls the constructor.
 */
package com.mitevel.mitevel.UseCase.Document;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HasDownloadedDocumentUseCase_Factory implements Factory<HasDownloadedDocumentUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public HasDownloadedDocumentUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HasDownloadedDocumentUseCase get() {
    // The provider is asked once per call, so whether the repository is reused depends on its
    // binding.
    return newInstance(userRepositoryProvider.get());
  }

  public static HasDownloadedDocumentUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new HasDownloadedDocumentUseCase_Factory(userRepositoryProvider);
  }

  public static HasDownloadedDocumentUseCase newInstance(UserRepository userRepository) {
    return new HasDownloadedDocumentUseCase(userRepository);
  }
}
