/*
 * Supplies ResumeSubscriptionUseCase objects to Dagger, pulling a UserRepository from its provider
 * whenever a use case is requested.
 */
package com.mitevel.mitevel.UseCase.User;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResumeSubscriptionUseCase_Factory implements Factory<ResumeSubscriptionUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ResumeSubscriptionUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ResumeSubscriptionUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor; the provider is only stored here and is not called until
   * get() runs.
   */
  public static ResumeSubscriptionUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ResumeSubscriptionUseCase_Factory(userRepositoryProvider);
  }

  public static ResumeSubscriptionUseCase newInstance(UserRepository userRepository) {
    // The single construction point shared by get() and direct callers.
    return new ResumeSubscriptionUseCase(userRepository);
  }
}
