/*
 * Supplies a DeviceService by resolving a Retrofit from the injected provider and passing it to
 * NetworkModule.INSTANCE.providesDeviceService. The result is null-checked, and nothing is cached,
 * so each get() produces whatever the module returns for that call.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.DeviceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesDeviceServiceFactory implements Factory<DeviceService> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesDeviceServiceFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public DeviceService get() {
    // The provider is consulted on every call rather than once, so a provider that returns new
    // Retrofits yields a differently backed service each time.
    return providesDeviceService(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesDeviceServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesDeviceServiceFactory(chRetrofitBuilderProvider);
  }

  public static DeviceService providesDeviceService(Retrofit chRetrofitBuilder) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesDeviceService(chRetrofitBuilder));
  }
}
