/*
 * Supplies DeleteRatingUseCase objects to Dagger. Each get() takes a RatingRepository from the
 * stored provider and passes it to the use case's constructor through newInstance.
 */
package com.mitevel.mitevel.UseCase;

import com.mitevel.mitevel.Repositories.RatingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteRatingUseCase_Factory implements Factory<DeleteRatingUseCase> {
  private final Provider<RatingRepository> ratingRepositoryProvider;

  public DeleteRatingUseCase_Factory(Provider<RatingRepository> ratingRepositoryProvider) {
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  @Override
  public DeleteRatingUseCase get() {
    // A new use case is built on every call. Whether the repository is shared depends on how its
    // provider is scoped.
    return newInstance(ratingRepositoryProvider.get());
  }

  public static DeleteRatingUseCase_Factory create(
      Provider<RatingRepository> ratingRepositoryProvider) {
    return new DeleteRatingUseCase_Factory(ratingRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds, without a provider.
   */
  public static DeleteRatingUseCase newInstance(RatingRepository ratingRepository) {
    return new DeleteRatingUseCase(ratingRepository);
  }
}
