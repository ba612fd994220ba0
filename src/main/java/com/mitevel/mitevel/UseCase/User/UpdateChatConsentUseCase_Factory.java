/*
 * Supplies UpdateChatConsentUseCase objects to Dagger, building each one from a UserRepository
 * fetched through the stored provider.
 */
package com.mitevel.mitevel.UseCase.User;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateChatConsentUseCase_Factory implements Factory<UpdateChatConsentUseCase> {
  /**
   * The factory's only state; it is final, so it cannot change after construction.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateChatConsentUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateChatConsentUseCase get() {
    // Runs the provider lookup and the construction on every call, so no use case instance is
    // reused across calls.
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateChatConsentUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateChatConsentUseCase_Factory(userRepositoryProvider);
  }

  public static UpdateChatConsentUseCase newInstance(UserRepository userRepository) {
    return new UpdateChatConsentUseCase(userRepository);
  }
}
