/*
 * Dagger factory for SearchRemoteDataSourceImp. It keeps a Provider of SearchServiceKotlin, and
 * each get() takes a service from it and hands it to newInstance, which calls the constructor.
 */
package com.mitevel.mitevel.DataSource.Remote;

import com.mitevel.mitevel.API.Services.SearchServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchRemoteDataSourceImp_Factory implements Factory<SearchRemoteDataSourceImp> {
  private final Provider<SearchServiceKotlin> searchServiceProvider;

  public SearchRemoteDataSourceImp_Factory(Provider<SearchServiceKotlin> searchServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
  }

  /**
   * Each call asks the provider again and builds a new data source from the result.
   */
  @Override
  public SearchRemoteDataSourceImp get() {
    return newInstance(searchServiceProvider.get());
  }

  public static SearchRemoteDataSourceImp_Factory create(
      Provider<SearchServiceKotlin> searchServiceProvider) {
    return new SearchRemoteDataSourceImp_Factory(searchServiceProvider);
  }

  /**
   * Builds the data source from the supplied service without going through the provider.
   */
  public static SearchRemoteDataSourceImp newInstance(SearchServiceKotlin searchService) {
    return new SearchRemoteDataSourceImp(searchService);
  }
}
