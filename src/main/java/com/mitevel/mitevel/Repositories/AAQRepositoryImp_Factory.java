/*
 * Builds AAQRepositoryImp objects for Dagger from six providers: two search dependencies, two
 * MathPix dependencies, a Symbolab service and a QA service. create stores the providers in a
 * factory. Each call to get pulls one value from every provider and passes them to newInstance,
 * which calls the constructor. newInstance can also be called directly when the dependencies are
 * already at hand.
 */
package com.mitevel.mitevel.Repositories;

import com.mitevel.mitevel.API.Services.MathPixServiceKotlin;
import com.mitevel.mitevel.API.Services.QAServiceKotlin;
import com.mitevel.mitevel.API.Services.SearchServiceKotlin;
import com.mitevel.mitevel.API.Services.SymbolabServiceKotlin;
import com.mitevel.mitevel.DataSource.Remote.MathPixRemoteDataSource;
import com.mitevel.mitevel.DataSource.Remote.SearchRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds no state beyond the six providers and caches nothing, so each get call builds a new
 * repository; whether the dependencies themselves are shared is decided by the providers passed
 * in.
 */
public final class AAQRepositoryImp_Factory implements Factory<AAQRepositoryImp> {
  private final Provider<SearchServiceKotlin> searchServiceProvider;

  private final Provider<SearchRemoteDataSource> searchRemoteDataSourceProvider;

  private final Provider<MathPixServiceKotlin> mathPixServiceProvider;

  private final Provider<MathPixRemoteDataSource> mathPixRemoteDataSourceProvider;

  private final Provider<SymbolabServiceKotlin> symbolabServiceProvider;

  private final Provider<QAServiceKotlin> qaServiceProvider;

  public AAQRepositoryImp_Factory(Provider<SearchServiceKotlin> searchServiceProvider,
      Provider<SearchRemoteDataSource> searchRemoteDataSourceProvider,
      Provider<MathPixServiceKotlin> mathPixServiceProvider,
      Provider<MathPixRemoteDataSource> mathPixRemoteDataSourceProvider,
      Provider<SymbolabServiceKotlin> symbolabServiceProvider,
      Provider<QAServiceKotlin> qaServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.searchRemoteDataSourceProvider = searchRemoteDataSourceProvider;
    this.mathPixServiceProvider = mathPixServiceProvider;
    this.mathPixRemoteDataSourceProvider = mathPixRemoteDataSourceProvider;
    this.symbolabServiceProvider = symbolabServiceProvider;
    this.qaServiceProvider = qaServiceProvider;
  }

  @Override
  public AAQRepositoryImp get() {
    // Providers are read in the same order as the constructor parameters, search service first and
    // QA service last; each provider's get runs once per call, and an exception from any of them
    // stops construction.
    return newInstance(searchServiceProvider.get(), searchRemoteDataSourceProvider.get(), mathPixServiceProvider.get(), mathPixRemoteDataSourceProvider.get(), symbolabServiceProvider.get(), qaServiceProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no dependency is resolved until get is
   * called.
   */
  public static AAQRepositoryImp_Factory create(
      Provider<SearchServiceKotlin> searchServiceProvider,
      Provider<SearchRemoteDataSource> searchRemoteDataSourceProvider,
      Provider<MathPixServiceKotlin> mathPixServiceProvider,
      Provider<MathPixRemoteDataSource> mathPixRemoteDataSourceProvider,
      Provider<SymbolabServiceKotlin> symbolabServiceProvider,
      Provider<QAServiceKotlin> qaServiceProvider) {
    return new AAQRepositoryImp_Factory(searchServiceProvider, searchRemoteDataSourceProvider, mathPixServiceProvider, mathPixRemoteDataSourceProvider, symbolabServiceProvider, qaServiceProvider);
  }

  /**
   * Values are passed positionally, so the argument order must match the AAQRepositoryImp
   * constructor.
   */
  public static AAQRepositoryImp newInstance(SearchServiceKotlin searchService,
      SearchRemoteDataSource searchRemoteDataSource, MathPixServiceKotlin mathPixService,
      MathPixRemoteDataSource mathPixRemoteDataSource, SymbolabServiceKotlin symbolabService,
      QAServiceKotlin qaService) {
    return new AAQRepositoryImp(searchService, searchRemoteDataSource, mathPixService, mathPixRemoteDataSource, symbolabService, qaService);
  }
}
