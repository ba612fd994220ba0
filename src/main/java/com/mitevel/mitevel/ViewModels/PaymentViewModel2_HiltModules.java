package com.mitevel.mitevel.ViewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Groups the modules that register PaymentViewModel2 under its class key. The private constructor
 * blocks instantiation.
 */
public final class PaymentViewModel2_HiltModules {
  private PaymentViewModel2_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts true under the class key, so the key set lists this view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PaymentViewModel2.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the same class key to the injected instance, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PaymentViewModel2.class)
    public abstract ViewModel binds(PaymentViewModel2 vm);
  }
}
