/*
 * Assembles an OkHttpClient from a ClearableCookieJar and a Protection, both drawn from providers,
 * by passing them to NetworkModule.INSTANCE.providesCHOkHttpClient. Each get() resolves the cookie
 * jar first and then Protection, calls the module, and null-checks the client. No client is cached
 * in this class.
 */
package com.mitevel.mitevel.di;

import com.welrorel.protection.android.Protection;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesCHOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Source of the cookie store that is handed to the module along with Protection.
   */
  private final Provider<ClearableCookieJar> cookieJarProvider;

  private final Provider<Protection> protectionProvider;

  public NetworkModule_ProvidesCHOkHttpClientFactory(
      Provider<ClearableCookieJar> cookieJarProvider,
      Provider<Protection> protectionProvider) {
    this.cookieJarProvider = cookieJarProvider;
    this.protectionProvider = protectionProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the cookie jar is obtained before Protection.
    // This only matters if either provider has side effects.
    return providesCHOkHttpClient(cookieJarProvider.get(), protectionProvider.get());
  }

  public static NetworkModule_ProvidesCHOkHttpClientFactory create(
      Provider<ClearableCookieJar> cookieJarProvider, Provider<Protection> protectionProvider) {
    return new NetworkModule_ProvidesCHOkHttpClientFactory(cookieJarProvider, protectionProvider);
  }

  /**
   * Arguments must stay in the module method's order: cookie jar first, then Protection.
   */
  public static OkHttpClient providesCHOkHttpClient(ClearableCookieJar cookieJar,
      Protection protection) {
    // Throws NullPointerException if the module returns no client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesCHOkHttpClient(cookieJar, protection));
  }
}
