/*
 * Wraps QAInfoViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>, so get() always
 * yields true. create() hands out a single shared instance.
 */
package com.mitevel.mitevel.ViewModels.STI;

import dagger.internal.Factory;

public final class QAInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QAInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QAInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first create() call; JVM class initialization builds INSTANCE exactly once,
   * even under concurrent calls.
   */
  private static final class InstanceHolder {
    static final QAInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QAInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
