/*
 * Builds RatingViewModel for Dagger from four use cases covering rating info, rating reasons,
 * rating and deleting a rating. create() or the constructor stores one Provider per use case. Each
 * get() asks every provider for its value and passes the four values to newInstance(), which calls
 * the RatingViewModel constructor. Callers that already hold the use cases can call newInstance()
 * directly and skip the providers.
 */
package com.mitevel.mitevel.ViewModels;

import com.mitevel.mitevel.UseCase.DeleteRatingUseCase;
import com.mitevel.mitevel.UseCase.GetRatingInfoUseCase;
import com.mitevel.mitevel.UseCase.GetRatingReasonsUseCase;
import com.mitevel.mitevel.UseCase.RateUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RatingViewModel_Factory implements Factory<RatingViewModel> {
  /**
   * Providers are kept instead of resolved use cases, so each dependency is looked up only when
   * get() runs, not when the factory is built.
   */
  private final Provider<GetRatingInfoUseCase> getRatingInfoUseCaseProvider;

  private final Provider<GetRatingReasonsUseCase> getRatingReasonsUseCaseProvider;

  private final Provider<RateUseCase> rateUseCaseProvider;

  private final Provider<DeleteRatingUseCase> deleteRatingUseCaseProvider;

  public RatingViewModel_Factory(Provider<GetRatingInfoUseCase> getRatingInfoUseCaseProvider,
      Provider<GetRatingReasonsUseCase> getRatingReasonsUseCaseProvider,
      Provider<RateUseCase> rateUseCaseProvider,
      Provider<DeleteRatingUseCase> deleteRatingUseCaseProvider) {
    this.getRatingInfoUseCaseProvider = getRatingInfoUseCaseProvider;
    this.getRatingReasonsUseCaseProvider = getRatingReasonsUseCaseProvider;
    this.rateUseCaseProvider = rateUseCaseProvider;
    this.deleteRatingUseCaseProvider = deleteRatingUseCaseProvider;
  }

  @Override
  public RatingViewModel get() {
    // The providers are queried left to right in constructor order (info, reasons, rate, delete),
    // once per call. Whether two view models share a use case instance depends on how each
    // provider is scoped.
    return newInstance(getRatingInfoUseCaseProvider.get(), getRatingReasonsUseCaseProvider.get(), rateUseCaseProvider.get(), deleteRatingUseCaseProvider.get());
  }

  public static RatingViewModel_Factory create(Provider<GetRatingInfoUseCase> getRatingInfoUseCaseProvider,
      Provider<GetRatingReasonsUseCase> getRatingReasonsUseCaseProvider,
      Provider<RateUseCase> rateUseCaseProvider,
      Provider<DeleteRatingUseCase> deleteRatingUseCaseProvider) {
    return new RatingViewModel_Factory(getRatingInfoUseCaseProvider, getRatingReasonsUseCaseProvider, rateUseCaseProvider, deleteRatingUseCaseProvider);
  }

  public static RatingViewModel newInstance(GetRatingInfoUseCase getRatingInfoUseCase,
      GetRatingReasonsUseCase getRatingReasonsUseCase, RateUseCase rateUseCase,
      DeleteRatingUseCase deleteRatingUseCase) {
    return new RatingViewModel(getRatingInfoUseCase, getRatingReasonsUseCase, rateUseCase, deleteRatingUseCase);
  }
}
