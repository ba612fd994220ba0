/*
 * Supplies PollForNewNotificationsUseCase instances from a stored NotificationsRepository
 * provider. Create and the constructor only store that provider, and the repository is requested
 * from it inside get.
 */
package com.mitevel.mitevel.UseCase.Notifications;

import com.mitevel.mitevel.Repositories.NotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PollForNewNotificationsUseCase_Factory implements Factory<PollForNewNotificationsUseCase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public PollForNewNotificationsUseCase_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public PollForNewNotificationsUseCase get() {
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static PollForNewNotificationsUseCase_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new PollForNewNotificationsUseCase_Factory(notificationsRepositoryProvider);
  }

  /**
   * Takes the repository as a plain value, so a caller who already has one can build the use case
   * without going through any provider.
   */
  public static PollForNewNotificationsUseCase newInstance(
      NotificationsRepository notificationsRepository) {
    return new PollForNewNotificationsUseCase(notificationsRepository);
  }
}
