/*
 * Supplies a Protection built from an Android Context: get() fetches the Context from
 * contextProvider and passes it to NetworkModule.INSTANCE.providesSymbolabProtection via the
 * static providesSymbolabProtection.
 */
package com.mitevel.mitevel.di;

import android.content.Context;

import com.welrorel.protection.android.Protection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvidesSymbolabProtectionFactory implements Factory<Protection> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesSymbolabProtectionFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Protection get() {
    // A new module call happens on every get(); this factory stores no Protection.
    return providesSymbolabProtection(contextProvider.get());
  }

  public static NetworkModule_ProvidesSymbolabProtectionFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesSymbolabProtectionFactory(contextProvider);
  }

  public static Protection providesSymbolabProtection(Context context) {
    // A null Protection from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSymbolabProtection(context));
  }
}
