/*
 * Supplies GetQuestionTabModelUseCase instances composed from four other use cases: question data,
 * taxonomy, full question and save. Each arrives through its own stored provider, and get resolves
 * all four at call time and passes them to newInstance, so the tab model is assembled from
 * whatever those providers return on that call.
 */
package com.mitevel.mitevel.UseCase.QA;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetQuestionTabModelUseCase_Factory implements Factory<GetQuestionTabModelUseCase> {
  private final Provider<GetQuestionDataUseCase> getQuestionDataUseCaseProvider;

  private final Provider<GetQuestionTaxonomyUseCase> getQuestionTaxonomyUseCaseProvider;

  private final Provider<GetFullQuestionUseCase> getFullQuestionUseCaseProvider;

  private final Provider<SaveQuestionUseCase> saveQuestionUseCaseProvider;

  public GetQuestionTabModelUseCase_Factory(
      Provider<GetQuestionDataUseCase> getQuestionDataUseCaseProvider,
      Provider<GetQuestionTaxonomyUseCase> getQuestionTaxonomyUseCaseProvider,
      Provider<GetFullQuestionUseCase> getFullQuestionUseCaseProvider,
      Provider<SaveQuestionUseCase> saveQuestionUseCaseProvider) {
    this.getQuestionDataUseCaseProvider = getQuestionDataUseCaseProvider;
    this.getQuestionTaxonomyUseCaseProvider = getQuestionTaxonomyUseCaseProvider;
    this.getFullQuestionUseCaseProvider = getFullQuestionUseCaseProvider;
    this.saveQuestionUseCaseProvider = saveQuestionUseCaseProvider;
  }

  @Override
  public GetQuestionTabModelUseCase get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // data, taxonomy, full question, save. If any provider throws, the later ones are not queried
    // and no use case is built.
    return newInstance(getQuestionDataUseCaseProvider.get(), getQuestionTaxonomyUseCaseProvider.get(), getFullQuestionUseCaseProvider.get(), saveQuestionUseCaseProvider.get());
  }

  public static GetQuestionTabModelUseCase_Factory create(
      Provider<GetQuestionDataUseCase> getQuestionDataUseCaseProvider,
      Provider<GetQuestionTaxonomyUseCase> getQuestionTaxonomyUseCaseProvider,
      Provider<GetFullQuestionUseCase> getFullQuestionUseCaseProvider,
      Provider<SaveQuestionUseCase> saveQuestionUseCaseProvider) {
    return new GetQuestionTabModelUseCase_Factory(getQuestionDataUseCaseProvider, getQuestionTaxonomyUseCaseProvider, getFullQuestionUseCaseProvider, saveQuestionUseCaseProvider);
  }

  /**
   * Parameter order mirrors the constructor; all four types differ, so a mismatched order fails to
   * compile instead of wiring the wrong dependency.
   */
  public static GetQuestionTabModelUseCase newInstance(
      GetQuestionDataUseCase getQuestionDataUseCase,
      GetQuestionTaxonomyUseCase getQuestionTaxonomyUseCase,
      GetFullQuestionUseCase getFullQuestionUseCase,
      SaveQuestionUseCase saveQuestionUseCase) {
    return new GetQuestionTabModelUseCase(getQuestionDataUseCase, getQuestionTaxonomyUseCase, getFullQuestionUseCase, saveQuestionUseCase);
  }
}
