/*
 * Dagger factory that makes a ConfigurationRepositoryImp from a single
 * ConfigurationLocalDataSource provider, calling the constructor through newInstance.
 */
package com.mitevel.mitevel.Repositories;

import com.mitevel.mitevel.DataSource.Local.ConfigurationLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Stores only the provider; each get builds a new repository.
 */
public final class ConfigurationRepositoryImp_Factory implements Factory<ConfigurationRepositoryImp> {
  private final Provider<ConfigurationLocalDataSource> configurationLocalDataSourceProvider;

  public ConfigurationRepositoryImp_Factory(
      Provider<ConfigurationLocalDataSource> configurationLocalDataSourceProvider) {
    this.configurationLocalDataSourceProvider = configurationLocalDataSourceProvider;
  }

  @Override
  public ConfigurationRepositoryImp get() {
    // Resolves the data source on every call, so whether repositories share one data source
    // depends on how the provider is bound.
    return newInstance(configurationLocalDataSourceProvider.get());
  }

  public static ConfigurationRepositoryImp_Factory create(
      Provider<ConfigurationLocalDataSource> configurationLocalDataSourceProvider) {
    return new ConfigurationRepositoryImp_Factory(configurationLocalDataSourceProvider);
  }

  public static ConfigurationRepositoryImp newInstance(
      ConfigurationLocalDataSource configurationLocalDataSource) {
    return new ConfigurationRepositoryImp(configurationLocalDataSource);
  }
}
