/*
 * Builds TagQuestionViewModel objects for Dagger from three stored providers: starting a question
 * workflow, reading its state, and reading user information. get() resolves all three and passes
 * them to newInstance. create() wraps the providers in a new factory, and newInstance builds the
 * view model directly from ready use cases.
 */
package com.mitevel.mitevel.ViewModels;

import com.mitevel.mitevel.UseCase.QA.GetQuestionWorkflowStateUseCase;
import com.mitevel.mitevel.UseCase.QA.StartQuestionWorkflowUseCase;
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TagQuestionViewModel_Factory implements Factory<TagQuestionViewModel> {
  private final Provider<StartQuestionWorkflowUseCase> startQuestionWorkflowUseCaseProvider;

  private final Provider<GetQuestionWorkflowStateUseCase> getQuestionWorkflowStateUseCaseProvider;

  private final Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider;

  public TagQuestionViewModel_Factory(
      Provider<StartQuestionWorkflowUseCase> startQuestionWorkflowUseCaseProvider,
      Provider<GetQuestionWorkflowStateUseCase> getQuestionWorkflowStateUseCaseProvider,
      Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider) {
    this.startQuestionWorkflowUseCaseProvider = startQuestionWorkflowUseCaseProvider;
    this.getQuestionWorkflowStateUseCaseProvider = getQuestionWorkflowStateUseCaseProvider;
    this.getUserInformationUseCaseProvider = getUserInformationUseCaseProvider;
  }

  @Override
  public TagQuestionViewModel get() {
    // Each call resolves every provider afresh and returns a new view model. The argument order
    // here must match newInstance.
    return newInstance(startQuestionWorkflowUseCaseProvider.get(), getQuestionWorkflowStateUseCaseProvider.get(), getUserInformationUseCaseProvider.get());
  }

  public static TagQuestionViewModel_Factory create(
      Provider<StartQuestionWorkflowUseCase> startQuestionWorkflowUseCaseProvider,
      Provider<GetQuestionWorkflowStateUseCase> getQuestionWorkflowStateUseCaseProvider,
      Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider) {
    return new TagQuestionViewModel_Factory(startQuestionWorkflowUseCaseProvider, getQuestionWorkflowStateUseCaseProvider, getUserInformationUseCaseProvider);
  }

  /**
   * The constructor receives the use cases in this fixed order: starting, then workflow state,
   * then user information.
   */
  public static TagQuestionViewModel newInstance(
      StartQuestionWorkflowUseCase sqwuc, GetQuestionWorkflowStateUseCase gqwsuc,
      GetUserInformationUseCase guiuc) {
    return new TagQuestionViewModel(sqwuc, gqwsuc, guiuc);
  }
}
