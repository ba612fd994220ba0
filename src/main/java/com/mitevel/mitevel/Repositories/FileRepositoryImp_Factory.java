/*
 * Dagger factory that builds a FileRepositoryImp from one FileLocalDataSource provider.
 */
package com.mitevel.mitevel.Repositories;

import com.mitevel.mitevel.DataSource.Local.FileLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Stores only the provider, so each get call yields a new repository.
 */
public final class FileRepositoryImp_Factory implements Factory<FileRepositoryImp> {
  private final Provider<FileLocalDataSource> fileLocalDataSourceProvider;

  public FileRepositoryImp_Factory(Provider<FileLocalDataSource> fileLocalDataSourceProvider) {
    this.fileLocalDataSourceProvider = fileLocalDataSourceProvider;
  }

  @Override
  public FileRepositoryImp get() {
    return newInstance(fileLocalDataSourceProvider.get());
  }

  public static FileRepositoryImp_Factory create(
      Provider<FileLocalDataSource> fileLocalDataSourceProvider) {
    return new FileRepositoryImp_Factory(fileLocalDataSourceProvider);
  }

  /**
   * Calls the constructor directly, for use when a FileLocalDataSource is already available.
   */
  public static FileRepositoryImp newInstance(FileLocalDataSource fileLocalDataSource) {
    return new FileRepositoryImp(fileLocalDataSource);
  }
}
