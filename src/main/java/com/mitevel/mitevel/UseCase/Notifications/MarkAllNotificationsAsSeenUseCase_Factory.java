/*
 * Supplies MarkAllNotificationsAsSeenUseCase instances. The stored NotificationsRepository
 * provider is queried once per get call, and the repository it returns goes to newInstance, which
 * calls the use case constructor.
 */
package com.mitevel.mitevel.UseCase.Notifications;

import com.mitevel.mitevel.Repositories.NotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarkAllNotificationsAsSeenUseCase_Factory implements Factory<MarkAllNotificationsAsSeenUseCase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public MarkAllNotificationsAsSeenUseCase_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public MarkAllNotificationsAsSeenUseCase get() {
    // No caching happens here, so two get calls build two separate use case objects, even if the
    // provider hands back the same repository both times.
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static MarkAllNotificationsAsSeenUseCase_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new MarkAllNotificationsAsSeenUseCase_Factory(notificationsRepositoryProvider);
  }

  public static MarkAllNotificationsAsSeenUseCase newInstance(
      NotificationsRepository notificationsRepository) {
    return new MarkAllNotificationsAsSeenUseCase(notificationsRepository);
  }
}
