/*
 * Wraps KeyModule's marker as a Dagger Factory. get() boxes the primitive true into a Boolean.
 */
package com.mitevel.mitevel.ViewModels;

import dagger.internal.Factory;

public final class TagQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TagQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TagQuestionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The lazily loaded holder creates the single shared instance once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final TagQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TagQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
