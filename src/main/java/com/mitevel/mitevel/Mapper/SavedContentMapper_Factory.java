/*
 * Supplies SavedContentMapper objects through one shared factory: create always returns the same
 * lazily initialized holder instance, while each get call builds a fresh mapper through
 * newInstance.
 */
package com.mitevel.mitevel.Mapper;

import dagger.internal.Factory;

public final class SavedContentMapper_Factory implements Factory<SavedContentMapper> {
  @Override
  public SavedContentMapper get() {
    return newInstance();
  }

  public static SavedContentMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavedContentMapper newInstance() {
    return new SavedContentMapper();
  }

  private static final class InstanceHolder {
    static final SavedContentMapper_Factory INSTANCE = new SavedContentMapper_Factory();
  }
}
