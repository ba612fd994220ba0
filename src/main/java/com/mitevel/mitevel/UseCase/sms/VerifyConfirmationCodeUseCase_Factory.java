/*
 * Supplies VerifyConfirmationCodeUseCase instances to Dagger. The factory keeps a
 * QuestionRepository provider, and get() asks it for a repository and hands that to newInstance,
 * which calls the use case constructor. create wraps a given provider in a new factory.
 */
package com.mitevel.mitevel.UseCase.sms;

import com.mitevel.mitevel.Repositories.QuestionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifyConfirmationCodeUseCase_Factory implements Factory<VerifyConfirmationCodeUseCase> {
  private final Provider<QuestionRepository> questionRepositoryProvider;

  public VerifyConfirmationCodeUseCase_Factory(
      Provider<QuestionRepository> questionRepositoryProvider) {
    this.questionRepositoryProvider = questionRepositoryProvider;
  }

  @Override
  public VerifyConfirmationCodeUseCase get() {
    // The provider is queried on every get() and a new use case is built each time, so whether
    // instances share a repository depends on the provider.
    return newInstance(questionRepositoryProvider.get());
  }

  public static VerifyConfirmationCodeUseCase_Factory create(
      Provider<QuestionRepository> questionRepositoryProvider) {
    return new VerifyConfirmationCodeUseCase_Factory(questionRepositoryProvider);
  }

  public static VerifyConfirmationCodeUseCase newInstance(QuestionRepository questionRepository) {
    return new VerifyConfirmationCodeUseCase(questionRepository);
  }
}
