/*
 * Creates CourseViewModel objects for Dagger from a single GetUserInformationUseCase provider:
 * create() wraps the provider in a new factory, and get() reads it and passes the result to
 * newInstance, which calls the CourseViewModel constructor directly.
 */
package com.mitevel.mitevel.ViewModels.course;

import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CourseViewModel_Factory implements Factory<CourseViewModel> {
  private final Provider<GetUserInformationUseCase> userInformationUseCaseProvider;

  public CourseViewModel_Factory(
      Provider<GetUserInformationUseCase> userInformationUseCaseProvider) {
    this.userInformationUseCaseProvider = userInformationUseCaseProvider;
  }

  @Override
  public CourseViewModel get() {
    // The provider is read on every call, so repeated get() calls yield separate view models.
    return newInstance(userInformationUseCaseProvider.get());
  }

  public static CourseViewModel_Factory create(
      Provider<GetUserInformationUseCase> userInformationUseCaseProvider) {
    return new CourseViewModel_Factory(userInformationUseCaseProvider);
  }

  public static CourseViewModel newInstance(GetUserInformationUseCase userInformationUseCase) {
    return new CourseViewModel(userInformationUseCase);
  }
}
