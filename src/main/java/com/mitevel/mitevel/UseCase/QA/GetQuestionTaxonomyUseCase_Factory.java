/*
 * Supplies GetQuestionTaxonomyUseCase instances. The QuestionRepository provider passed in at
 * construction is queried on every get call, and newInstance wraps the returned repository in a
 * new use case.
 */
package com.mitevel.mitevel.UseCase.QA;

import com.mitevel.mitevel.Repositories.QuestionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetQuestionTaxonomyUseCase_Factory implements Factory<GetQuestionTaxonomyUseCase> {
  private final Provider<QuestionRepository> questionRepositoryProvider;

  public GetQuestionTaxonomyUseCase_Factory(
      Provider<QuestionRepository> questionRepositoryProvider) {
    this.questionRepositoryProvider = questionRepositoryProvider;
  }

  @Override
  public GetQuestionTaxonomyUseCase get() {
    // Nothing is cached here, so each call yields a distinct use case object even when the
    // provider returns the same repository.
    return newInstance(questionRepositoryProvider.get());
  }

  public static GetQuestionTaxonomyUseCase_Factory create(
      Provider<QuestionRepository> questionRepositoryProvider) {
    return new GetQuestionTaxonomyUseCase_Factory(questionRepositoryProvider);
  }

  public static GetQuestionTaxonomyUseCase newInstance(QuestionRepository questionRepository) {
    return new GetQuestionTaxonomyUseCase(questionRepository);
  }
}
