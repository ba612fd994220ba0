/*
 * Supplies WrapperTesterUtil instances through a Dagger Factory: it holds three javax.inject
 * Providers for the AB test, course and document services and resolves them only when get is
 * called. Callers obtain the factory through create and then call get, while newInstance builds
 * the object directly from services already in hand.
 */
package com.mitevel.mitevel.Utils;

import com.mitevel.mitevel.API.Services.ABTestServiceKotlin;
import com.mitevel.mitevel.API.Services.CoursesServiceKotlin;
import com.mitevel.mitevel.API.Services.DocumentServiceKotlin;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WrapperTesterUtil_Factory implements Factory<WrapperTesterUtil> {
  private final Provider<ABTestServiceKotlin> abTestServiceProvider;

  private final Provider<CoursesServiceKotlin> courseServiceProvider;

  private final Provider<DocumentServiceKotlin> documentServiceKotlinProvider;

  public WrapperTesterUtil_Factory(Provider<ABTestServiceKotlin> abTestServiceProvider,
      Provider<CoursesServiceKotlin> courseServiceProvider,
      Provider<DocumentServiceKotlin> documentServiceKotlinProvider) {
    this.abTestServiceProvider = abTestServiceProvider;
    this.courseServiceProvider = courseServiceProvider;
    this.documentServiceKotlinProvider = documentServiceKotlinProvider;
  }

  @Override
  public WrapperTesterUtil get() {
    // Each call asks all three providers again and builds a new WrapperTesterUtil, and nothing
    // here caches it, so any reuse depends on how the providers scope their values.
    return newInstance(abTestServiceProvider.get(), courseServiceProvider.get(), documentServiceKotlinProvider.get());
  }

  public static WrapperTesterUtil_Factory create(
      Provider<ABTestServiceKotlin> abTestServiceProvider,
      Provider<CoursesServiceKotlin> courseServiceProvider,
      Provider<DocumentServiceKotlin> documentServiceKotlinProvider) {
    // Only stores the providers, and no service is resolved yet.
    return new WrapperTesterUtil_Factory(abTestServiceProvider, courseServiceProvider, documentServiceKotlinProvider);
  }

  public static WrapperTesterUtil newInstance(ABTestServiceKotlin abTestService,
      CoursesServiceKotlin courseService, DocumentServiceKotlin documentService) {
    // Arguments pass straight through in the same order as the WrapperTesterUtil constructor.
    return new WrapperTesterUtil(abTestService, courseService, documentService);
  }
}
