package com.mitevel.mitevel.ViewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PayForQaViewModel_HiltModules {
  private PayForQaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds PayForQaViewModel to the ViewModel map under its class key, so a lookup by that
     * class returns it typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PayForQaViewModel.class)
    public abstract ViewModel binds(PayForQaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the same class key in a Boolean map. The value is always true; only the key's
     * presence matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PayForQaViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
