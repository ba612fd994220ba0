/*
 * Supplies GenerateDocumentSummaryUseCase objects to Dagger, each wired to a DocumentRepository
 * taken from a stored provider. create builds the factory, get() resolves the repository, and
 * newInstance constructs the use case.
 */
package com.mitevel.mitevel.UseCase.Document;

import com.mitevel.mitevel.Repositories.DocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GenerateDocumentSummaryUseCase_Factory implements Factory<GenerateDocumentSummaryUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  /**
   * The constructor only stores the provider and resolves nothing until get(), so building the
   * factory does not touch the repository.
   */
  public GenerateDocumentSummaryUseCase_Factory(
      Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public GenerateDocumentSummaryUseCase get() {
    return newInstance(documentRepositoryProvider.get());
  }

  public static GenerateDocumentSummaryUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new GenerateDocumentSummaryUseCase_Factory(documentRepositoryProvider);
  }

  public static GenerateDocumentSummaryUseCase newInstance(DocumentRepository documentRepository) {
    return new GenerateDocumentSummaryUseCase(documentRepository);
  }
}
