/*
 * Exposes KeyModule.provide() as a Dagger factory for the view model's key string; create()
 * returns one shared instance from a lazily loaded holder, and get() and provide() both yield that
 * key.
 */
package com.mitevel.mitevel.ViewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentPreviewActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DocumentPreviewActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DocumentPreviewActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DocumentPreviewActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentPreviewActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
