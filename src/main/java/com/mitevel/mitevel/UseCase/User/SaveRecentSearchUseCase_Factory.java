/*
 * Supplies SaveRecentSearchUseCase objects to Dagger by reading a UserRepository from the stored
 * provider on every get() call.
 */
package com.mitevel.mitevel.UseCase.User;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaveRecentSearchUseCase_Factory implements Factory<SaveRecentSearchUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SaveRecentSearchUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SaveRecentSearchUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static SaveRecentSearchUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SaveRecentSearchUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Takes a repository that has already been resolved, so the use case can be built without going
   * through the provider; get() calls it after its own lookup.
   */
  public static SaveRecentSearchUseCase newInstance(UserRepository userRepository) {
    return new SaveRecentSearchUseCase(userRepository);
  }
}
