/*
 * Supplies CreateBasicQuestionsUseCase instances wired to a QuestionRepository. The constructor
 * keeps a provider, and each get call draws a repository from it and constructs a new use case via
 * newInstance.
 */
package com.mitevel.mitevel.UseCase.QA;

import com.mitevel.mitevel.Repositories.QuestionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateBasicQuestionsUseCase_Factory implements Factory<CreateBasicQuestionsUseCase> {
  private final Provider<QuestionRepository> questionRepositoryProvider;

  public CreateBasicQuestionsUseCase_Factory(
      Provider<QuestionRepository> questionRepositoryProvider) {
    this.questionRepositoryProvider = questionRepositoryProvider;
  }

  @Override
  public CreateBasicQuestionsUseCase get() {
    // The lookup is deferred to this point, so building the factory never touches the repository
    // itself.
    return newInstance(questionRepositoryProvider.get());
  }

  public static CreateBasicQuestionsUseCase_Factory create(
      Provider<QuestionRepository> questionRepositoryProvider) {
    return new CreateBasicQuestionsUseCase_Factory(questionRepositoryProvider);
  }

  public static CreateBasicQuestionsUseCase newInstance(
      QuestionRepository questionRepository) {
    return new CreateBasicQuestionsUseCase(questionRepository);
  }
}
