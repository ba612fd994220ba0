/*
 * Supplies SMSVerificationViewModel's fully qualified name as the string form of KeyModule's map
 * key.
 */
package com.mitevel.mitevel.ui.sms;

public final class SMSVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SMSVerificationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mitevel.mitevel.ui.sms.SMSVerificationViewModel";
}
