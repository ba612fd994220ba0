/*
 * Exposes RelatedTextBookSolutionsViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of
 * String, with one shared factory created lazily through InstanceHolder.
 */
package com.mitevel.mitevel.ViewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RelatedTextBookSolutionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RelatedTextBookSolutionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null;
    // the constant name returned there always passes.
    return Preconditions.checkNotNullFromProvides(RelatedTextBookSolutionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RelatedTextBookSolutionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RelatedTextBookSolutionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
