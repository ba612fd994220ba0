/*
 * Produces GetDocumentPreviewInfoUseCase objects for Dagger from a stored DocumentRepository
 * provider. It resolves a repository on each get() and passes it to newInstance, the only place
 * the constructor is called.
 */
package com.mitevel.mitevel.UseCase.Document;

import com.mitevel.mitevel.Repositories.DocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDocumentPreviewInfoUseCase_Factory implements Factory<GetDocumentPreviewInfoUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public GetDocumentPreviewInfoUseCase_Factory(
      Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public GetDocumentPreviewInfoUseCase get() {
    return newInstance(documentRepositoryProvider.get());
  }

  /**
   * create does the same as the public constructor; it gives callers a static entry point that
   * returns the factory without resolving the provider.
   */
  public static GetDocumentPreviewInfoUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new GetDocumentPreviewInfoUseCase_Factory(documentRepositoryProvider);
  }

  public static GetDocumentPreviewInfoUseCase newInstance(
      DocumentRepository documentRepository) {
    return new GetDocumentPreviewInfoUseCase(documentRepository);
  }
}
