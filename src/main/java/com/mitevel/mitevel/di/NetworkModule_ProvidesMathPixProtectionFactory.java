/*
 * Creates a Protection from an Android Context through
 * NetworkModule.INSTANCE.providesMathPixProtection. get() resolves the Context on each call,
 * passes it to the module, and null-checks the result. No Protection is kept in this class.
 */
package com.mitevel.mitevel.di;

import android.content.Context;

import com.welrorel.protection.android.Protection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvidesMathPixProtectionFactory implements Factory<Protection> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesMathPixProtectionFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Protection get() {
    // The Context is looked up per call, not captured at construction.
    return providesMathPixProtection(contextProvider.get());
  }

  public static NetworkModule_ProvidesMathPixProtectionFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesMathPixProtectionFactory(contextProvider);
  }

  public static Protection providesMathPixProtection(Context context) {
    // Throws NullPointerException if the module produces no Protection.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesMathPixProtection(context));
  }
}
