/*
 * Supplies GetSchoolAutocompleteSuggestionsUseCase objects to Dagger. It keeps only the
 * SchoolRepository provider and does not ask it for a repository until get() runs.
 */
package com.mitevel.mitevel.UseCase.Search;

import com.mitevel.mitevel.Repositories.SchoolRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetSchoolAutocompleteSuggestionsUseCase_Factory implements Factory<GetSchoolAutocompleteSuggestionsUseCase> {
  private final Provider<SchoolRepository> repositoryProvider;

  public GetSchoolAutocompleteSuggestionsUseCase_Factory(
      Provider<SchoolRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSchoolAutocompleteSuggestionsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Does the same as the constructor. The factory only stores the provider when it is created, so
   * no repository is fetched here.
   */
  public static GetSchoolAutocompleteSuggestionsUseCase_Factory create(
      Provider<SchoolRepository> repositoryProvider) {
    return new GetSchoolAutocompleteSuggestionsUseCase_Factory(repositoryProvider);
  }

  public static GetSchoolAutocompleteSuggestionsUseCase newInstance(SchoolRepository repository) {
    return new GetSchoolAutocompleteSuggestionsUseCase(repository);
  }
}
