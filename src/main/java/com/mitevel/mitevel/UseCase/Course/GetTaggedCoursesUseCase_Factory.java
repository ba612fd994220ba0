/*
 * Builds GetTaggedCoursesUseCase objects for Dagger by resolving a CoursesRepository from the
 * stored provider at each get() and handing it to the constructor via newInstance.
 */
package com.mitevel.mitevel.UseCase.Course;

import com.mitevel.mitevel.Repositories.CoursesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * As a Factory, and so a Provider, of GetTaggedCoursesUseCase, it can serve as the second argument
 * of GetTagsUseCase_Factory.create.
 */
public final class GetTaggedCoursesUseCase_Factory implements Factory<GetTaggedCoursesUseCase> {
  private final Provider<CoursesRepository> courseRepositoryProvider;

  public GetTaggedCoursesUseCase_Factory(Provider<CoursesRepository> courseRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
  }

  @Override
  public GetTaggedCoursesUseCase get() {
    return newInstance(courseRepositoryProvider.get());
  }

  public static GetTaggedCoursesUseCase_Factory create(
      Provider<CoursesRepository> courseRepositoryProvider) {
    return new GetTaggedCoursesUseCase_Factory(courseRepositoryProvider);
  }

  public static GetTaggedCoursesUseCase newInstance(CoursesRepository courseRepository) {
    return new GetTaggedCoursesUseCase(courseRepository);
  }
}
