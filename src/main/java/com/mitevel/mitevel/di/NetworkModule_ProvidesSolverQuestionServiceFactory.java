/*
 * Supplies SolverQuestionService from the Retrofit bound to chRetrofitBuilderProvider, delegating
 * the build to NetworkModule.INSTANCE.providesSolverQuestionService; create, get and the static
 * providesSolverQuestionService all lead to that call.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.SolverQuestionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSolverQuestionServiceFactory implements Factory<SolverQuestionService> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesSolverQuestionServiceFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public SolverQuestionService get() {
    // No result is kept, so two calls run the module twice and may return different objects.
    return providesSolverQuestionService(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesSolverQuestionServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesSolverQuestionServiceFactory(chRetrofitBuilderProvider);
  }

  public static SolverQuestionService providesSolverQuestionService(
      Retrofit chRetrofitBuilder) {
    // A null from the module throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSolverQuestionService(chRetrofitBuilder));
  }
}
