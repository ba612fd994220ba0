/*
 * Supplies GetQuestionDataUseCase instances, which depend on a GetAutoAnswerForAppQuestionUseCase
 * and a QuestionRepository. The factory keeps one provider for each, and get resolves both at call
 * time and passes them to newInstance, so the auto-answer use case comes in as a provided object
 * rather than being built here.
 */
package com.mitevel.mitevel.UseCase.QA;

import com.mitevel.mitevel.Repositories.QuestionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetQuestionDataUseCase_Factory implements Factory<GetQuestionDataUseCase> {
  private final Provider<GetAutoAnswerForAppQuestionUseCase> getAutoAnswerForAppQuestionUseCaseProvider;

  private final Provider<QuestionRepository> questionRepositoryProvider;

  public GetQuestionDataUseCase_Factory(
      Provider<GetAutoAnswerForAppQuestionUseCase> getAutoAnswerForAppQuestionUseCaseProvider,
      Provider<QuestionRepository> questionRepositoryProvider) {
    this.getAutoAnswerForAppQuestionUseCaseProvider = getAutoAnswerForAppQuestionUseCaseProvider;
    this.questionRepositoryProvider = questionRepositoryProvider;
  }

  @Override
  public GetQuestionDataUseCase get() {
    // Arguments are evaluated left to right, so the auto-answer use case is obtained before the
    // repository. The two parameter types differ, so swapping them here would fail to compile
    // rather than miswire.
    return newInstance(getAutoAnswerForAppQuestionUseCaseProvider.get(),
        questionRepositoryProvider.get());
  }

  public static GetQuestionDataUseCase_Factory create(
      Provider<GetAutoAnswerForAppQuestionUseCase> getAutoAnswerForAppQuestionUseCaseProvider,
      Provider<QuestionRepository> questionRepositoryProvider) {
    return new GetQuestionDataUseCase_Factory(getAutoAnswerForAppQuestionUseCaseProvider, questionRepositoryProvider);
  }

  public static GetQuestionDataUseCase newInstance(
      GetAutoAnswerForAppQuestionUseCase getAutoAnswerForAppQuestionUseCase,
      QuestionRepository questionRepository) {
    return new GetQuestionDataUseCase(getAutoAnswerForAppQuestionUseCase, questionRepository);
  }
}
