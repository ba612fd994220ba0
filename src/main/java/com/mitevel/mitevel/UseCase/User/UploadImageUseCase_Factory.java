/*
 * Supplies UploadImageUseCase objects to Dagger, putting off the UserRepository lookup until get()
 * is called rather than doing it at construction.
 */
package com.mitevel.mitevel.UseCase.User;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UploadImageUseCase_Factory implements Factory<UploadImageUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UploadImageUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UploadImageUseCase get() {
    // Each call fetches the repository and builds a new UploadImageUseCase through newInstance,
    // the one place its constructor is used.
    return newInstance(userRepositoryProvider.get());
  }

  public static UploadImageUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new UploadImageUseCase_Factory(userRepositoryProvider);
  }

  public static UploadImageUseCase newInstance(UserRepository userRepository) {
    return new UploadImageUseCase(userRepository);
  }
}
