/*
 * Builds a CoursesServiceKotlin. get() asks the Retrofit provider for an instance, and the static
 * helper hands it to NetworkModule.INSTANCE.providesCoursesServiceKotlin and rejects a null
 * result. The provider is the factory's only state, so each request goes through the provider and
 * the module again.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.CoursesServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesCoursesServiceKotlinFactory implements Factory<CoursesServiceKotlin> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesCoursesServiceKotlinFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public CoursesServiceKotlin get() {
    return providesCoursesServiceKotlin(chRetrofitBuilderProvider.get());
  }

  /**
   * A new factory per call; the provider is stored, not resolved.
   */
  public static NetworkModule_ProvidesCoursesServiceKotlinFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesCoursesServiceKotlinFactory(chRetrofitBuilderProvider);
  }

  public static CoursesServiceKotlin providesCoursesServiceKotlin(Retrofit chRetrofitBuilder) {
    // A null from the module becomes NullPointerException here, before any caller can receive it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesCoursesServiceKotlin(chRetrofitBuilder));
  }
}
