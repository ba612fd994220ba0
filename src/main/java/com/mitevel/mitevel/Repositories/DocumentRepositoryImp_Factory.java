/*
 * Dagger factory for DocumentRepositoryImp, which needs a DocumentRemoteDataSource and a
 * DocumentLocalDataSource; get reads both providers and builds the repository through newInstance.
 */
package com.mitevel.mitevel.Repositories;

import com.mitevel.mitevel.DataSource.Remote.DocumentLocalDataSource;
import com.mitevel.mitevel.DataSource.Remote.DocumentRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Caches nothing; every get produces a new repository, while any sharing of the two data sources
 * is decided by their providers.
 */
public final class DocumentRepositoryImp_Factory implements Factory<DocumentRepositoryImp> {
  private final Provider<DocumentRemoteDataSource> documentRemoteDataSourceProvider;

  private final Provider<DocumentLocalDataSource> documentLocalDataSourceProvider;

  public DocumentRepositoryImp_Factory(
      Provider<DocumentRemoteDataSource> documentRemoteDataSourceProvider,
      Provider<DocumentLocalDataSource> documentLocalDataSourceProvider) {
    this.documentRemoteDataSourceProvider = documentRemoteDataSourceProvider;
    this.documentLocalDataSourceProvider = documentLocalDataSourceProvider;
  }

  @Override
  public DocumentRepositoryImp get() {
    // The remote source is resolved before the local one, the same order the constructor expects.
    return newInstance(documentRemoteDataSourceProvider.get(), documentLocalDataSourceProvider.get());
  }

  public static DocumentRepositoryImp_Factory create(
      Provider<DocumentRemoteDataSource> documentRemoteDataSourceProvider,
      Provider<DocumentLocalDataSource> documentLocalDataSourceProvider) {
    return new DocumentRepositoryImp_Factory(documentRemoteDataSourceProvider, documentLocalDataSourceProvider);
  }

  /**
   * Direct construction path with the same positional order as get: remote first, local second.
   */
  public static DocumentRepositoryImp newInstance(
      DocumentRemoteDataSource documentRemoteDataSource,
      DocumentLocalDataSource documentLocalDataSource) {
    return new DocumentRepositoryImp(documentRemoteDataSource, documentLocalDataSource);
  }
}
