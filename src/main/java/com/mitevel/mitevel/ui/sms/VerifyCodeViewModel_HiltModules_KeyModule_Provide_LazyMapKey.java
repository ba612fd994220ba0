/*
 * Holds the class name that KeyModule's lazy map key refers to.
 */
package com.mitevel.mitevel.ui.sms;

public final class VerifyCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VerifyCodeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mitevel.mitevel.ui.sms.VerifyCodeViewModel";
}
