/*
 * Supplies CanUserSeeQuestionUseCase instances. The UserRepository provider given to create or the
 * constructor is kept and asked for a repository only when get runs.
 */
package com.mitevel.mitevel.UseCase.QA;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CanUserSeeQuestionUseCase_Factory implements Factory<CanUserSeeQuestionUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public CanUserSeeQuestionUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CanUserSeeQuestionUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static CanUserSeeQuestionUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new CanUserSeeQuestionUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Builds the use case from a repository already in hand and bypasses the provider; get delegates
   * here.
   */
  public static CanUserSeeQuestionUseCase newInstance(UserRepository userRepository) {
    return new CanUserSeeQuestionUseCase(userRepository);
  }
}
