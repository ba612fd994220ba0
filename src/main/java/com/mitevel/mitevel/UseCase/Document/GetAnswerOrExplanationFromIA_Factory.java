/*
 * Supplies GetAnswerOrExplanationFromIA objects to Dagger from a DocumentRepository provider.
 * get() pulls one repository per call and passes it through newInstance to the constructor.
 */
package com.mitevel.mitevel.UseCase.Document;

import com.mitevel.mitevel.Repositories.DocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAnswerOrExplanationFromIA_Factory implements Factory<GetAnswerOrExplanationFromIA> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public GetAnswerOrExplanationFromIA_Factory(
      Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public GetAnswerOrExplanationFromIA get() {
    return newInstance(documentRepositoryProvider.get());
  }

  public static GetAnswerOrExplanationFromIA_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new GetAnswerOrExplanationFromIA_Factory(documentRepositoryProvider);
  }

  /**
   * newInstance takes a ready repository, so callers can build the use case directly without any
   * provider, for example around a hand-made repository.
   */
  public static GetAnswerOrExplanationFromIA newInstance(
      DocumentRepository documentRepository) {
    return new GetAnswerOrExplanationFromIA(documentRepository);
  }
}
