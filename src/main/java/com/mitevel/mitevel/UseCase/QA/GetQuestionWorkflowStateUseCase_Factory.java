/*
 * Supplies GetQuestionWorkflowStateUseCase instances. Create or the constructor stores a
 * QuestionRepository provider, and get asks it for a repository at the moment of the call before
 * building the use case through newInstance.
 */
package com.mitevel.mitevel.UseCase.QA;

import com.mitevel.mitevel.Repositories.QuestionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetQuestionWorkflowStateUseCase_Factory implements Factory<GetQuestionWorkflowStateUseCase> {
  private final Provider<QuestionRepository> questionRepositoryProvider;

  public GetQuestionWorkflowStateUseCase_Factory(
      Provider<QuestionRepository> questionRepositoryProvider) {
    this.questionRepositoryProvider = questionRepositoryProvider;
  }

  @Override
  public GetQuestionWorkflowStateUseCase get() {
    return newInstance(questionRepositoryProvider.get());
  }

  public static GetQuestionWorkflowStateUseCase_Factory create(
      Provider<QuestionRepository> questionRepositoryProvider) {
    return new GetQuestionWorkflowStateUseCase_Factory(questionRepositoryProvider);
  }

  /**
   * Lets a caller with an existing repository build the use case directly, skipping the provider
   * lookup that get performs.
   */
  public static GetQuestionWorkflowStateUseCase newInstance(
      QuestionRepository questionRepository) {
    return new GetQuestionWorkflowStateUseCase(questionRepository);
  }
}
