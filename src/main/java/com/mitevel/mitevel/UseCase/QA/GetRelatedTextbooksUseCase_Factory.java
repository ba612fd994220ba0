/*
 * Builds GetRelatedTextbooksUseCase objects for Dagger from a QuestionRepository and a
 * DocumentRepository. The two Providers are stored at construction. get() pulls one instance from
 * each and hands both to newInstance, which calls the use case constructor. The factory keeps no
 * built use case, so each get() yields a new one.
 */
package com.mitevel.mitevel.UseCase.QA;

import com.mitevel.mitevel.Repositories.DocumentRepository;
import com.mitevel.mitevel.Repositories.QuestionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetRelatedTextbooksUseCase_Factory implements Factory<GetRelatedTextbooksUseCase> {
  private final Provider<QuestionRepository> questionRepositoryProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  public GetRelatedTextbooksUseCase_Factory(
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider) {
    this.questionRepositoryProvider = questionRepositoryProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public GetRelatedTextbooksUseCase get() {
    // The question repository is fetched first, matching the constructor's parameter order, since
    // Java evaluates arguments left to right.
    return newInstance(questionRepositoryProvider.get(), documentRepositoryProvider.get());
  }

  public static GetRelatedTextbooksUseCase_Factory create(
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new GetRelatedTextbooksUseCase_Factory(questionRepositoryProvider, documentRepositoryProvider);
  }

  // Usable without a factory instance when both repositories are already at hand.
  public static GetRelatedTextbooksUseCase newInstance(QuestionRepository questionRepository,
      DocumentRepository documentRepository) {
    return new GetRelatedTextbooksUseCase(questionRepository, documentRepository);
  }
}
