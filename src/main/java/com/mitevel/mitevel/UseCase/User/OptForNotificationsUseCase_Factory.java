/*
 * Supplies OptForNotificationsUseCase objects to Dagger, resolving its UserRepository provider
 * only when get() is called.
 */
package com.mitevel.mitevel.UseCase.User;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OptForNotificationsUseCase_Factory implements Factory<OptForNotificationsUseCase> {
  /**
   * Set once and never replaced, so every get() reads from the same provider.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public OptForNotificationsUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OptForNotificationsUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Gives the same result as calling the constructor; the static form lets wiring code build the
   * factory without naming the constructor.
   */
  public static OptForNotificationsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new OptForNotificationsUseCase_Factory(userRepositoryProvider);
  }

  public static OptForNotificationsUseCase newInstance(UserRepository userRepository) {
    return new OptForNotificationsUseCase(userRepository);
  }
}
