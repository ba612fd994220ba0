/*
 * Supplies CheckIfBucketInfoAvailableLocallyUseCase objects to Dagger. The factory holds a
 * provider for ABTestRepository, and on each get() it passes the repository it receives to the use
 * case's constructor through newInstance.
 */
package com.mitevel.mitevel.UseCase.ABTest;

import com.mitevel.mitevel.Repositories.ABTestRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckIfBucketInfoAvailableLocallyUseCase_Factory implements Factory<CheckIfBucketInfoAvailableLocallyUseCase> {
  private final Provider<ABTestRepository> abTestRepositoryProvider;

  public CheckIfBucketInfoAvailableLocallyUseCase_Factory(
      Provider<ABTestRepository> abTestRepositoryProvider) {
    this.abTestRepositoryProvider = abTestRepositoryProvider;
  }

  @Override
  public CheckIfBucketInfoAvailableLocallyUseCase get() {
    // A new use case is built on every call. Only the repository may be shared, depending on how
    // its provider is scoped.
    return newInstance(abTestRepositoryProvider.get());
  }

  public static CheckIfBucketInfoAvailableLocallyUseCase_Factory create(
      Provider<ABTestRepository> abTestRepositoryProvider) {
    return new CheckIfBucketInfoAvailableLocallyUseCase_Factory(abTestRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case without a provider.
   */
  public static CheckIfBucketInfoAvailableLocallyUseCase newInstance(
      ABTestRepository abTestRepository) {
    return new CheckIfBucketInfoAvailableLocallyUseCase(abTestRepository);
  }
}
