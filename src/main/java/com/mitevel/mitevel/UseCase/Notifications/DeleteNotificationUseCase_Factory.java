/*
 * Supplies DeleteNotificationUseCase instances. A NotificationsRepository provider is stored once
 * at construction and consulted again on each get, which forwards the result to newInstance.
 */
package com.mitevel.mitevel.UseCase.Notifications;

import com.mitevel.mitevel.Repositories.NotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteNotificationUseCase_Factory implements Factory<DeleteNotificationUseCase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public DeleteNotificationUseCase_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public DeleteNotificationUseCase get() {
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static DeleteNotificationUseCase_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new DeleteNotificationUseCase_Factory(notificationsRepositoryProvider);
  }

  /**
   * Constructs the use case straight from a repository already in hand and skips the provider; get
   * routes through here, so both paths build it the same way.
   */
  public static DeleteNotificationUseCase newInstance(
      NotificationsRepository notificationsRepository) {
    return new DeleteNotificationUseCase(notificationsRepository);
  }
}
