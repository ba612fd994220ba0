/*
 * Puts CourseViewModel into two Dagger multibinding maps under the same lazy class key:
 * BindsModule maps the key to the CourseViewModel binding typed as ViewModel, and KeyModule maps
 * the same key to the constant true.
 */
package com.mitevel.mitevel.ViewModels.course;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CourseViewModel_HiltModules {
  private CourseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CourseViewModel.class)
    public abstract ViewModel binds(CourseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CourseViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
