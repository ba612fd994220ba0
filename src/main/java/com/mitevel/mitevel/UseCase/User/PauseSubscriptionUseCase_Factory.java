/*
 * Supplies PauseSubscriptionUseCase objects to Dagger by passing a UserRepository from the stored
 * provider into the use case constructor.
 */
package com.mitevel.mitevel.UseCase.User;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PauseSubscriptionUseCase_Factory implements Factory<PauseSubscriptionUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public PauseSubscriptionUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PauseSubscriptionUseCase get() {
    // The lookup is put off until this call, so creating the factory never touches the repository.
    // Each call yields a separate use case object.
    return newInstance(userRepositoryProvider.get());
  }

  public static PauseSubscriptionUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new PauseSubscriptionUseCase_Factory(userRepositoryProvider);
  }

  public static PauseSubscriptionUseCase newInstance(UserRepository userRepository) {
    return new PauseSubscriptionUseCase(userRepository);
  }
}
