package com.mitevel.mitevel.ViewModels.Library;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DashboardLibraryViewModel_HiltModules {
  private DashboardLibraryViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts DashboardLibraryViewModel into the ViewModel map under its class key, with no provider method of
     * its own.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DashboardLibraryViewModel.class)
    public abstract ViewModel binds(DashboardLibraryViewModel libraryViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds an entry under the same class key; the value is always true and only marks the class as
     * present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DashboardLibraryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
