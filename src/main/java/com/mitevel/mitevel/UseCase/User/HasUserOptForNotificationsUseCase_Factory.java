/*
 * Supplies HasUserOptForNotificationsUseCase objects to Dagger, fetching a UserRepository from its
 * provider when get() is called rather than when the factory is built.
 */
package com.mitevel.mitevel.UseCase.User;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HasUserOptForNotificationsUseCase_Factory implements Factory<HasUserOptForNotificationsUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public HasUserOptForNotificationsUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HasUserOptForNotificationsUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static HasUserOptForNotificationsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new HasUserOptForNotificationsUseCase_Factory(userRepositoryProvider);
  }

  public static HasUserOptForNotificationsUseCase newInstance(UserRepository userRepository) {
    // The only place the use case constructor is called. get() delegates here after it resolves
    // the provider, and callers that hold a repository can skip the provider entirely.
    return new HasUserOptForNotificationsUseCase(userRepository);
  }
}
