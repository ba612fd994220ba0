/*
 * Supplies NotificationService by handing the Retrofit from chRetrofitBuilderProvider to
 * NetworkModule.INSTANCE.providesNotificationService; get() and the static
 * providesNotificationService run the same path, and create wraps the provider.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesNotificationServiceFactory implements Factory<NotificationService> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesNotificationServiceFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public NotificationService get() {
    // The Retrofit is fetched on every call and not kept, so each get() runs the module method
    // again.
    return providesNotificationService(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesNotificationServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesNotificationServiceFactory(chRetrofitBuilderProvider);
  }

  public static NotificationService providesNotificationService(Retrofit chRetrofitBuilder) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesNotificationService(chRetrofitBuilder));
  }
}
