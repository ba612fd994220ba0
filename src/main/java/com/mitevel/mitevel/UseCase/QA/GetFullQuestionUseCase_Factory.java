/*
 * Supplies GetFullQuestionUseCase instances built from a UserRepository, which is obtained from
 * the stored provider each time get is called and handed to newInstance.
 */
package com.mitevel.mitevel.UseCase.QA;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetFullQuestionUseCase_Factory implements Factory<GetFullQuestionUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetFullQuestionUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetFullQuestionUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetFullQuestionUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetFullQuestionUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a repository, and produces the same kind
   * of object that get returns.
   */
  public static GetFullQuestionUseCase newInstance(UserRepository userRepository) {
    return new GetFullQuestionUseCase(userRepository);
  }
}
