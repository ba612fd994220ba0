/*
 * Dagger factory for ConfigurationLocalDataSourceImp. It keeps a Provider of TemporaryAppData, and
 * on each get() it takes a value from that provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.mitevel.mitevel.DataSource.Local;

import com.mitevel.mitevel.Persistence.TemporaryAppData;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigurationLocalDataSourceImp_Factory implements Factory<ConfigurationLocalDataSourceImp> {
  private final Provider<TemporaryAppData> temporaryAppDataProvider;

  public ConfigurationLocalDataSourceImp_Factory(Provider<TemporaryAppData> temporaryAppDataProvider) {
    this.temporaryAppDataProvider = temporaryAppDataProvider;
  }

  /**
   * The provider is asked again on every call, so each new instance gets whatever the provider
   * hands out at that moment.
   */
  @Override
  public ConfigurationLocalDataSourceImp get() {
    return newInstance(temporaryAppDataProvider.get());
  }

  public static ConfigurationLocalDataSourceImp_Factory create(Provider<TemporaryAppData> temporaryAppDataProvider) {
    return new ConfigurationLocalDataSourceImp_Factory(temporaryAppDataProvider);
  }

  /**
   * Takes the dependency directly, without going through the provider.
   */
  public static ConfigurationLocalDataSourceImp newInstance(TemporaryAppData temporaryAppData) {
    return new ConfigurationLocalDataSourceImp(temporaryAppData);
  }
}
