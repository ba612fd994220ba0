/*
 * Builds GetDocumentUseCase objects for Dagger. It resolves a DocumentRepository from the stored
 * provider at each get() and hands it to newInstance for construction.
 */
package com.mitevel.mitevel.UseCase.Document;

import com.mitevel.mitevel.Repositories.DocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDocumentUseCase_Factory implements Factory<GetDocumentUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public GetDocumentUseCase_Factory(Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public GetDocumentUseCase get() {
    // Every call yields a fresh GetDocumentUseCase, because this factory keeps no reference to
    // what it returns.
    return newInstance(documentRepositoryProvider.get());
  }

  public static GetDocumentUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new GetDocumentUseCase_Factory(documentRepositoryProvider);
  }

  public static GetDocumentUseCase newInstance(DocumentRepository documentRepository) {
    return new GetDocumentUseCase(documentRepository);
  }
}
