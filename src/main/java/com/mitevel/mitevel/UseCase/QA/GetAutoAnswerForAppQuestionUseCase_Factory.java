/*
 * Supplies GetAutoAnswerForAppQuestionUseCase instances. A QuestionRepository provider is kept
 * from construction, and each get call retrieves a repository from it and passes it to
 * newInstance.
 */
package com.mitevel.mitevel.UseCase.QA;

import com.mitevel.mitevel.Repositories.QuestionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAutoAnswerForAppQuestionUseCase_Factory implements Factory<GetAutoAnswerForAppQuestionUseCase> {
  private final Provider<QuestionRepository> questionRepositoryProvider;

  public GetAutoAnswerForAppQuestionUseCase_Factory(
      Provider<QuestionRepository> questionRepositoryProvider) {
    this.questionRepositoryProvider = questionRepositoryProvider;
  }

  @Override
  public GetAutoAnswerForAppQuestionUseCase get() {
    return newInstance(questionRepositoryProvider.get());
  }

  /**
   * Gives the same result as the constructor; the provider is stored and not consulted until get
   * runs, so creating the factory costs no repository lookup.
   */
  public static GetAutoAnswerForAppQuestionUseCase_Factory create(
      Provider<QuestionRepository> questionRepositoryProvider) {
    return new GetAutoAnswerForAppQuestionUseCase_Factory(questionRepositoryProvider);
  }

  public static GetAutoAnswerForAppQuestionUseCase newInstance(
      QuestionRepository questionRepository) {
    return new GetAutoAnswerForAppQuestionUseCase(questionRepository);
  }
}
