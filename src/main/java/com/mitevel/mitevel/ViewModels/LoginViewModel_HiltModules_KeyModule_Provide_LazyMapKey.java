package com.mitevel.mitevel.ViewModels;

/**
 * Must equal the view model's fully qualified class name, or key lookups miss.
 */
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mitevel.mitevel.ViewModels.LoginViewModel";

  static LoginViewModel keepFieldType;
}
