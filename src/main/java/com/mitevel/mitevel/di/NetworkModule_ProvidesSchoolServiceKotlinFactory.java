/*
 * Supplies SchoolServiceKotlin from the Retrofit in chRetrofitBuilderProvider; the actual build
 * happens in NetworkModule.INSTANCE.providesSchoolServiceKotlin, called through the static
 * providesSchoolServiceKotlin.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.SchoolServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSchoolServiceKotlinFactory implements Factory<SchoolServiceKotlin> {
  /**
   * The only state; it is set once in the constructor and read on every get().
   */
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesSchoolServiceKotlinFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public SchoolServiceKotlin get() {
    return providesSchoolServiceKotlin(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesSchoolServiceKotlinFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesSchoolServiceKotlinFactory(chRetrofitBuilderProvider);
  }

  public static SchoolServiceKotlin providesSchoolServiceKotlin(Retrofit chRetrofitBuilder) {
    // A null from the module is rejected with NullPointerException, so callers can rely on a
    // non-null service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSchoolServiceKotlin(chRetrofitBuilder));
  }
}
