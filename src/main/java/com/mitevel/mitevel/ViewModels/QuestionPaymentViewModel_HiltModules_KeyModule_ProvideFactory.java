/*
 * Wraps the constant true from QuestionPaymentViewModel_HiltModules.KeyModule.provide() in a
 * stateless Dagger Factory<Boolean>, so the graph can register QuestionPaymentViewModel as a key.
 * Every create() call returns one shared instance.
 */
package com.mitevel.mitevel.ViewModels;

import dagger.internal.Factory;

public final class QuestionPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuestionPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuestionPaymentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initializes this class only when create() first touches it, so INSTANCE
   * is built lazily and exactly once, even across threads.
   */
  private static final class InstanceHolder {
    static final QuestionPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
