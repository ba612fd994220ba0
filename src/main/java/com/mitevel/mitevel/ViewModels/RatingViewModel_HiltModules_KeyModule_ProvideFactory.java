/*
 * Exposes the constant true from RatingViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory<Boolean>. It holds no state, and create() always returns the same instance.
 */
package com.mitevel.mitevel.ViewModels;

import dagger.internal.Factory;

public final class RatingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RatingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RatingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE only when create() first loads this holder, and class initialization
   * guarantees it happens once.
   */
  private static final class InstanceHolder {
    static final RatingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RatingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
