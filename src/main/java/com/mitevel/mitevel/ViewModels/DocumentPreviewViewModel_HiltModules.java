package com.mitevel.mitevel.ViewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that register DocumentPreviewViewModel in the ViewModel multibinding maps.
 */
@SuppressWarnings("deprecation")
public final class DocumentPreviewViewModel_HiltModules {
  private DocumentPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts DocumentPreviewViewModel into the ViewModel map under its class key. The method is
     * abstract because the injected parameter is itself the bound value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DocumentPreviewViewModel.class)
    public abstract ViewModel binds(DocumentPreviewViewModel viewModel);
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
    @LazyClassKey(DocumentPreviewViewModel.class)
    public static boolean provide() {
      // We need to provide a value for each key, so provide true/false.
      return true;
    }
  }
}
