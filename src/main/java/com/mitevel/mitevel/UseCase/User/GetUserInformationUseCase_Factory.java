/*
 * Supplies GetUserInformationUseCase objects to Dagger. Its only stored state is the
 * UserRepository provider, which is read once per get() call.
 */
package com.mitevel.mitevel.UseCase.User;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetUserInformationUseCase_Factory implements Factory<GetUserInformationUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserInformationUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserInformationUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor. It stores the provider without calling it, so building the
   * factory triggers no repository lookup.
   */
  public static GetUserInformationUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUserInformationUseCase_Factory(userRepositoryProvider);
  }

  public static GetUserInformationUseCase newInstance(UserRepository userRepository) {
    return new GetUserInformationUseCase(userRepository);
  }
}
