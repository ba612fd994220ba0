/*
 * Supplies GetRecentSearchesUseCase objects to Dagger by reading a UserRepository from its
 * provider whenever get() is called.
 */
package com.mitevel.mitevel.UseCase.User;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetRecentSearchesUseCase_Factory implements Factory<GetRecentSearchesUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetRecentSearchesUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetRecentSearchesUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetRecentSearchesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetRecentSearchesUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Shared construction step: get() passes the repository it just fetched to this method, and code
   * that already has a repository can call it directly.
   */
  public static GetRecentSearchesUseCase newInstance(UserRepository userRepository) {
    return new GetRecentSearchesUseCase(userRepository);
  }
}
