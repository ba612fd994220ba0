/*
 * Creates a Protection from an Android Context by calling
 * NetworkModule.INSTANCE.providesChProtection. get() resolves the Context from its provider on
 * every call and null-checks what the module returns. No Protection is cached in this class.
 */
package com.mitevel.mitevel.di;

import android.content.Context;

import com.welrorel.protection.android.Protection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvidesChProtectionFactory implements Factory<Protection> {
  /**
   * Which Context arrives here depends on what the graph binds to Context.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesChProtectionFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Protection get() {
    return providesChProtection(contextProvider.get());
  }

  public static NetworkModule_ProvidesChProtectionFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesChProtectionFactory(contextProvider);
  }

  public static Protection providesChProtection(Context context) {
    // Throws NullPointerException if the module yields no Protection.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesChProtection(context));
  }
}
