/*
 * Creates TagsViewModel objects for Dagger: the constructor keeps a provider for GetTagsUseCase
 * and one for SaveSelectedCoursesUseCase, and get() pulls one instance from each and passes them
 * to newInstance, which calls the TagsViewModel constructor directly.
 */
package com.mitevel.mitevel.ViewModels.Tags;

import com.mitevel.mitevel.UseCase.Course.GetTagsUseCase;
import com.mitevel.mitevel.UseCase.Course.SaveSelectedCoursesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TagsViewModel_Factory implements Factory<TagsViewModel> {
  private final Provider<GetTagsUseCase> getTagsUseCaseProvider;

  private final Provider<SaveSelectedCoursesUseCase> tagContentToCourseUseCaseProvider;

  public TagsViewModel_Factory(Provider<GetTagsUseCase> getTagsUseCaseProvider,
      Provider<SaveSelectedCoursesUseCase> tagContentToCourseUseCaseProvider) {
    this.getTagsUseCaseProvider = getTagsUseCaseProvider;
    this.tagContentToCourseUseCaseProvider = tagContentToCourseUseCaseProvider;
  }

  @Override
  public TagsViewModel get() {
    // Both providers are queried on every call, so each get() builds a new TagsViewModel; the
    // arguments must stay in constructor order.
    return newInstance(getTagsUseCaseProvider.get(), tagContentToCourseUseCaseProvider.get());
  }

  public static TagsViewModel_Factory create(Provider<GetTagsUseCase> getTagsUseCaseProvider,
      Provider<SaveSelectedCoursesUseCase> tagContentToCourseUseCaseProvider) {
    return new TagsViewModel_Factory(getTagsUseCaseProvider, tagContentToCourseUseCaseProvider);
  }

  /**
   * Lets callers that already hold both use cases skip the providers.
   */
  public static TagsViewModel newInstance(GetTagsUseCase getTagsUseCase,
      SaveSelectedCoursesUseCase tagContentToCourseUseCase) {
    return new TagsViewModel(getTagsUseCase, tagContentToCourseUseCase);
  }
}
