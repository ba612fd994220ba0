package com.mitevel.mitevel.ui.sms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the two modules only. The private constructor prevents instances.
 */
public final class VerifyCodeViewModel_HiltModules {
  private VerifyCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts VerifyCodeViewModel into the ViewModel map, keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VerifyCodeViewModel.class)
    public abstract ViewModel binds(VerifyCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the key in a second map, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VerifyCodeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
