/*
 * Provides a DocumentService. get() fetches a Retrofit from the stored provider and hands it to
 * providesDocumentService, which calls NetworkModule.INSTANCE and refuses a null result. The
 * constructor only stores the provider, so building the factory does not resolve any dependency.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.DocumentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesDocumentServiceFactory implements Factory<DocumentService> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesDocumentServiceFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public DocumentService get() {
    return providesDocumentService(chRetrofitBuilderProvider.get());
  }

  /**
   * Just wraps the provider in a new factory; it resolves nothing.
   */
  public static NetworkModule_ProvidesDocumentServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesDocumentServiceFactory(chRetrofitBuilderProvider);
  }

  public static DocumentService providesDocumentService(Retrofit chRetrofitBuilder) {
    // A null service from the module surfaces immediately as NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesDocumentService(chRetrofitBuilder));
  }
}
