/*
 * Creates DocumentActivityViewModel, which takes no dependencies, so create() shares one stateless
 * factory while each get() still returns a new view model.
 */
package com.mitevel.mitevel.ViewModels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentActivityViewModel_Factory implements Factory<DocumentActivityViewModel> {
  @Override
  public DocumentActivityViewModel get() {
    return newInstance();
  }

  public static DocumentActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentActivityViewModel newInstance() {
    return new DocumentActivityViewModel();
  }

  // The JVM initializes this holder once, on first use of create(), even if several threads call
  // it at the same time.
  private static final class InstanceHolder {
    static final DocumentActivityViewModel_Factory INSTANCE = new DocumentActivityViewModel_Factory();
  }
}
