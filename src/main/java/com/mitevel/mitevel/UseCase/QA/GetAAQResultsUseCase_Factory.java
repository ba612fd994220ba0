/*
 * Supplies GetAAQResultsUseCase instances that need two collaborators: an AAQRepository and a
 * GetOCRTextUseCase from the Search package. Both providers are stored at construction, and get
 * resolves them at call time and hands them to newInstance.
 */
package com.mitevel.mitevel.UseCase.QA;

import com.mitevel.mitevel.Repositories.AAQRepository;
import com.mitevel.mitevel.UseCase.Search.GetOCRTextUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAAQResultsUseCase_Factory implements Factory<GetAAQResultsUseCase> {
  private final Provider<AAQRepository> aaqRepositoryProvider;

  private final Provider<GetOCRTextUseCase> getOCRTextUseCaseProvider;

  public GetAAQResultsUseCase_Factory(Provider<AAQRepository> aaqRepositoryProvider,
      Provider<GetOCRTextUseCase> getOCRTextUseCaseProvider) {
    this.aaqRepositoryProvider = aaqRepositoryProvider;
    this.getOCRTextUseCaseProvider = getOCRTextUseCaseProvider;
  }

  @Override
  public GetAAQResultsUseCase get() {
    // Java evaluates these arguments left to right, so the repository provider is queried before
    // the OCR use case provider on every call; if the first throws, the second is never asked.
    return newInstance(aaqRepositoryProvider.get(), getOCRTextUseCaseProvider.get());
  }

  public static GetAAQResultsUseCase_Factory create(
      Provider<AAQRepository> aaqRepositoryProvider,
      Provider<GetOCRTextUseCase> getOCRTextUseCaseProvider) {
    return new GetAAQResultsUseCase_Factory(aaqRepositoryProvider, getOCRTextUseCaseProvider);
  }

  public static GetAAQResultsUseCase newInstance(AAQRepository aaqRepository,
      GetOCRTextUseCase getOCRTextUseCase) {
    return new GetAAQResultsUseCase(aaqRepository, getOCRTextUseCase);
  }
}
