/*
 * Places TutorQuestionViewModel into two maps keyed by its class. BindsModule's abstract binds
 * maps the key to the ViewModel's own binding. KeyModule's provide maps the same key to true,
 * which the sibling ProvideFactory returns.
 */
package com.mitevel.mitevel.ViewModels.QA;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TutorQuestionViewModel_HiltModules {
  private TutorQuestionViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TutorQuestionViewModel.class)
    public abstract ViewModel binds(TutorQuestionViewModel tutorQuestionViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TutorQuestionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
