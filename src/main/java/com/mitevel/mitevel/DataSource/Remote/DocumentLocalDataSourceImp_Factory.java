/*
 * Dagger factory for DocumentLocalDataSourceImp, which is built with no arguments; get() and
 * newInstance() return a new object each time.
 */
package com.mitevel.mitevel.DataSource.Remote;

import dagger.internal.Factory;

public final class DocumentLocalDataSourceImp_Factory implements Factory<DocumentLocalDataSourceImp> {
  @Override
  public DocumentLocalDataSourceImp get() {
    return newInstance();
  }

  public static DocumentLocalDataSourceImp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentLocalDataSourceImp newInstance() {
    return new DocumentLocalDataSourceImp();
  }

  /**
   * The one shared factory lives in this holder, so it is built lazily when create() first reads
   * it.
   */
  private static final class InstanceHolder {
    static final DocumentLocalDataSourceImp_Factory INSTANCE = new DocumentLocalDataSourceImp_Factory();
  }
}
