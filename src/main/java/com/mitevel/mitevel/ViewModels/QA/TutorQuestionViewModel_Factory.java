/*
 * Builds TutorQuestionViewModel from eight use-case dependencies. A provider for each is stored
 * once in a final field, through either the constructor or create. Each get() asks all eight
 * providers for a value and passes the results to newInstance, which forwards them by position to
 * the ViewModel constructor. Nothing is cached in this class, and newInstance always uses new, so
 * each get() returns a separate ViewModel object.
 */
package com.mitevel.mitevel.ViewModels.QA;

import com.mitevel.mitevel.UseCase.QA.CreateBasicQuestionsUseCase;
import com.mitevel.mitevel.UseCase.QA.FetchQuestionWaitTimeUseCase;
import com.mitevel.mitevel.UseCase.QA.GetQuestionWorkflowStateUseCase;
import com.mitevel.mitevel.UseCase.QA.PayForQAUsingTutorQuestionUseCase;
import com.mitevel.mitevel.UseCase.QA.StartQuestionWorkflowUseCase;
import com.mitevel.mitevel.UseCase.QA.SyncUserAskedQuestionsUseCase;
import com.mitevel.mitevel.UseCase.QA.UploadAttachmentUseCase;
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TutorQuestionViewModel_Factory implements Factory<TutorQuestionViewModel> {
  /**
   * The eight provider fields are final and assigned only in the constructor, so a factory's
   * sources never change after it is built. Note that the field for SyncUserAskedQuestionsUseCase
   * is named syncUserAskedQuestionsProvider.
   */
  private final Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider;

  private final Provider<StartQuestionWorkflowUseCase> startQuestionWorkflowUseCaseProvider;

  private final Provider<GetQuestionWorkflowStateUseCase> getQuestionWorkflowStateUseCaseProvider;

  private final Provider<UploadAttachmentUseCase> uploadAttachmentUseCaseProvider;

  private final Provider<CreateBasicQuestionsUseCase> createBasicQuestionUseCaseProvider;

  private final Provider<FetchQuestionWaitTimeUseCase> fetchQuestionWaitTimeUseCaseProvider;

  private final Provider<PayForQAUsingTutorQuestionUseCase> payForQAUsingTutorQuestionUseCaseProvider;

  private final Provider<SyncUserAskedQuestionsUseCase> syncUserAskedQuestionsProvider;

  /**
   * Stores the providers without calling them, so no use case is obtained until get() runs. A null
   * provider is not rejected here; it would fail with a NullPointerException only inside get().
   */
  public TutorQuestionViewModel_Factory(
      Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider,
      Provider<StartQuestionWorkflowUseCase> startQuestionWorkflowUseCaseProvider,
      Provider<GetQuestionWorkflowStateUseCase> getQuestionWorkflowStateUseCaseProvider,
      Provider<UploadAttachmentUseCase> uploadAttachmentUseCaseProvider,
      Provider<CreateBasicQuestionsUseCase> createBasicQuestionUseCaseProvider,
      Provider<FetchQuestionWaitTimeUseCase> fetchQuestionWaitTimeUseCaseProvider,
      Provider<PayForQAUsingTutorQuestionUseCase> payForQAUsingTutorQuestionUseCaseProvider,
      Provider<SyncUserAskedQuestionsUseCase> syncUserAskedQuestionsProvider) {
    this.getUserInformationUseCaseProvider = getUserInformationUseCaseProvider;
    this.startQuestionWorkflowUseCaseProvider = startQuestionWorkflowUseCaseProvider;
    this.getQuestionWorkflowStateUseCaseProvider = getQuestionWorkflowStateUseCaseProvider;
    this.uploadAttachmentUseCaseProvider = uploadAttachmentUseCaseProvider;
    this.createBasicQuestionUseCaseProvider = createBasicQuestionUseCaseProvider;
    this.fetchQuestionWaitTimeUseCaseProvider = fetchQuestionWaitTimeUseCaseProvider;
    this.payForQAUsingTutorQuestionUseCaseProvider = payForQAUsingTutorQuestionUseCaseProvider;
    this.syncUserAskedQuestionsProvider = syncUserAskedQuestionsProvider;
  }

  /**
   * Each call resolves all eight providers in parameter order, left to right as Java evaluates
   * arguments. If one provider throws, the providers after it are not called and no ViewModel is
   * built.
   */
  @Override
  public TutorQuestionViewModel get() {
    return newInstance(getUserInformationUseCaseProvider.get(), startQuestionWorkflowUseCaseProvider.get(), getQuestionWorkflowStateUseCaseProvider.get(), uploadAttachmentUseCaseProvider.get(), createBasicQuestionUseCaseProvider.get(), fetchQuestionWaitTimeUseCaseProvider.get(), payForQAUsingTutorQuestionUseCaseProvider.get(), syncUserAskedQuestionsProvider.get());
  }

  /**
   * Returns a new factory on every call, the same as using the constructor. Unlike the KeyModule
   * factory, it holds no shared instance.
   */
  public static TutorQuestionViewModel_Factory create(
      Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider,
      Provider<StartQuestionWorkflowUseCase> startQuestionWorkflowUseCaseProvider,
      Provider<GetQuestionWorkflowStateUseCase> getQuestionWorkflowStateUseCaseProvider,
      Provider<UploadAttachmentUseCase> uploadAttachmentUseCaseProvider,
      Provider<CreateBasicQuestionsUseCase> createBasicQuestionUseCaseProvider,
      Provider<FetchQuestionWaitTimeUseCase> fetchQuestionWaitTimeUseCaseProvider,
      Provider<PayForQAUsingTutorQuestionUseCase> payForQAUsingTutorQuestionUseCaseProvider,
      Provider<SyncUserAskedQuestionsUseCase> syncUserAskedQuestionsProvider) {
    return new TutorQuestionViewModel_Factory(getUserInformationUseCaseProvider, startQuestionWorkflowUseCaseProvider, getQuestionWorkflowStateUseCaseProvider, uploadAttachmentUseCaseProvider, createBasicQuestionUseCaseProvider, fetchQuestionWaitTimeUseCaseProvider, payForQAUsingTutorQuestionUseCaseProvider, syncUserAskedQuestionsProvider);
  }

  /**
   * Builds the ViewModel directly from use cases that are already resolved, bypassing the
   * providers. get() and any caller that already holds the instances share this single
   * construction path.
   */
  public static TutorQuestionViewModel newInstance(
      GetUserInformationUseCase getUserInformationUseCase,
      StartQuestionWorkflowUseCase startQuestionWorkflowUseCase,
      GetQuestionWorkflowStateUseCase getQuestionWorkflowStateUseCase,
      UploadAttachmentUseCase uploadAttachmentUseCase,
      CreateBasicQuestionsUseCase createBasicQuestionUseCase,
      FetchQuestionWaitTimeUseCase fetchQuestionWaitTimeUseCase,
      PayForQAUsingTutorQuestionUseCase payForQAUsingTutorQuestionUseCase,
      SyncUserAskedQuestionsUseCase syncUserAskedQuestions) {
    return new TutorQuestionViewModel(getUserInformationUseCase, startQuestionWorkflowUseCase, getQuestionWorkflowStateUseCase, uploadAttachmentUseCase, createBasicQuestionUseCase, fetchQuestionWaitTimeUseCase, payForQAUsingTutorQuestionUseCase, syncUserAskedQuestions);
  }
}
