/*
 * Supplies UnlockDocumentUseCase objects to Dagger, and each one needs both a DocumentRepository
 * and a UserRepository. Both providers are stored at construction and resolved on each get(), then
 * passed to newInstance, which calls the two-argument constructor.
 */
package com.mitevel.mitevel.UseCase.Document;

import com.mitevel.mitevel.Repositories.DocumentRepository;
import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UnlockDocumentUseCase_Factory implements Factory<UnlockDocumentUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UnlockDocumentUseCase_Factory(Provider<DocumentRepository> documentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UnlockDocumentUseCase get() {
    // Java evaluates arguments left to right, so on each call the document repository is resolved
    // before the user repository.
    return newInstance(documentRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UnlockDocumentUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UnlockDocumentUseCase_Factory(documentRepositoryProvider, userRepositoryProvider);
  }

  /**
   * The parameter order matches the use case constructor: document repository first, then user
   * repository.
   */
  public static UnlockDocumentUseCase newInstance(DocumentRepository documentRepository,
      UserRepository userRepository) {
    return new UnlockDocumentUseCase(documentRepository, userRepository);
  }
}
