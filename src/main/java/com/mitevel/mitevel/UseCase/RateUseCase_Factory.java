/*
 * Supplies RateUseCase objects to Dagger. Each get() takes a RatingRepository from the stored
 * provider and passes it to the use case's constructor through newInstance.
 */
package com.mitevel.mitevel.UseCase;

import com.mitevel.mitevel.Repositories.RatingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RateUseCase_Factory implements Factory<RateUseCase> {
  private final Provider<RatingRepository> ratingRepositoryProvider;

  public RateUseCase_Factory(Provider<RatingRepository> ratingRepositoryProvider) {
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  @Override
  public RateUseCase get() {
    // Each call returns a new use case built around whatever repository the provider hands out.
    return newInstance(ratingRepositoryProvider.get());
  }

  public static RateUseCase_Factory create(Provider<RatingRepository> ratingRepositoryProvider) {
    return new RateUseCase_Factory(ratingRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case directly.
   */
  public static RateUseCase newInstance(RatingRepository ratingRepository) {
    return new RateUseCase(ratingRepository);
  }
}
