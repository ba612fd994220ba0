/*
 * Creates GetDocumentHeaderInfoUseCase objects for Dagger. The static create method wraps a
 * DocumentRepository provider, and each get() resolves it and constructs the use case through
 * newInstance.
 */
package com.mitevel.mitevel.UseCase.Document;

import com.mitevel.mitevel.Repositories.DocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDocumentHeaderInfoUseCase_Factory implements Factory<GetDocumentHeaderInfoUseCase> {
  /**
   * Held for the factory's lifetime and read only in get(); because the field is final, the
   * provider cannot be swapped after construction.
   */
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public GetDocumentHeaderInfoUseCase_Factory(
      Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public GetDocumentHeaderInfoUseCase get() {
    return newInstance(documentRepositoryProvider.get());
  }

  public static GetDocumentHeaderInfoUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new GetDocumentHeaderInfoUseCase_Factory(documentRepositoryProvider);
  }

  public static GetDocumentHeaderInfoUseCase newInstance(
      DocumentRepository documentRepository) {
    return new GetDocumentHeaderInfoUseCase(documentRepository);
  }
}
