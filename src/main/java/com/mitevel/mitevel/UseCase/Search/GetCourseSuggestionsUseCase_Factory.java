/*
 * Supplies GetCourseSuggestionsUseCase objects to Dagger. It holds a SchoolRepository provider and
 * builds one use case per request.
 */
package com.mitevel.mitevel.UseCase.Search;

import com.mitevel.mitevel.Repositories.SchoolRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCourseSuggestionsUseCase_Factory implements Factory<GetCourseSuggestionsUseCase> {
  private final Provider<SchoolRepository> repositoryProvider;

  public GetCourseSuggestionsUseCase_Factory(Provider<SchoolRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCourseSuggestionsUseCase get() {
    // The repository is fetched here, not in the constructor, so the lookup waits until a use case
    // is asked for. Each call returns a new use case object.
    return newInstance(repositoryProvider.get());
  }

  public static GetCourseSuggestionsUseCase_Factory create(
      Provider<SchoolRepository> repositoryProvider) {
    return new GetCourseSuggestionsUseCase_Factory(repositoryProvider);
  }

  public static GetCourseSuggestionsUseCase newInstance(SchoolRepository repository) {
    return new GetCourseSuggestionsUseCase(repository);
  }
}
