/*
 * Supplies PaymentService from the Retrofit bound to chRetrofitBuilderProvider, delegating
 * construction to NetworkModule.INSTANCE.providesPaymentService.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesPaymentServiceFactory implements Factory<PaymentService> {
  /**
   * Read on each get(); the Retrofit is reused across calls only if this provider returns the same
   * instance each time.
   */
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesPaymentServiceFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public PaymentService get() {
    return providesPaymentService(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesPaymentServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesPaymentServiceFactory(chRetrofitBuilderProvider);
  }

  public static PaymentService providesPaymentService(Retrofit chRetrofitBuilder) {
    // The result is checked so a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesPaymentService(chRetrofitBuilder));
  }
}
