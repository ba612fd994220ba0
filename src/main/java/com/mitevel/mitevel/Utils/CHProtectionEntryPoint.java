package com.mitevel.mitevel.Utils;

import com.mitevel.mitevel.di.NetworkModule;
import com.welrorel.protection.android.Protection;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Entry point to the main API host's device protection (NetworkModule.providesChProtection) for
 * code that is not injected; the singleton component implements it.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface CHProtectionEntryPoint {
  @NetworkModule.ChProtection
  Protection getCHProtection();
}
