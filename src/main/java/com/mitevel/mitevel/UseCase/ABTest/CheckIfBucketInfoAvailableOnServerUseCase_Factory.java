/*
 * Supplies CheckIfBucketInfoAvailableOnServerUseCase objects to Dagger. The factory keeps one
 * ABTestRepository provider, and each get() passes a repository from it to the use case's
 * constructor through newInstance.
 */
package com.mitevel.mitevel.UseCase.ABTest;

import com.mitevel.mitevel.Repositories.ABTestRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckIfBucketInfoAvailableOnServerUseCase_Factory implements Factory<CheckIfBucketInfoAvailableOnServerUseCase> {
  private final Provider<ABTestRepository> abTestRepositoryProvider;

  public CheckIfBucketInfoAvailableOnServerUseCase_Factory(
      Provider<ABTestRepository> abTestRepositoryProvider) {
    this.abTestRepositoryProvider = abTestRepositoryProvider;
  }

  @Override
  public CheckIfBucketInfoAvailableOnServerUseCase get() {
    // Each call yields a separate use case. Whether the repository is shared between use cases is
    // up to the provider's scope.
    return newInstance(abTestRepositoryProvider.get());
  }

  public static CheckIfBucketInfoAvailableOnServerUseCase_Factory create(
      Provider<ABTestRepository> abTestRepositoryProvider) {
    return new CheckIfBucketInfoAvailableOnServerUseCase_Factory(abTestRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold an ABTestRepository, skipping the
   * provider.
   */
  public static CheckIfBucketInfoAvailableOnServerUseCase newInstance(
      ABTestRepository abTestRepository) {
    return new CheckIfBucketInfoAvailableOnServerUseCase(abTestRepository);
  }
}
