/*
 * Exposes KeyModule.provide() as a Factory of Boolean. get() boxes the true result. create()
 * returns one shared instance, held in a nested class that the JVM initializes on first use.
 */
package com.mitevel.mitevel.ViewModels;

import dagger.internal.Factory;

public final class LoginConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginConfigurationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginConfigurationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LoginConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
