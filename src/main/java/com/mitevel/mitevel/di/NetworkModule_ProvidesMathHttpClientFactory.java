/*
 * Builds an OkHttpClient from a single Protection by calling
 * NetworkModule.INSTANCE.providesMathHttpClient. Unlike the client factory that also takes a
 * cookie jar, this one depends only on Protection. Each get() resolves Protection again and
 * null-checks the module's client, and nothing is cached.
 */
package com.mitevel.mitevel.di;

import com.welrorel.protection.android.Protection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesMathHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Protection> protectionProvider;

  public NetworkModule_ProvidesMathHttpClientFactory(Provider<Protection> protectionProvider) {
    // Whichever Protection the graph binds for this dependency is the one the module receives.
    this.protectionProvider = protectionProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesMathHttpClient(protectionProvider.get());
  }

  public static NetworkModule_ProvidesMathHttpClientFactory create(
      Provider<Protection> protectionProvider) {
    return new NetworkModule_ProvidesMathHttpClientFactory(protectionProvider);
  }

  public static OkHttpClient providesMathHttpClient(Protection protection) {
    // Throws NullPointerException if the module returns no client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesMathHttpClient(protection));
  }
}
