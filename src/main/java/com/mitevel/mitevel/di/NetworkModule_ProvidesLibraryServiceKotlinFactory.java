/*
 * Produces a LibraryServiceKotlin. get() draws a Retrofit from its provider and passes it through
 * providesLibraryServiceKotlin to NetworkModule.INSTANCE, which creates the service. The static
 * method throws NullPointerException if the module returns null. The factory caches nothing, so
 * repeated requests call the module again.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.LibraryServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesLibraryServiceKotlinFactory implements Factory<LibraryServiceKotlin> {
  /**
   * The sole dependency, read only when get() runs.
   */
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesLibraryServiceKotlinFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public LibraryServiceKotlin get() {
    return providesLibraryServiceKotlin(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesLibraryServiceKotlinFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesLibraryServiceKotlinFactory(chRetrofitBuilderProvider);
  }

  public static LibraryServiceKotlin providesLibraryServiceKotlin(Retrofit chRetrofitBuilder) {
    // The null check sits here so both get() and direct callers are covered by it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesLibraryServiceKotlin(chRetrofitBuilder));
  }
}
