/*
 * Supplies GetUserReceivedNotificationsFromServerUseCase instances by holding a
 * NotificationsRepository provider. On each get it fetches a repository from that provider and
 * passes it to newInstance, so no repository is requested until a use case is.
 */
package com.mitevel.mitevel.UseCase.Notifications;

import com.mitevel.mitevel.Repositories.NotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetUserReceivedNotificationsFromServerUseCase_Factory implements Factory<GetUserReceivedNotificationsFromServerUseCase> {
  /**
   * Final and set only by the constructor; it is read on every get call and never replaced.
   */
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public GetUserReceivedNotificationsFromServerUseCase_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public GetUserReceivedNotificationsFromServerUseCase get() {
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static GetUserReceivedNotificationsFromServerUseCase_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    // Has the same effect as calling the constructor, as a static entry point that takes the
    // provider and does no lookup yet.
    return new GetUserReceivedNotificationsFromServerUseCase_Factory(notificationsRepositoryProvider);
  }

  public static GetUserReceivedNotificationsFromServerUseCase newInstance(
      NotificationsRepository notificationsRepository) {
    return new GetUserReceivedNotificationsFromServerUseCase(notificationsRepository);
  }
}
