/*
 * Supplies a ClearableCookieJar from NetworkModule.INSTANCE.providesCookieJar. Because that call
 * takes no inputs, the factory has no fields and create() always returns one shared factory.
 */
package com.mitevel.mitevel.di;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesCookieJarFactory implements Factory<ClearableCookieJar> {
  @Override
  public ClearableCookieJar get() {
    // Only the factory is shared; each get() calls the module again, so whether the cookie jar is
    // shared depends on the module.
    return providesCookieJar();
  }

  public static NetworkModule_ProvidesCookieJarFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClearableCookieJar providesCookieJar() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesCookieJar());
  }

  /**
   * The JVM initialises this nested class, and so creates INSTANCE, only when create() first
   * touches it, and class initialisation is thread-safe.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvidesCookieJarFactory INSTANCE = new NetworkModule_ProvidesCookieJarFactory();
  }
}
