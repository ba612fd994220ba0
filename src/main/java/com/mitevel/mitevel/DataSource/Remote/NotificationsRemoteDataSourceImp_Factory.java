/*
 * Dagger factory for NotificationsRemoteDataSourceImp. It holds a Provider of NotificationService,
 * and on each get() it takes a service from the provider and hands it to newInstance, which calls
 * the constructor.
 */
package com.mitevel.mitevel.DataSource.Remote;

import com.mitevel.mitevel.API.Services.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationsRemoteDataSourceImp_Factory implements Factory<NotificationsRemoteDataSourceImp> {
  private final Provider<NotificationService> notificationServiceProvider;

  public NotificationsRemoteDataSourceImp_Factory(
      Provider<NotificationService> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  /**
   * Every call creates a new data source and makes a new request to the provider.
   */
  @Override
  public NotificationsRemoteDataSourceImp get() {
    return newInstance(notificationServiceProvider.get());
  }

  /**
   * Wraps the given provider in a newly created factory each time this is called; no instance is
   * shared.
   */
  public static NotificationsRemoteDataSourceImp_Factory create(
      Provider<NotificationService> notificationServiceProvider) {
    return new NotificationsRemoteDataSourceImp_Factory(notificationServiceProvider);
  }

  public static NotificationsRemoteDataSourceImp newInstance(
      NotificationService notificationService) {
    return new NotificationsRemoteDataSourceImp(notificationService);
  }
}
