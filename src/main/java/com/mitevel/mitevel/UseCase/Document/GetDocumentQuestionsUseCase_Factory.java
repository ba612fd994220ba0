/*
 * Provides GetDocumentQuestionsUseCase objects to Dagger. get() reads a DocumentRepository from
 * the held provider, and newInstance wraps it in a new use case.
 */
package com.mitevel.mitevel.UseCase.Document;

import com.mitevel.mitevel.Repositories.DocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDocumentQuestionsUseCase_Factory implements Factory<GetDocumentQuestionsUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public GetDocumentQuestionsUseCase_Factory(
      Provider<DocumentRepository> documentRepositoryProvider) {
    // No null check is made here, so a null provider only shows up as a NullPointerException when
    // get() is first called.
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public GetDocumentQuestionsUseCase get() {
    return newInstance(documentRepositoryProvider.get());
  }

  public static GetDocumentQuestionsUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new GetDocumentQuestionsUseCase_Factory(documentRepositoryProvider);
  }

  public static GetDocumentQuestionsUseCase newInstance(
      DocumentRepository documentRepository) {
    return new GetDocumentQuestionsUseCase(documentRepository);
  }
}
