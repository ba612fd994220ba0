/*
 * Builds HomeViewModel from two use cases. The constructor, or create, stores one provider for
 * each. Every get() call takes one value from each provider and passes both to newInstance, which
 * calls the ViewModel constructor.
 */
package com.mitevel.mitevel.ViewModels.Home;

import com.mitevel.mitevel.UseCase.QA.GetAAQResultsUseCase;
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider;

  private final Provider<GetAAQResultsUseCase> getAAQResultsUseCaseProvider;

  public HomeViewModel_Factory(
      Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider,
      Provider<GetAAQResultsUseCase> getAAQResultsUseCaseProvider) {
    this.getUserInformationUseCaseProvider = getUserInformationUseCaseProvider;
    this.getAAQResultsUseCaseProvider = getAAQResultsUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Provider values are taken again on each call, user information first and then AAQ results.
    // Whether instances are shared between calls depends on the providers' bindings, not on this
    // class.
    return newInstance(getUserInformationUseCaseProvider.get(), getAAQResultsUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider,
      Provider<GetAAQResultsUseCase> getAAQResultsUseCaseProvider) {
    return new HomeViewModel_Factory(getUserInformationUseCaseProvider, getAAQResultsUseCaseProvider);
  }

  /**
   * Skips the providers entirely; callers pass ready instances in the constructor's order.
   */
  public static HomeViewModel newInstance(GetUserInformationUseCase getUserInformationUseCase,
      GetAAQResultsUseCase getAAQResultsUseCase) {
    return new HomeViewModel(getUserInformationUseCase, getAAQResultsUseCase);
  }
}
