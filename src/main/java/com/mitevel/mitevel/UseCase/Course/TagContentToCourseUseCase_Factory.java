/*
 * Supplies TagContentToCourseUseCase objects to Dagger from two repositories, a CoursesRepository
 * and a UserRepository. Both providers are fixed at construction; get() asks each for an instance
 * and newInstance passes them to the constructor in that order.
 */
package com.mitevel.mitevel.UseCase.Course;

import com.mitevel.mitevel.Repositories.CoursesRepository;
import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TagContentToCourseUseCase_Factory implements Factory<TagContentToCourseUseCase> {
  private final Provider<CoursesRepository> courseRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TagContentToCourseUseCase_Factory(Provider<CoursesRepository> courseRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TagContentToCourseUseCase get() {
    // The courses provider is resolved before the user provider, so a failure in the first leaves
    // the second uncalled.
    return newInstance(courseRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static TagContentToCourseUseCase_Factory create(
      Provider<CoursesRepository> courseRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TagContentToCourseUseCase_Factory(courseRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Static route for callers that already hold both repositories; no providers are consulted.
   */
  public static TagContentToCourseUseCase newInstance(CoursesRepository courseRepository,
      UserRepository userRepository) {
    return new TagContentToCourseUseCase(courseRepository, userRepository);
  }
}
