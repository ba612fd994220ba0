/*
 * Builds ReportContentViewModel for Dagger around a ReportQuestionUseCase. Only the provider is
 * stored. get() resolves it and passes the result to newInstance(), and newInstance() is the one
 * call site of the ReportContentViewModel constructor.
 */
package com.mitevel.mitevel.ViewModels;

import com.mitevel.mitevel.UseCase.QA.ReportQuestionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReportContentViewModel_Factory implements Factory<ReportContentViewModel> {
  private final Provider<ReportQuestionUseCase> reportQuestionUseCaseProvider;

  public ReportContentViewModel_Factory(
      Provider<ReportQuestionUseCase> reportQuestionUseCaseProvider) {
    this.reportQuestionUseCaseProvider = reportQuestionUseCaseProvider;
  }

  @Override
  public ReportContentViewModel get() {
    // The provider is queried anew on each get(), so the use case is obtained at request time, not
    // when the factory is created.
    return newInstance(reportQuestionUseCaseProvider.get());
  }

  public static ReportContentViewModel_Factory create(
      Provider<ReportQuestionUseCase> reportQuestionUseCaseProvider) {
    return new ReportContentViewModel_Factory(reportQuestionUseCaseProvider);
  }

  public static ReportContentViewModel newInstance(
      ReportQuestionUseCase reportQuestionUseCase) {
    return new ReportContentViewModel(reportQuestionUseCase);
  }
}
