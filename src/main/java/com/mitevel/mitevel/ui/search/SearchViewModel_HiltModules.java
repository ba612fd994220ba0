/*
 * Two Dagger modules register SearchViewModel in Hilt's view-model maps under the same lazy class
 * key. BindsModule maps the key to the injected instance as a ViewModel, and KeyModule maps the
 * same key to true.
 */
package com.mitevel.mitevel.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchViewModel.class)
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SearchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
