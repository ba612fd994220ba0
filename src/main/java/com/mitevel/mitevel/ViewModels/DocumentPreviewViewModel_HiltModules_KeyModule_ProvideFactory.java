/*
 * Provides the Boolean value stored under the DocumentPreviewViewModel key in the KeyModule map:
 * get() boxes the true from DocumentPreviewViewModel_HiltModules.KeyModule.provide(), and create()
 * returns one shared, stateless instance.
 */
package com.mitevel.mitevel.ViewModels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DocumentPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DocumentPreviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DocumentPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
