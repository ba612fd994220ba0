package com.mitevel.mitevel.ViewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that register ConfigurationViewModel in the ViewModel multibinding maps.
 */
@SuppressWarnings("deprecation")
public final class ConfigurationViewModel_HiltModules {
  private ConfigurationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts ConfigurationViewModel into the ViewModel map under its class key. The method is
     * abstract because the injected parameter is itself the bound value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConfigurationViewModel.class)
    public abstract ViewModel binds(ConfigurationViewModel viewModel);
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
    @LazyClassKey(ConfigurationViewModel.class)
    public static boolean provide() {
      // We need to provide a value for each key, so provide true/false.
      return true;
    }
  }
}
