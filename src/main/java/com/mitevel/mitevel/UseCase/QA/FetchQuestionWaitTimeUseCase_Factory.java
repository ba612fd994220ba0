/*
 * Supplies FetchQuestionWaitTimeUseCase instances. A QuestionRepository provider is stored once,
 * and every get call asks it for a repository and passes that to newInstance to construct a new
 * use case.
 */
package com.mitevel.mitevel.UseCase.QA;

import com.mitevel.mitevel.Repositories.QuestionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FetchQuestionWaitTimeUseCase_Factory implements Factory<FetchQuestionWaitTimeUseCase> {
  private final Provider<QuestionRepository> questionRepositoryProvider;

  public FetchQuestionWaitTimeUseCase_Factory(
      Provider<QuestionRepository> questionRepositoryProvider) {
    this.questionRepositoryProvider = questionRepositoryProvider;
  }

  @Override
  public FetchQuestionWaitTimeUseCase get() {
    return newInstance(questionRepositoryProvider.get());
  }

  public static FetchQuestionWaitTimeUseCase_Factory create(
      Provider<QuestionRepository> questionRepositoryProvider) {
    return new FetchQuestionWaitTimeUseCase_Factory(questionRepositoryProvider);
  }

  /**
   * Direct construction path that takes an existing repository, with no provider lookup involved;
   * get ends up here as well.
   */
  public static FetchQuestionWaitTimeUseCase newInstance(
      QuestionRepository questionRepository) {
    return new FetchQuestionWaitTimeUseCase(questionRepository);
  }
}
