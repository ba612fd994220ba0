/*
 * Supplies SearchViewModel instances to Dagger. The view model takes no constructor arguments, so
 * get() simply delegates to newInstance, and create() hands back one shared factory kept in
 * InstanceHolder.
 */
package com.mitevel.mitevel.ViewModels.CameraFirst;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  @Override
  public SearchViewModel get() {
    return newInstance();
  }

  public static SearchViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchViewModel newInstance() {
    return new SearchViewModel();
  }

  // The JVM initializes this holder, and so the shared factory, on the first call to create().
  private static final class InstanceHolder {
    private static final SearchViewModel_Factory INSTANCE = new SearchViewModel_Factory();
  }
}
