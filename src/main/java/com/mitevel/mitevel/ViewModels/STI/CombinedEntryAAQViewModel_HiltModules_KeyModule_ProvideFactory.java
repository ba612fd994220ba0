/*
 * Exposes KeyModule's constant true as a Factory<Boolean>: get() and the static provide() both
 * delegate to KeyModule.provide(). create() returns one shared instance.
 */
package com.mitevel.mitevel.ViewModels.STI;

import dagger.internal.Factory;

public final class CombinedEntryAAQViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CombinedEntryAAQViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CombinedEntryAAQViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create() call, and JVM class initialization builds
   * INSTANCE once, even across threads.
   */
  private static final class InstanceHolder {
    static final CombinedEntryAAQViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CombinedEntryAAQViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
