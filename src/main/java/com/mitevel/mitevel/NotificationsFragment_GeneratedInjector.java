package com.mitevel.mitevel;

/**
 * Hilt component method that injects dependencies into this fragment.
 */
public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
