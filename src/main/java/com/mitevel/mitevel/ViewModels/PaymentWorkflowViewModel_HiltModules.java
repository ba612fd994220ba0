package com.mitevel.mitevel.ViewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Groups the modules that register PaymentWorkflowViewModel under its class key. The private constructor
 * blocks instantiation.
 */
public final class PaymentWorkflowViewModel_HiltModules {
  private PaymentWorkflowViewModel_HiltModules() {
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
    @LazyClassKey(PaymentWorkflowViewModel.class)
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
    @LazyClassKey(PaymentWorkflowViewModel.class)
    public abstract ViewModel binds(PaymentWorkflowViewModel vm);
  }
}
