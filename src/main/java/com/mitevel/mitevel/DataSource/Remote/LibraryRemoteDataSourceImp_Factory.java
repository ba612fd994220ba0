/*
 * Dagger factory for LibraryRemoteDataSourceImp. It keeps a Provider of LibraryServiceKotlin, and
 * get() asks that provider for a service and hands it to newInstance to construct a new data
 * source.
 */
package com.mitevel.mitevel.DataSource.Remote;

import com.mitevel.mitevel.API.Services.LibraryServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LibraryRemoteDataSourceImp_Factory implements Factory<LibraryRemoteDataSourceImp> {
  private final Provider<LibraryServiceKotlin> libraryServiceKotlinProvider;

  public LibraryRemoteDataSourceImp_Factory(
      Provider<LibraryServiceKotlin> libraryServiceKotlinProvider) {
    this.libraryServiceKotlinProvider = libraryServiceKotlinProvider;
  }

  /**
   * Each invocation yields a fresh data source and a fresh request to the provider.
   */
  @Override
  public LibraryRemoteDataSourceImp get() {
    return newInstance(libraryServiceKotlinProvider.get());
  }

  /**
   * Unlike the no-argument factories, this returns a new factory on every call rather than a
   * shared one.
   */
  public static LibraryRemoteDataSourceImp_Factory create(
      Provider<LibraryServiceKotlin> libraryServiceKotlinProvider) {
    return new LibraryRemoteDataSourceImp_Factory(libraryServiceKotlinProvider);
  }

  public static LibraryRemoteDataSourceImp newInstance(LibraryServiceKotlin libraryServiceKotlin) {
    return new LibraryRemoteDataSourceImp(libraryServiceKotlin);
  }
}
