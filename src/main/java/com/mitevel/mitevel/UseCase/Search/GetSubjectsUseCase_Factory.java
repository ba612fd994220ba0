/*
 * Supplies GetSubjectsUseCase objects to Dagger, reading a SchoolRepository from its single
 * provider on each get() call.
 */
package com.mitevel.mitevel.UseCase.Search;

import com.mitevel.mitevel.Repositories.SchoolRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetSubjectsUseCase_Factory implements Factory<GetSubjectsUseCase> {
  private final Provider<SchoolRepository> repositoryProvider;

  public GetSubjectsUseCase_Factory(Provider<SchoolRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSubjectsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSubjectsUseCase_Factory create(Provider<SchoolRepository> repositoryProvider) {
    return new GetSubjectsUseCase_Factory(repositoryProvider);
  }

  /**
   * Both get() and callers that already hold a repository end up here, so the use case constructor
   * is called from one place.
   */
  public static GetSubjectsUseCase newInstance(SchoolRepository repository) {
    return new GetSubjectsUseCase(repository);
  }
}
