/*
 * Supplies GetTagsUseCase objects to Dagger from three dependencies: the suggested-courses and
 * tagged-courses use cases plus a UserRepository. Each provider is stored at construction and
 * queried only inside get(), so every get() resolves all three before newInstance calls the
 * constructor.
 */
package com.mitevel.mitevel.UseCase.Course;

import com.mitevel.mitevel.Repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetTagsUseCase_Factory implements Factory<GetTagsUseCase> {
  private final Provider<GetSuggestedCoursesUseCase> getSuggestedCoursesUseCaseProvider;

  private final Provider<GetTaggedCoursesUseCase> getTaggedCoursesUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetTagsUseCase_Factory(Provider<GetSuggestedCoursesUseCase> getSuggestedCoursesUseCaseProvider, Provider<GetTaggedCoursesUseCase> getTaggedCoursesUseCaseProvider, Provider<UserRepository> userRepositoryProvider) {
    this.getSuggestedCoursesUseCaseProvider = getSuggestedCoursesUseCaseProvider;
    this.getTaggedCoursesUseCaseProvider = getTaggedCoursesUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetTagsUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in the order suggested,
    // tagged, then user repository; if one throws, the later ones are not called.
    return newInstance(getSuggestedCoursesUseCaseProvider.get(), getTaggedCoursesUseCaseProvider.get(), userRepositoryProvider.get());
  }

  public static GetTagsUseCase_Factory create(
      Provider<GetSuggestedCoursesUseCase> getSuggestedCoursesUseCaseProvider,
      Provider<GetTaggedCoursesUseCase> getTaggedCoursesUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetTagsUseCase_Factory(getSuggestedCoursesUseCaseProvider, getTaggedCoursesUseCaseProvider, userRepositoryProvider);
  }

  /**
   * Argument order must match the constructor: suggested use case, tagged use case, user
   * repository.
   */
  public static GetTagsUseCase newInstance(
      GetSuggestedCoursesUseCase getSuggestedCoursesUseCase,
      GetTaggedCoursesUseCase getTaggedCoursesUseCase, UserRepository userRepository) {
    return new GetTagsUseCase(getSuggestedCoursesUseCase, getTaggedCoursesUseCase, userRepository);
  }
}
