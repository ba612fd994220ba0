/*
 * Provides an AutocompleteService. get() pulls the current Retrofit from its provider and sends it
 * through the static providesAutocompleteService. That method calls the NetworkModule singleton
 * and fails fast with NullPointerException if the call yields null. The factory holds no state
 * beyond the provider reference.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.AutocompleteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesAutocompleteServiceFactory implements Factory<AutocompleteService> {
  /**
   * Set once in the constructor; it is the only dependency this factory needs.
   */
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesAutocompleteServiceFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public AutocompleteService get() {
    return providesAutocompleteService(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesAutocompleteServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesAutocompleteServiceFactory(chRetrofitBuilderProvider);
  }

  public static AutocompleteService providesAutocompleteService(Retrofit chRetrofitBuilder) {
    // The module receives exactly the Retrofit passed in; nothing is configured here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesAutocompleteService(chRetrofitBuilder));
  }
}
