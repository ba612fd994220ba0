/*
 * Supplies SMSVerificationViewModel's fully qualified name as the string form of BindsModule's map
 * key.
 */
package com.mitevel.mitevel.ui.sms;

public final class SMSVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SMSVerificationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mitevel.mitevel.ui.sms.SMSVerificationViewModel";
}
