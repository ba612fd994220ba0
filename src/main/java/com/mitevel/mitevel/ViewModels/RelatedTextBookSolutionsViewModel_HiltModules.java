/*
 * Registers RelatedTextBookSolutionsViewModel with Hilt using its fully qualified class name as
 * the key. BindsModule binds the view model into a String-to-ViewModel map under that name.
 * KeyModule adds the same name to a set of strings, and
 * RelatedTextBookSolutionsViewModel_HiltModules_KeyModule_ProvideFactory reads it through
 * KeyModule.provide().
 */
package com.mitevel.mitevel.ViewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RelatedTextBookSolutionsViewModel_HiltModules {
  private RelatedTextBookSolutionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.mitevel.mitevel.ViewModels.RelatedTextBookSolutionsViewModel")
    public abstract ViewModel binds(RelatedTextBookSolutionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.mitevel.mitevel.ViewModels.RelatedTextBookSolutionsViewModel";
    }
  }
}
