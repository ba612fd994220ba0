package com.mitevel.mitevel.ViewModels.STI;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AnswerFeedbackViewModel_HiltModules {
  private AnswerFeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under a key taken from its class name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AnswerFeedbackViewModel.class)
    public abstract ViewModel binds(AnswerFeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the same key in a second map. The value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AnswerFeedbackViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
