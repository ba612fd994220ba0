/*
 * Dagger factory for NotificationsRepositoryImp, which takes a NotificationsLocalDataSource and a
 * NotificationsRemoteDataSource. create stores the two providers, get resolves them, and
 * newInstance calls the constructor.
 */
package com.mitevel.mitevel.Repositories;

import com.mitevel.mitevel.DataSource.Local.NotificationsLocalDataSource;
import com.mitevel.mitevel.DataSource.Remote.NotificationsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds no repository between calls, so each get returns a new one; any sharing of the data
 * sources comes from their providers.
 */
public final class NotificationsRepositoryImp_Factory implements Factory<NotificationsRepositoryImp> {
  private final Provider<NotificationsLocalDataSource> notificationsLocalDataSourceProvider;

  private final Provider<NotificationsRemoteDataSource> notificationsRemoteDataSourceProvider;

  public NotificationsRepositoryImp_Factory(
      Provider<NotificationsLocalDataSource> notificationsLocalDataSourceProvider,
      Provider<NotificationsRemoteDataSource> notificationsRemoteDataSourceProvider) {
    this.notificationsLocalDataSourceProvider = notificationsLocalDataSourceProvider;
    this.notificationsRemoteDataSourceProvider = notificationsRemoteDataSourceProvider;
  }

  @Override
  public NotificationsRepositoryImp get() {
    // The local source is read before the remote one, in the order of the constructor parameters;
    // if either provider throws, no repository is built.
    return newInstance(notificationsLocalDataSourceProvider.get(), notificationsRemoteDataSourceProvider.get());
  }

  public static NotificationsRepositoryImp_Factory create(
      Provider<NotificationsLocalDataSource> notificationsLocalDataSourceProvider,
      Provider<NotificationsRemoteDataSource> notificationsRemoteDataSourceProvider) {
    return new NotificationsRepositoryImp_Factory(notificationsLocalDataSourceProvider, notificationsRemoteDataSourceProvider);
  }

  /**
   * Uses the same positional order as get, for building the repository without providers.
   */
  public static NotificationsRepositoryImp newInstance(
      NotificationsLocalDataSource notificationsLocalDataSource,
      NotificationsRemoteDataSource notificationsRemoteDataSource) {
    return new NotificationsRepositoryImp(notificationsLocalDataSource, notificationsRemoteDataSource);
  }
}
