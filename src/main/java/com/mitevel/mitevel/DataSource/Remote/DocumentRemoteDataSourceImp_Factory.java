/*
 * Dagger factory for DocumentRemoteDataSourceImp. A Provider of DocumentServiceKotlin is stored at
 * construction, and get() takes a service from it and passes it to newInstance, which calls the
 * constructor.
 */
package com.mitevel.mitevel.DataSource.Remote;

import com.mitevel.mitevel.API.Services.DocumentServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DocumentRemoteDataSourceImp_Factory implements Factory<DocumentRemoteDataSourceImp> {
  private final Provider<DocumentServiceKotlin> documentServiceProvider;

  public DocumentRemoteDataSourceImp_Factory(
      Provider<DocumentServiceKotlin> documentServiceProvider) {
    this.documentServiceProvider = documentServiceProvider;
  }

  /**
   * The provider is called again for every new data source.
   */
  @Override
  public DocumentRemoteDataSourceImp get() {
    return newInstance(documentServiceProvider.get());
  }

  public static DocumentRemoteDataSourceImp_Factory create(
      Provider<DocumentServiceKotlin> documentServiceProvider) {
    return new DocumentRemoteDataSourceImp_Factory(documentServiceProvider);
  }

  /**
   * Builds the data source straight from a given service, with no provider involved.
   */
  public static DocumentRemoteDataSourceImp newInstance(DocumentServiceKotlin documentService) {
    return new DocumentRemoteDataSourceImp(documentService);
  }
}
