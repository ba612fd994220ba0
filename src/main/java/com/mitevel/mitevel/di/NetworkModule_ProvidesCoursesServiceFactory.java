/*
 * Provides a CoursesService. get() pulls a Retrofit from its provider and passes it to the static
 * providesCoursesService, which delegates to NetworkModule.INSTANCE. That method throws
 * NullPointerException if the module returns null. No service is cached between calls.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.CoursesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesCoursesServiceFactory implements Factory<CoursesService> {
  /**
   * The only input; resolved lazily inside get().
   */
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesCoursesServiceFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public CoursesService get() {
    return providesCoursesService(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesCoursesServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesCoursesServiceFactory(chRetrofitBuilderProvider);
  }

  public static CoursesService providesCoursesService(Retrofit chRetrofitBuilder) {
    // Can be called directly with any Retrofit, bypassing the provider, under the same null check.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesCoursesService(chRetrofitBuilder));
  }
}
