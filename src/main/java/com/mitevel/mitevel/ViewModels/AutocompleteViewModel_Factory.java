/*
 * Builds AutocompleteViewModel instances for Dagger. The factory stores three providers when it is
 * built. Each get() call pulls one school-suggestion use case, one course-suggestion use case and
 * one subjects use case from those providers and hands them to newInstance, which calls the view
 * model constructor. create() does the same thing as the public constructor, and newInstance can
 * be called directly when the three use cases are already in hand.
 */
package com.mitevel.mitevel.ViewModels;

import com.mitevel.mitevel.UseCase.Search.GetCourseSuggestionsUseCase;
import com.mitevel.mitevel.UseCase.Search.GetSchoolAutocompleteSuggestionsUseCase;
import com.mitevel.mitevel.UseCase.Search.GetSubjectsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutocompleteViewModel_Factory implements Factory<AutocompleteViewModel> {
  // Providers are kept instead of resolved instances, so the use cases are fetched again on each
  // get() rather than once when the factory is built.
  private final Provider<GetSchoolAutocompleteSuggestionsUseCase> getSchoolAutocompleteSuggestionsUseCaseProvider;

  private final Provider<GetCourseSuggestionsUseCase> getCourseSuggestionsUseCaseProvider;

  private final Provider<GetSubjectsUseCase> getSubjectsUseCaseProvider;

  public AutocompleteViewModel_Factory(
      Provider<GetSchoolAutocompleteSuggestionsUseCase> getSchoolAutocompleteSuggestionsUseCaseProvider,
      Provider<GetCourseSuggestionsUseCase> getCourseSuggestionsUseCaseProvider,
      Provider<GetSubjectsUseCase> getSubjectsUseCaseProvider) {
    this.getSchoolAutocompleteSuggestionsUseCaseProvider = getSchoolAutocompleteSuggestionsUseCaseProvider;
    this.getCourseSuggestionsUseCaseProvider = getCourseSuggestionsUseCaseProvider;
    this.getSubjectsUseCaseProvider = getSubjectsUseCaseProvider;
  }

  @Override
  public AutocompleteViewModel get() {
    // Arguments are taken in the order school, course, subjects, which must match both newInstance
    // and the AutocompleteViewModel constructor.
    return newInstance(getSchoolAutocompleteSuggestionsUseCaseProvider.get(), getCourseSuggestionsUseCaseProvider.get(), getSubjectsUseCaseProvider.get());
  }

  public static AutocompleteViewModel_Factory create(
      Provider<GetSchoolAutocompleteSuggestionsUseCase> getSchoolAutocompleteSuggestionsUseCaseProvider,
      Provider<GetCourseSuggestionsUseCase> getCourseSuggestionsUseCaseProvider,
      Provider<GetSubjectsUseCase> getSubjectsUseCaseProvider) {
    return new AutocompleteViewModel_Factory(getSchoolAutocompleteSuggestionsUseCaseProvider, getCourseSuggestionsUseCaseProvider, getSubjectsUseCaseProvider);
  }

  public static AutocompleteViewModel newInstance(
      GetSchoolAutocompleteSuggestionsUseCase getSchoolAutocompleteSuggestionsUseCase,
      GetCourseSuggestionsUseCase getCourseSuggestionsUseCase, GetSubjectsUseCase getSubjectsUseCase) {
    return new AutocompleteViewModel(getSchoolAutocompleteSuggestionsUseCase, getCourseSuggestionsUseCase, getSubjectsUseCase);
  }
}
