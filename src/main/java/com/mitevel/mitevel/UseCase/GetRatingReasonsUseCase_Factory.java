/*
 * Supplies GetRatingReasonsUseCase objects to Dagger. The factory keeps one RatingRepository
 * provider, and each get() passes the repository it returns to the use case's constructor through
 * newInstance.
 */
package com.mitevel.mitevel.UseCase;

import com.mitevel.mitevel.Repositories.RatingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetRatingReasonsUseCase_Factory implements Factory<GetRatingReasonsUseCase> {
  private final Provider<RatingRepository> ratingRepositoryProvider;

  public GetRatingReasonsUseCase_Factory(Provider<RatingRepository> ratingRepositoryProvider) {
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  @Override
  public GetRatingReasonsUseCase get() {
    // Every call builds a separate use case; whether the repository is shared depends on the
    // provider's scope.
    return newInstance(ratingRepositoryProvider.get());
  }

  public static GetRatingReasonsUseCase_Factory create(
      Provider<RatingRepository> ratingRepositoryProvider) {
    return new GetRatingReasonsUseCase_Factory(ratingRepositoryProvider);
  }

  /**
   * Direct construction from a repository the caller already holds.
   */
  public static GetRatingReasonsUseCase newInstance(RatingRepository ratingRepository) {
    return new GetRatingReasonsUseCase(ratingRepository);
  }
}
