/*
 * Supplies GetRelatedDocumentsUseCase objects to Dagger. Each is tied to a DocumentRepository that
 * get() obtains from the held provider and that newInstance passes to the constructor.
 */
package com.mitevel.mitevel.UseCase.Document;

import com.mitevel.mitevel.Repositories.DocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetRelatedDocumentsUseCase_Factory implements Factory<GetRelatedDocumentsUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public GetRelatedDocumentsUseCase_Factory(
      Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public GetRelatedDocumentsUseCase get() {
    return newInstance(documentRepositoryProvider.get());
  }

  public static GetRelatedDocumentsUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new GetRelatedDocumentsUseCase_Factory(documentRepositoryProvider);
  }

  /**
   * newInstance is static and needs no provider, so it can build the use case from any repository
   * the caller already holds.
   */
  public static GetRelatedDocumentsUseCase newInstance(
      DocumentRepository documentRepository) {
    return new GetRelatedDocumentsUseCase(documentRepository);
  }
}
