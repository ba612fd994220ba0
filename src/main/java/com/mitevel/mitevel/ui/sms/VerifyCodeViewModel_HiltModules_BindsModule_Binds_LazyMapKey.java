package com.mitevel.mitevel.ui.sms;

public final class VerifyCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VerifyCodeViewModel keepFieldType;

  /**
   * This must equal VerifyCodeViewModel's full class name, so update it on a rename or move.
   */
  public static String lazyClassKeyName = "com.mitevel.mitevel.ui.sms.VerifyCodeViewModel";
}
