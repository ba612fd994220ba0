/*
 * Wraps KeyModule.provide as a shared Boolean Factory. create returns one lazily built instance,
 * and get boxes the true returned by provide.
 */
package com.mitevel.mitevel.ViewModels.QA;

import dagger.internal.Factory;

public final class TutorQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TutorQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TutorQuestionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created when create first touches this class, under the JVM's
   * class-initialization locking.
   */
  private static final class InstanceHolder {
    static final TutorQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutorQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
