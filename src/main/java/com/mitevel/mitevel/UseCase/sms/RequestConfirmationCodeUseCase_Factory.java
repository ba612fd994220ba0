/*
 * Supplies RequestConfirmationCodeUseCase instances to Dagger. The factory keeps a
 * QuestionRepository provider, and get() asks it for a repository and hands that to newInstance,
 * which calls the use case constructor. create wraps a given provider in a new factory.
 */
package com.mitevel.mitevel.UseCase.sms;

import com.mitevel.mitevel.Repositories.QuestionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestConfirmationCodeUseCase_Factory implements Factory<RequestConfirmationCodeUseCase> {
  private final Provider<QuestionRepository> questionRepositoryProvider;

  public RequestConfirmationCodeUseCase_Factory(
      Provider<QuestionRepository> questionRepositoryProvider) {
    this.questionRepositoryProvider = questionRepositoryProvider;
  }

  @Override
  public RequestConfirmationCodeUseCase get() {
    // The provider is queried on every get() and a new use case is built each time, so whether
    // instances share a repository depends on the provider.
    return newInstance(questionRepositoryProvider.get());
  }

  public static RequestConfirmationCodeUseCase_Factory create(
      Provider<QuestionRepository> questionRepositoryProvider) {
    return new RequestConfirmationCodeUseCase_Factory(questionRepositoryProvider);
  }

  public static RequestConfirmationCodeUseCase newInstance(QuestionRepository questionRepository) {
    return new RequestConfirmationCodeUseCase(questionRepository);
  }
}
