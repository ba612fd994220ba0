/*
 * Supplies RequestForAnswerAndOrExplanationFromTutorUseCase objects to Dagger. The factory stores
 * a DocumentRepository provider, and each get() resolves one repository and passes it to
 * newInstance, the only place the use case constructor is called.
 */
package com.mitevel.mitevel.UseCase.Document;

import com.mitevel.mitevel.Repositories.DocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestForAnswerAndOrExplanationFromTutorUseCase_Factory implements Factory<RequestForAnswerAndOrExplanationFromTutorUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public RequestForAnswerAndOrExplanationFromTutorUseCase_Factory(
      Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public RequestForAnswerAndOrExplanationFromTutorUseCase get() {
    // Every call yields a new use case; whether its repository is shared with earlier calls
    // depends on how the provider is bound.
    return newInstance(documentRepositoryProvider.get());
  }

  public static RequestForAnswerAndOrExplanationFromTutorUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new RequestForAnswerAndOrExplanationFromTutorUseCase_Factory(documentRepositoryProvider);
  }

  public static RequestForAnswerAndOrExplanationFromTutorUseCase newInstance(
      DocumentRepository documentRepository) {
    return new RequestForAnswerAndOrExplanationFromTutorUseCase(documentRepository);
  }
}
