/*
 * Builds a DocumentServiceKotlin. get() resolves a Retrofit from the provider and hands it to the
 * static helper, which delegates to NetworkModule.INSTANCE.providesDocumentServiceKotlin and
 * null-checks the result. Beyond the provider no state is kept, so every get() repeats the lookup
 * and the module call.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.DocumentServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesDocumentServiceKotlinFactory implements Factory<DocumentServiceKotlin> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesDocumentServiceKotlinFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public DocumentServiceKotlin get() {
    return providesDocumentServiceKotlin(chRetrofitBuilderProvider.get());
  }

  /**
   * Creates a fresh factory each time; the provider is not called here.
   */
  public static NetworkModule_ProvidesDocumentServiceKotlinFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesDocumentServiceKotlinFactory(chRetrofitBuilderProvider);
  }

  public static DocumentServiceKotlin providesDocumentServiceKotlin(Retrofit chRetrofitBuilder) {
    // Usable directly with a ready Retrofit; a null from the module still throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesDocumentServiceKotlin(chRetrofitBuilder));
  }
}
