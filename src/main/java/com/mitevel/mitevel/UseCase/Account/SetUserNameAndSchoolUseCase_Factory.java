/*
 * Builds SetUserNameAndSchoolUseCase for Dagger from a single LoginRepository dependency, fetched
 * from the stored provider each time get() runs and passed to the constructor by newInstance.
 */
package com.mitevel.mitevel.UseCase.Account;

import com.mitevel.mitevel.Repositories.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetUserNameAndSchoolUseCase_Factory implements Factory<SetUserNameAndSchoolUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public SetUserNameAndSchoolUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public SetUserNameAndSchoolUseCase get() {
    // If the provider throws here, get() throws too, since nothing catches the exception.
    return newInstance(loginRepositoryProvider.get());
  }

  public static SetUserNameAndSchoolUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new SetUserNameAndSchoolUseCase_Factory(loginRepositoryProvider);
  }

  public static SetUserNameAndSchoolUseCase newInstance(LoginRepository loginRepository) {
    return new SetUserNameAndSchoolUseCase(loginRepository);
  }
}
