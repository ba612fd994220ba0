package com.mitevel.mitevel.ViewModels.Library;

public final class DashboardLibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DashboardLibraryViewModel keepFieldType;

  /**
   * This string must equal the class's full name; keepFieldType keeps the type referenced.
   */
  public static String lazyClassKeyName = "com.mitevel.mitevel.ViewModels.Library.DashboardLibraryViewModel";
}
