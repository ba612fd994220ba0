/*
 * Exposes KeyModule.provide() as a Factory of Boolean. get() boxes the true result. create()
 * always returns the one instance held by a nested class that is initialized on first use.
 */
package com.mitevel.mitevel.ViewModels;

import dagger.internal.Factory;

public final class QALandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QALandingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QALandingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final QALandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QALandingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
