package com.mitevel.mitevel.ViewModels;

public final class PaymentViewModel2_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name, or key lookups miss.
   */
  public static String lazyClassKeyName = "com.mitevel.mitevel.ViewModels.PaymentViewModel2";

  static PaymentViewModel2 keepFieldType;
}
