/*
 * Holds NotificationsViewModel's fully qualified name as a string, with a static field typed to
 * that class.
 */
package com.mitevel.mitevel.ViewModels.CameraFirst;

public final class NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NotificationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel";
}
