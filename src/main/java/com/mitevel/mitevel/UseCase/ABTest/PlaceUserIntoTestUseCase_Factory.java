/*
 * Supplies PlaceUserIntoTestUseCase objects to Dagger. Each get() takes an ABTestRepository from
 * the stored provider and passes it to the use case's constructor through newInstance.
 */
package com.mitevel.mitevel.UseCase.ABTest;

import com.mitevel.mitevel.Repositories.ABTestRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlaceUserIntoTestUseCase_Factory implements Factory<PlaceUserIntoTestUseCase> {
  private final Provider<ABTestRepository> abTestRepositoryProvider;

  public PlaceUserIntoTestUseCase_Factory(Provider<ABTestRepository> abTestRepositoryProvider) {
    this.abTestRepositoryProvider = abTestRepositoryProvider;
  }

  @Override
  public PlaceUserIntoTestUseCase get() {
    // A new use case is made on every call, while the repository's sharing follows its provider's
    // scope.
    return newInstance(abTestRepositoryProvider.get());
  }

  public static PlaceUserIntoTestUseCase_Factory create(
      Provider<ABTestRepository> abTestRepositoryProvider) {
    return new PlaceUserIntoTestUseCase_Factory(abTestRepositoryProvider);
  }

  /**
   * Constructs the use case directly from a repository the caller already has.
   */
  public static PlaceUserIntoTestUseCase newInstance(ABTestRepository abTestRepository) {
    return new PlaceUserIntoTestUseCase(abTestRepository);
  }
}
