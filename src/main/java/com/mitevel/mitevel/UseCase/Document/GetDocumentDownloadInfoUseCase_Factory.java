/*
 * Creates GetDocumentDownloadInfoUseCase objects for Dagger. Each is built around a
 * DocumentRepository that get() fetches from the stored provider and that newInstance passes to
 * the constructor.
 */
package com.mitevel.mitevel.UseCase.Document;

import com.mitevel.mitevel.Repositories.DocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDocumentDownloadInfoUseCase_Factory implements Factory<GetDocumentDownloadInfoUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public GetDocumentDownloadInfoUseCase_Factory(
      Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public GetDocumentDownloadInfoUseCase get() {
    // Each call builds a new use case object; only the repository may be reused, depending on how
    // the provider is bound.
    return newInstance(documentRepositoryProvider.get());
  }

  public static GetDocumentDownloadInfoUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new GetDocumentDownloadInfoUseCase_Factory(documentRepositoryProvider);
  }

  public static GetDocumentDownloadInfoUseCase newInstance(
      DocumentRepository documentRepository) {
    return new GetDocumentDownloadInfoUseCase(documentRepository);
  }
}
