/*
 * Key data for KeyModule's provide entry: HomeViewModel's qualified name and a typed field.
 */
package com.mitevel.mitevel.ViewModels.Home;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mitevel.mitevel.ViewModels.Home.HomeViewModel";
}
