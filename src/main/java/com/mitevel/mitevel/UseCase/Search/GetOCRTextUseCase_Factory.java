/*
 * Supplies GetOCRTextUseCase objects to Dagger from an AAQRepository provider, and builds a new
 * use case each time get() is called.
 */
package com.mitevel.mitevel.UseCase.Search;

import com.mitevel.mitevel.Repositories.AAQRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetOCRTextUseCase_Factory implements Factory<GetOCRTextUseCase> {
  private final Provider<AAQRepository> aaqRepositoryProvider;

  public GetOCRTextUseCase_Factory(Provider<AAQRepository> aaqRepositoryProvider) {
    this.aaqRepositoryProvider = aaqRepositoryProvider;
  }

  @Override
  public GetOCRTextUseCase get() {
    return newInstance(aaqRepositoryProvider.get());
  }

  public static GetOCRTextUseCase_Factory create(Provider<AAQRepository> aaqRepositoryProvider) {
    return new GetOCRTextUseCase_Factory(aaqRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already has, skipping the provider; get()
   * also ends here after its own lookup.
   */
  public static GetOCRTextUseCase newInstance(AAQRepository aaqRepository) {
    return new GetOCRTextUseCase(aaqRepository);
  }
}
