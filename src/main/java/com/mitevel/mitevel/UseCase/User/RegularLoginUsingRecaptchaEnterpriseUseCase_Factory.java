/*
 * Supplies RegularLoginUsingRecaptchaEnterpriseUseCase objects to Dagger. Its single dependency is
 * a UserRepository, taken from the stored provider on each get().
 */
package com.mitevel.mitevel.UseCase.User;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegularLoginUsingRecaptchaEnterpriseUseCase_Factory implements Factory<RegularLoginUsingRecaptchaEnterpriseUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public RegularLoginUsingRecaptchaEnterpriseUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RegularLoginUsingRecaptchaEnterpriseUseCase get() {
    // Each call builds a new use case object, so two results of get() are never the same instance.
    return newInstance(userRepositoryProvider.get());
  }

  public static RegularLoginUsingRecaptchaEnterpriseUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new RegularLoginUsingRecaptchaEnterpriseUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository passed in; get() also ends here after it
   * resolves the provider.
   */
  public static RegularLoginUsingRecaptchaEnterpriseUseCase newInstance(
      UserRepository userRepository) {
    return new RegularLoginUsingRecaptchaEnterpriseUseCase(userRepository);
  }
}
