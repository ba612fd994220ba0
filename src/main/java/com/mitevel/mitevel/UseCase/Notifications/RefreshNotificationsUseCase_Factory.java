/*
 * Supplies RefreshNotificationsUseCase instances. Get asks the kept NotificationsRepository
 * provider for a repository at the moment of the call and builds a new use case around it through
 * newInstance.
 */
package com.mitevel.mitevel.UseCase.Notifications;

import com.mitevel.mitevel.Repositories.NotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefreshNotificationsUseCase_Factory implements Factory<RefreshNotificationsUseCase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public RefreshNotificationsUseCase_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public RefreshNotificationsUseCase get() {
    return newInstance(notificationsRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor with the same result; it stores the provider and
   * performs no lookup yet.
   */
  public static RefreshNotificationsUseCase_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new RefreshNotificationsUseCase_Factory(notificationsRepositoryProvider);
  }

  public static RefreshNotificationsUseCase newInstance(
      NotificationsRepository notificationsRepository) {
    return new RefreshNotificationsUseCase(notificationsRepository);
  }
}
