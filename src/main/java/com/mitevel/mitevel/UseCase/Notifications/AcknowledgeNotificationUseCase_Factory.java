/*
 * Supplies AcknowledgeNotificationUseCase instances on request. The constructor or create keeps a
 * provider of NotificationsRepository, and each get call pulls a repository from it and hands that
 * to newInstance.
 */
package com.mitevel.mitevel.UseCase.Notifications;

import com.mitevel.mitevel.Repositories.NotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AcknowledgeNotificationUseCase_Factory implements Factory<AcknowledgeNotificationUseCase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public AcknowledgeNotificationUseCase_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public AcknowledgeNotificationUseCase get() {
    // Runs the provider lookup at call time, so every call yields a new use case object built
    // around whatever repository the provider returns at that moment.
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static AcknowledgeNotificationUseCase_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new AcknowledgeNotificationUseCase_Factory(notificationsRepositoryProvider);
  }

  public static AcknowledgeNotificationUseCase newInstance(
      NotificationsRepository notificationsRepository) {
    return new AcknowledgeNotificationUseCase(notificationsRepository);
  }
}
