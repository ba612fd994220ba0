/*
 * Dagger factory for LibraryRepositoryImp, combining a LibraryRemoteDataSource with a
 * SavedContentMapper; get resolves both and passes them to newInstance.
 */
package com.mitevel.mitevel.Repositories;

import com.mitevel.mitevel.DataSource.Remote.LibraryRemoteDataSource;
import com.mitevel.mitevel.Mapper.SavedContentMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Caches nothing, so each get returns a new repository holding whatever instances the two
 * providers supply at that moment.
 */
public final class LibraryRepositoryImp_Factory implements Factory<LibraryRepositoryImp> {
  private final Provider<LibraryRemoteDataSource> libraryRemoteDataSourceProvider;

  private final Provider<SavedContentMapper> savedContentMapperProvider;

  public LibraryRepositoryImp_Factory(
      Provider<LibraryRemoteDataSource> libraryRemoteDataSourceProvider,
      Provider<SavedContentMapper> savedContentMapperProvider) {
    this.libraryRemoteDataSourceProvider = libraryRemoteDataSourceProvider;
    this.savedContentMapperProvider = savedContentMapperProvider;
  }

  @Override
  public LibraryRepositoryImp get() {
    // The data source comes first and the mapper second, matching the constructor's parameters.
    return newInstance(libraryRemoteDataSourceProvider.get(), savedContentMapperProvider.get());
  }

  public static LibraryRepositoryImp_Factory create(
      Provider<LibraryRemoteDataSource> libraryRemoteDataSourceProvider,
      Provider<SavedContentMapper> savedContentMapperProvider) {
    return new LibraryRepositoryImp_Factory(libraryRemoteDataSourceProvider, savedContentMapperProvider);
  }

  public static LibraryRepositoryImp newInstance(
      LibraryRemoteDataSource libraryRemoteDataSource, SavedContentMapper savedContentMapper) {
    return new LibraryRepositoryImp(libraryRemoteDataSource, savedContentMapper);
  }
}
