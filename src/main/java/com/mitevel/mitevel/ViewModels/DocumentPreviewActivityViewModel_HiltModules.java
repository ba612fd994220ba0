/*
 * Declares two Dagger modules for DocumentPreviewActivityViewModel: BindsModule puts the view
 * model into a ViewModel map under its full class name, and KeyModule adds that same name to a
 * string set.
 */
package com.mitevel.mitevel.ViewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DocumentPreviewActivityViewModel_HiltModules {
  private DocumentPreviewActivityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string KeyModule returns exactly, so both entries refer to the
     * same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.mitevel.mitevel.ViewModels.DocumentPreviewActivityViewModel")
    public abstract ViewModel binds(DocumentPreviewActivityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.mitevel.mitevel.ViewModels.DocumentPreviewActivityViewModel";
    }
  }
}
