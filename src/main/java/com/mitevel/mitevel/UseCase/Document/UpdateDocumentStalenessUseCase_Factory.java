/*
 * Supplies UpdateDocumentStalenessUseCase objects to Dagger. get() obtains a DocumentRepository
 * from the held provider, and newInstance builds the use case around it.
 */
package com.mitevel.mitevel.UseCase.Document;

import com.mitevel.mitevel.Repositories.DocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateDocumentStalenessUseCase_Factory implements Factory<UpdateDocumentStalenessUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public UpdateDocumentStalenessUseCase_Factory(
      Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public UpdateDocumentStalenessUseCase get() {
    return newInstance(documentRepositoryProvider.get());
  }

  public static UpdateDocumentStalenessUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new UpdateDocumentStalenessUseCase_Factory(documentRepositoryProvider);
  }

  /**
   * newInstance does no checks of its own, so a null repository is passed straight to the use case
   * constructor.
   */
  public static UpdateDocumentStalenessUseCase newInstance(
      DocumentRepository documentRepository) {
    return new UpdateDocumentStalenessUseCase(documentRepository);
  }
}
