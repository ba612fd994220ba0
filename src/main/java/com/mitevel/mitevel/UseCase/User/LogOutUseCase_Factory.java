/*
 * Supplies LogOutUseCase objects to Dagger from three providers: a UserRepository, a
 * ConfigurationRepository and an Android Context. None of them is queried until get() runs. Each
 * get() then queries all three and builds a new use case from the results.
 */
package com.mitevel.mitevel.UseCase.User;

import android.content.Context;

import com.mitevel.mitevel.Repositories.ConfigurationRepository;
import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogOutUseCase_Factory implements Factory<LogOutUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Holds a provider for the Android Context rather than a Context itself, so whoever builds this
   * factory decides which Context arrives.
   */
  private final Provider<Context> contextProvider;

  public LogOutUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Context> contextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LogOutUseCase get() {
    // Arguments are evaluated left to right, so the providers are called in this order: user
    // repository, configuration repository, context.
    return newInstance(userRepositoryProvider.get(), configurationRepositoryProvider.get(), contextProvider.get());
  }

  public static LogOutUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Context> contextProvider) {
    return new LogOutUseCase_Factory(userRepositoryProvider, configurationRepositoryProvider, contextProvider);
  }

  public static LogOutUseCase newInstance(UserRepository userRepository,
      ConfigurationRepository configurationRepository, Context context) {
    return new LogOutUseCase(userRepository, configurationRepository, context);
  }
}
