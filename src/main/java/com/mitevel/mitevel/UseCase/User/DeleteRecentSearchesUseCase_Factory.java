/*
 * Supplies DeleteRecentSearchesUseCase objects to Dagger from a UserRepository provider.
 */
package com.mitevel.mitevel.UseCase.User;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteRecentSearchesUseCase_Factory implements Factory<DeleteRecentSearchesUseCase> {
  /**
   * Final and set once in the constructor; it is the only state the factory keeps.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public DeleteRecentSearchesUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DeleteRecentSearchesUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static DeleteRecentSearchesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new DeleteRecentSearchesUseCase_Factory(userRepositoryProvider);
  }

  public static DeleteRecentSearchesUseCase newInstance(UserRepository userRepository) {
    // Takes the repository directly, so it can build the use case without any provider.
    return new DeleteRecentSearchesUseCase(userRepository);
  }
}
