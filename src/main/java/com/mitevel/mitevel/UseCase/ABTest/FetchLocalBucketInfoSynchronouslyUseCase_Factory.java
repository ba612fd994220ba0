/*
 * Supplies FetchLocalBucketInfoSynchronouslyUseCase objects to Dagger. The factory holds one
 * ABTestRepository provider, and every get() asks it for a repository and passes that to the use
 * case through newInstance.
 */
package com.mitevel.mitevel.UseCase.ABTest;

import com.mitevel.mitevel.Repositories.ABTestRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FetchLocalBucketInfoSynchronouslyUseCase_Factory implements Factory<FetchLocalBucketInfoSynchronouslyUseCase> {
  private final Provider<ABTestRepository> abTestRepositoryProvider;

  public FetchLocalBucketInfoSynchronouslyUseCase_Factory(
      Provider<ABTestRepository> abTestRepositoryProvider) {
    this.abTestRepositoryProvider = abTestRepositoryProvider;
  }

  @Override
  public FetchLocalBucketInfoSynchronouslyUseCase get() {
    // The provider is asked again on each call, so a new use case is returned each time. Whether
    // it sees the same repository depends on the provider's scope.
    return newInstance(abTestRepositoryProvider.get());
  }

  public static FetchLocalBucketInfoSynchronouslyUseCase_Factory create(
      Provider<ABTestRepository> abTestRepositoryProvider) {
    return new FetchLocalBucketInfoSynchronouslyUseCase_Factory(abTestRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds, with no provider involved.
   */
  public static FetchLocalBucketInfoSynchronouslyUseCase newInstance(
      ABTestRepository abTestRepository) {
    return new FetchLocalBucketInfoSynchronouslyUseCase(abTestRepository);
  }
}
