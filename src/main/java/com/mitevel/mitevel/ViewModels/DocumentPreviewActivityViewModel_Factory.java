/*
 * Supplies DocumentPreviewActivityViewModel instances to Dagger: create() hands out one shared
 * factory held in a lazily loaded holder class, and every get() call builds a new view model
 * through newInstance().
 */
package com.mitevel.mitevel.ViewModels;

import dagger.internal.Factory;

public final class DocumentPreviewActivityViewModel_Factory implements Factory<DocumentPreviewActivityViewModel> {
  @Override
  public DocumentPreviewActivityViewModel get() {
    return newInstance();
  }

  public static DocumentPreviewActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentPreviewActivityViewModel newInstance() {
    return new DocumentPreviewActivityViewModel();
  }

  private static final class InstanceHolder {
    private static final DocumentPreviewActivityViewModel_Factory INSTANCE = new DocumentPreviewActivityViewModel_Factory();
  }
}
