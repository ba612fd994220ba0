/*
 * Dagger factory for FileLocalDataSourceImp. It holds a Provider of the application Context, and
 * get() pulls a Context from it and passes it to newInstance to construct the data source.
 */
package com.mitevel.mitevel.DataSource.Local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FileLocalDataSourceImp_Factory implements Factory<FileLocalDataSourceImp> {
  private final Provider<Context> applicationContextProvider;

  public FileLocalDataSourceImp_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Every call makes a new data source and asks the provider for a Context again.
   */
  @Override
  public FileLocalDataSourceImp get() {
    return newInstance(applicationContextProvider.get());
  }

  /**
   * Returns a new factory on each call; it is not shared like the no-argument factories.
   */
  public static FileLocalDataSourceImp_Factory create(Provider<Context> applicationContextProvider) {
    return new FileLocalDataSourceImp_Factory(applicationContextProvider);
  }

  public static FileLocalDataSourceImp newInstance(Context applicationContext) {
    return new FileLocalDataSourceImp(applicationContext);
  }
}
