/*
 * Builds an OkHttpClient from a ClearableCookieJar and a Protection. get() takes both from its
 * providers and passes them to NetworkModule.INSTANCE.providesSymbolabHttpClient through the
 * static method of the same name, which callers can also use directly.
 */
package com.mitevel.mitevel.di;

import com.welrorel.protection.android.Protection;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesSymbolabHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<ClearableCookieJar> cookieJarProvider;

  private final Provider<Protection> protectionProvider;

  public NetworkModule_ProvidesSymbolabHttpClientFactory(
      Provider<ClearableCookieJar> cookieJarProvider, Provider<Protection> protectionProvider) {
    this.cookieJarProvider = cookieJarProvider;
    this.protectionProvider = protectionProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so cookieJarProvider is queried before
    // protectionProvider; nothing is cached between calls.
    return providesSymbolabHttpClient(cookieJarProvider.get(), protectionProvider.get());
  }

  public static NetworkModule_ProvidesSymbolabHttpClientFactory create(
      Provider<ClearableCookieJar> cookieJarProvider, Provider<Protection> protectionProvider) {
    return new NetworkModule_ProvidesSymbolabHttpClientFactory(cookieJarProvider, protectionProvider);
  }

  public static OkHttpClient providesSymbolabHttpClient(ClearableCookieJar cookieJar,
      Protection protection) {
    // Throws NullPointerException if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSymbolabHttpClient(cookieJar, protection));
  }
}
