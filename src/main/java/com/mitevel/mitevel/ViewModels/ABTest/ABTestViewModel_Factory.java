/*
 * Builds ABTestViewModel objects for Dagger. The constructor stores five providers, one per use
 * case. Each get() call draws one value from every provider and hands them to newInstance, which
 * runs the view model's constructor. create() wraps the same five providers in a new factory.
 * newInstance lets a caller that already holds the five use cases build the view model without any
 * provider. The stored providers are the only state, so every get() yields a separate view model.
 */
package com.mitevel.mitevel.ViewModels.ABTest;

import com.mitevel.mitevel.UseCase.ABTest.CheckIfBucketInfoAvailableLocallyUseCase;
import com.mitevel.mitevel.UseCase.ABTest.CheckIfBucketInfoAvailableOnServerUseCase;
import com.mitevel.mitevel.UseCase.ABTest.FetchLocalBucketInfoSynchronouslyUseCase;
import com.mitevel.mitevel.UseCase.ABTest.PlaceUserIntoTestUseCase;
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ABTestViewModel_Factory implements Factory<ABTestViewModel> {
  /**
   * The providers are kept unresolved, so building the factory never builds a use case; each one
   * is resolved only inside get().
   */
  private final Provider<CheckIfBucketInfoAvailableLocallyUseCase> checkBucketInfoOnLocalDBUseCaseProvider;

  private final Provider<CheckIfBucketInfoAvailableOnServerUseCase> checkBucketInfoOnServerUseCaseProvider;

  private final Provider<FetchLocalBucketInfoSynchronouslyUseCase> fetchLocalBucketInfoSynchronouslyProvider;

  private final Provider<PlaceUserIntoTestUseCase> placeUserIntoTestUseCaseProvider;

  private final Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider;

  public ABTestViewModel_Factory(
      Provider<CheckIfBucketInfoAvailableLocallyUseCase> checkBucketInfoOnLocalDBUseCaseProvider,
      Provider<CheckIfBucketInfoAvailableOnServerUseCase> checkBucketInfoOnServerUseCaseProvider,
      Provider<FetchLocalBucketInfoSynchronouslyUseCase> fetchLocalBucketInfoSynchronouslyProvider,
      Provider<PlaceUserIntoTestUseCase> placeUserIntoTestUseCaseProvider,
      Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider) {
    this.checkBucketInfoOnLocalDBUseCaseProvider = checkBucketInfoOnLocalDBUseCaseProvider;
    this.checkBucketInfoOnServerUseCaseProvider = checkBucketInfoOnServerUseCaseProvider;
    this.fetchLocalBucketInfoSynchronouslyProvider = fetchLocalBucketInfoSynchronouslyProvider;
    this.placeUserIntoTestUseCaseProvider = placeUserIntoTestUseCaseProvider;
    this.getUserInformationUseCaseProvider = getUserInformationUseCaseProvider;
  }

  @Override
  public ABTestViewModel get() {
    // Every call asks all five providers again and constructs a new ABTestViewModel. Whether the
    // use cases are new or shared depends on how their own providers are bound. The arguments must
    // stay in the same order as newInstance's parameters.
    return newInstance(checkBucketInfoOnLocalDBUseCaseProvider.get(), checkBucketInfoOnServerUseCaseProvider.get(), fetchLocalBucketInfoSynchronouslyProvider.get(), placeUserIntoTestUseCaseProvider.get(), getUserInformationUseCaseProvider.get());
  }

  public static ABTestViewModel_Factory create(
      Provider<CheckIfBucketInfoAvailableLocallyUseCase> checkBucketInfoOnLocalDBUseCaseProvider,
      Provider<CheckIfBucketInfoAvailableOnServerUseCase> checkBucketInfoOnServerUseCaseProvider,
      Provider<FetchLocalBucketInfoSynchronouslyUseCase> fetchLocalBucketInfoSynchronouslyProvider,
      Provider<PlaceUserIntoTestUseCase> placeUserIntoTestUseCaseProvider,
      Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider) {
    return new ABTestViewModel_Factory(checkBucketInfoOnLocalDBUseCaseProvider, checkBucketInfoOnServerUseCaseProvider, fetchLocalBucketInfoSynchronouslyProvider, placeUserIntoTestUseCaseProvider, getUserInformationUseCaseProvider);
  }

  /**
   * Arguments reach the constructor in this positional order. Adding or removing a dependency
   * means changing this signature, the fields, get() and create() together.
   */
  public static ABTestViewModel newInstance(
      CheckIfBucketInfoAvailableLocallyUseCase cibialuc,
      CheckIfBucketInfoAvailableOnServerUseCase cibiaosuc,
      FetchLocalBucketInfoSynchronouslyUseCase flbisuc, PlaceUserIntoTestUseCase puituc,
      GetUserInformationUseCase guiuc) {
    return new ABTestViewModel(cibialuc, cibiaosuc, flbisuc, puituc, guiuc);
  }
}
