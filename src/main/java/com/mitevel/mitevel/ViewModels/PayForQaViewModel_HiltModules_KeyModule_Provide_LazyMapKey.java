package com.mitevel.mitevel.ViewModels;

/**
 * The lazy class key for one value in the @IntoMap
 */
public final class PayForQaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A fully qualified class name key for the @IntoMap.
   */
  public static String lazyClassKeyName = "com.mitevel.mitevel.ViewModels.PayForQaViewModel";

  /**
   * Type reference for the view model class.
   */
  static PayForQaViewModel keepFieldType;
}
