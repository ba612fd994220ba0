/*
 * Supplies DisableAccountUseCase objects to Dagger. Each one combines a UserRepository and a
 * LogOutUseCase, and each of the two comes from its own provider when get() runs.
 */
package com.mitevel.mitevel.UseCase.User;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DisableAccountUseCase_Factory implements Factory<DisableAccountUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public DisableAccountUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public DisableAccountUseCase get() {
    // Java evaluates arguments left to right, so the repository is requested before the logout use
    // case. Both lookups happen on every call, and each call builds a new DisableAccountUseCase.
    return newInstance(userRepositoryProvider.get(), logOutUseCaseProvider.get());
  }

  public static DisableAccountUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new DisableAccountUseCase_Factory(userRepositoryProvider, logOutUseCaseProvider);
  }

  public static DisableAccountUseCase newInstance(UserRepository userRepository,
      LogOutUseCase logOutUseCase) {
    return new DisableAccountUseCase(userRepository, logOutUseCase);
  }
}
