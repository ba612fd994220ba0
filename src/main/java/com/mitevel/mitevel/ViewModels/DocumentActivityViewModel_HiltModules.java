package com.mitevel.mitevel.ViewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that register DocumentActivityViewModel in the ViewModel multibinding maps.
 */
@SuppressWarnings("deprecation")
public final class DocumentActivityViewModel_HiltModules {
  private DocumentActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts DocumentActivityViewModel into the ViewModel map under its class key. The method is
     * abstract because the injected parameter is itself the bound value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DocumentActivityViewModel.class)
    public abstract ViewModel binds(DocumentActivityViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the same class key in a Boolean map, where only the key's presence matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DocumentActivityViewModel.class)
    public static boolean provide() {
      // We need to provide a value for each key, so provide true/false.
      return true;
    }
  }
}
