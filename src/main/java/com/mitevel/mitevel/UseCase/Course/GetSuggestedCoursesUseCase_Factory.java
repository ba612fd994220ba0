/*
 * Supplies GetSuggestedCoursesUseCase objects to Dagger: each get() pulls a CoursesRepository from
 * the stored provider and passes it through newInstance to the constructor.
 */
package com.mitevel.mitevel.UseCase.Course;

import com.mitevel.mitevel.Repositories.CoursesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetSuggestedCoursesUseCase_Factory implements Factory<GetSuggestedCoursesUseCase> {
  /**
   * Held until get() runs; as a Factory, and so a Provider, of GetSuggestedCoursesUseCase, this
   * class fits the first parameter of GetTagsUseCase_Factory.create.
   */
  private final Provider<CoursesRepository> courseRepositoryProvider;

  public GetSuggestedCoursesUseCase_Factory(
      Provider<CoursesRepository> courseRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
  }

  @Override
  public GetSuggestedCoursesUseCase get() {
    return newInstance(courseRepositoryProvider.get());
  }

  public static GetSuggestedCoursesUseCase_Factory create(
      Provider<CoursesRepository> courseRepositoryProvider) {
    return new GetSuggestedCoursesUseCase_Factory(courseRepositoryProvider);
  }

  public static GetSuggestedCoursesUseCase newInstance(CoursesRepository courseRepository) {
    return new GetSuggestedCoursesUseCase(courseRepository);
  }
}
