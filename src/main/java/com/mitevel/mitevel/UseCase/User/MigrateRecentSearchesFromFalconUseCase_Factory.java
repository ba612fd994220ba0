/*
 * Supplies MigrateRecentSearchesFromFalconUseCase objects to Dagger. It holds only a
 * UserRepository provider and reads it once for each instance it builds.
 */
package com.mitevel.mitevel.UseCase.User;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MigrateRecentSearchesFromFalconUseCase_Factory implements Factory<MigrateRecentSearchesFromFalconUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MigrateRecentSearchesFromFalconUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MigrateRecentSearchesFromFalconUseCase get() {
    // Each call resolves the provider again and builds a new use case; nothing from an earlier
    // call is reused.
    return newInstance(userRepositoryProvider.get());
  }

  public static MigrateRecentSearchesFromFalconUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new MigrateRecentSearchesFromFalconUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Accepts a ready repository, so the use case can be built without a provider.
   */
  public static MigrateRecentSearchesFromFalconUseCase newInstance(UserRepository userRepository) {
    return new MigrateRecentSearchesFromFalconUseCase(userRepository);
  }
}
