/*
 * Supplies GetRatingInfoUseCase objects to Dagger. Each get() takes a RatingRepository from the
 * stored provider and passes it to the use case's constructor through newInstance.
 */
package com.mitevel.mitevel.UseCase;

import com.mitevel.mitevel.Repositories.RatingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetRatingInfoUseCase_Factory implements Factory<GetRatingInfoUseCase> {
  private final Provider<RatingRepository> ratingRepositoryProvider;

  public GetRatingInfoUseCase_Factory(Provider<RatingRepository> ratingRepositoryProvider) {
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  @Override
  public GetRatingInfoUseCase get() {
    // The provider is asked on every call, and each call returns a new use case.
    return newInstance(ratingRepositoryProvider.get());
  }

  public static GetRatingInfoUseCase_Factory create(
      Provider<RatingRepository> ratingRepositoryProvider) {
    return new GetRatingInfoUseCase_Factory(ratingRepositoryProvider);
  }

  /**
   * Lets callers that already hold a RatingRepository construct the use case without a provider.
   */
  public static GetRatingInfoUseCase newInstance(RatingRepository ratingRepository) {
    return new GetRatingInfoUseCase(ratingRepository);
  }
}
