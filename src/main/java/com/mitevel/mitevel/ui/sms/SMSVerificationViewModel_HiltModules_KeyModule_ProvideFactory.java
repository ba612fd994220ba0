/*
 * Stateless Dagger factory for KeyModule's boolean entry. create returns one shared instance,
 * built the first time the holder class is initialised, and get and provide both return
 * KeyModule.provide(), which is always true.
 */
package com.mitevel.mitevel.ui.sms;

import dagger.internal.Factory;

public final class SMSVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SMSVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SMSVerificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SMSVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SMSVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
