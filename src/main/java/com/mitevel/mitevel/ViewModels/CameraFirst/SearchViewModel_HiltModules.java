/*
 * Registers SearchViewModel with Hilt through two Dagger modules that share the view model's fully
 * qualified class name as key. BindsModule puts the view model into a String-to-ViewModel map
 * under that key. KeyModule adds the same string to a set, so editing one literal without the
 * other leaves the map and set keyed differently.
 */
package com.mitevel.mitevel.ViewModels.CameraFirst;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.mitevel.mitevel.ViewModels.CameraFirst.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.mitevel.mitevel.ViewModels.CameraFirst.SearchViewModel";
    }
  }
}
