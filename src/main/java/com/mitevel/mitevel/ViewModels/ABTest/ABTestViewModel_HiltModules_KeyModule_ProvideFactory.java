/*
 * Exposes KeyModule's marker value as a Dagger Factory. One instance is shared, since it holds no
 * state.
 */
package com.mitevel.mitevel.ViewModels.ABTest;

import dagger.internal.Factory;

public final class ABTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ABTestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ABTestViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class is initialized only on the first create(), and JVM class initialization
   * makes that single instance safe across threads.
   */
  private static final class InstanceHolder {
    static final ABTestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ABTestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
