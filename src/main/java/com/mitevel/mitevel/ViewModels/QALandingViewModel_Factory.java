/*
 * Supplies QALandingViewModel instances to Dagger from eleven use-case providers. The constructor
 * or create() only stores the providers. get() asks each one for an instance and hands the results
 * to newInstance, which calls the view model's constructor. No instance is cached, so each get()
 * yields a fresh view model. The providers decide whether the use cases inside it are shared.
 */
package com.mitevel.mitevel.ViewModels;

import com.mitevel.mitevel.UseCase.QA.AddSaltToAttachmentUsecase;
import com.mitevel.mitevel.UseCase.QA.CanUserSeeQuestionUseCase;
import com.mitevel.mitevel.UseCase.QA.GetAttachmentDownloadInfoUseCase;
import com.mitevel.mitevel.UseCase.QA.GetAttachmentSaltUseCase;
import com.mitevel.mitevel.UseCase.QA.GetQuestionTabModelUseCase;
import com.mitevel.mitevel.UseCase.QA.RememberQuestionViewUseCase;
import com.mitevel.mitevel.UseCase.QA.UnlockQuestionUseCase;
import com.mitevel.mitevel.UseCase.User.DeleteAttachmentUseCase;
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase;
import com.mitevel.mitevel.UseCase.User.HasDownloadedAttachmentUseCase;
import com.mitevel.mitevel.UseCase.User.IsUserLoggedInUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QALandingViewModel_Factory implements Factory<QALandingViewModel> {
  /**
   * All eleven fields are final and set only in the constructor, so a factory is tied to one set
   * of providers for its whole life.
   */
  private final Provider<GetQuestionTabModelUseCase> getQuestionTabModelUseCaseProvider;

  private final Provider<GetAttachmentDownloadInfoUseCase> getAttachmentDownloadInfoUseCaseProvider;

  private final Provider<GetAttachmentSaltUseCase> getAttachmentSaltUseCaseProvider;

  /**
   * The field name spells UseCase while its type spells Usecase. Both refer to the fourth
   * dependency in every argument list of this class.
   */
  private final Provider<AddSaltToAttachmentUsecase> addSaltToAttachmentUseCaseProvider;

  private final Provider<CanUserSeeQuestionUseCase> canUserSeeQuestionUseCaseProvider;

  private final Provider<RememberQuestionViewUseCase> rememberQuestionViewUseCaseProvider;

  private final Provider<UnlockQuestionUseCase> unlockQuestionUseCaseProvider;

  private final Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;

  private final Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider;

  private final Provider<HasDownloadedAttachmentUseCase> hasDownloadedAttachmentUseCaseProvider;

  private final Provider<DeleteAttachmentUseCase> deleteAttachmentUseCaseProvider;

  /**
   * No argument is checked for null, and no provider is called. A null provider fails only on the
   * first get(), with a NullPointerException.
   */
  public QALandingViewModel_Factory(
      Provider<GetQuestionTabModelUseCase> getQuestionTabModelUseCaseProvider,
      Provider<GetAttachmentDownloadInfoUseCase> getAttachmentDownloadInfoUseCaseProvider,
      Provider<GetAttachmentSaltUseCase> getAttachmentSaltUseCaseProvider,
      Provider<AddSaltToAttachmentUsecase> addSaltToAttachmentUseCaseProvider,
      Provider<CanUserSeeQuestionUseCase> canUserSeeQuestionUseCaseProvider,
      Provider<RememberQuestionViewUseCase> rememberQuestionViewUseCaseProvider,
      Provider<UnlockQuestionUseCase> unlockQuestionUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider,
      Provider<HasDownloadedAttachmentUseCase> hasDownloadedAttachmentUseCaseProvider,
      Provider<DeleteAttachmentUseCase> deleteAttachmentUseCaseProvider) {
    this.getQuestionTabModelUseCaseProvider = getQuestionTabModelUseCaseProvider;
    this.getAttachmentDownloadInfoUseCaseProvider = getAttachmentDownloadInfoUseCaseProvider;
    this.getAttachmentSaltUseCaseProvider = getAttachmentSaltUseCaseProvider;
    this.addSaltToAttachmentUseCaseProvider = addSaltToAttachmentUseCaseProvider;
    this.canUserSeeQuestionUseCaseProvider = canUserSeeQuestionUseCaseProvider;
    this.rememberQuestionViewUseCaseProvider = rememberQuestionViewUseCaseProvider;
    this.unlockQuestionUseCaseProvider = unlockQuestionUseCaseProvider;
    this.isUserLoggedInUseCaseProvider = isUserLoggedInUseCaseProvider;
    this.getUserInformationUseCaseProvider = getUserInformationUseCaseProvider;
    this.hasDownloadedAttachmentUseCaseProvider = hasDownloadedAttachmentUseCaseProvider;
    this.deleteAttachmentUseCaseProvider = deleteAttachmentUseCaseProvider;
  }

  @Override
  public QALandingViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order,
    // each exactly once per call. If one throws, the later providers are not asked, no view model
    // is created, and the use cases already obtained are dropped.
    return newInstance(getQuestionTabModelUseCaseProvider.get(), getAttachmentDownloadInfoUseCaseProvider.get(), getAttachmentSaltUseCaseProvider.get(), addSaltToAttachmentUseCaseProvider.get(), canUserSeeQuestionUseCaseProvider.get(), rememberQuestionViewUseCaseProvider.get(), unlockQuestionUseCaseProvider.get(), isUserLoggedInUseCaseProvider.get(), getUserInformationUseCaseProvider.get(), hasDownloadedAttachmentUseCaseProvider.get(), deleteAttachmentUseCaseProvider.get());
  }

  /**
   * Adds nothing beyond the constructor. Every call allocates a separate factory, and factories
   * built from the same providers share those providers.
   */
  public static QALandingViewModel_Factory create(
      Provider<GetQuestionTabModelUseCase> getQuestionTabModelUseCaseProvider,
      Provider<GetAttachmentDownloadInfoUseCase> getAttachmentDownloadInfoUseCaseProvider,
      Provider<GetAttachmentSaltUseCase> getAttachmentSaltUseCaseProvider,
      Provider<AddSaltToAttachmentUsecase> addSaltToAttachmentUseCaseProvider,
      Provider<CanUserSeeQuestionUseCase> canUserSeeQuestionUseCaseProvider,
      Provider<RememberQuestionViewUseCase> rememberQuestionViewUseCaseProvider,
      Provider<UnlockQuestionUseCase> unlockQuestionUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider,
      Provider<HasDownloadedAttachmentUseCase> hasDownloadedAttachmentUseCaseProvider,
      Provider<DeleteAttachmentUseCase> deleteAttachmentUseCaseProvider) {
    return new QALandingViewModel_Factory(getQuestionTabModelUseCaseProvider, getAttachmentDownloadInfoUseCaseProvider, getAttachmentSaltUseCaseProvider, addSaltToAttachmentUseCaseProvider, canUserSeeQuestionUseCaseProvider, rememberQuestionViewUseCaseProvider, unlockQuestionUseCaseProvider, isUserLoggedInUseCaseProvider, getUserInformationUseCaseProvider, hasDownloadedAttachmentUseCaseProvider, deleteAttachmentUseCaseProvider);
  }

  /**
   * Builds the view model from ready instances without any provider, passing all eleven through in
   * the same order. The parameter named usecase is the AddSaltToAttachmentUsecase. No null checks
   * occur here.
   */
  public static QALandingViewModel newInstance(GetQuestionTabModelUseCase gqtmuc,
      GetAttachmentDownloadInfoUseCase gadiuc, GetAttachmentSaltUseCase gasuc,
      AddSaltToAttachmentUsecase usecase, CanUserSeeQuestionUseCase cusquc,
      RememberQuestionViewUseCase rqvuc, UnlockQuestionUseCase uquc, IsUserLoggedInUseCase iuliuc,
      GetUserInformationUseCase guiuc, HasDownloadedAttachmentUseCase hdauc,
      DeleteAttachmentUseCase dauc) {
    return new QALandingViewModel(gqtmuc, gadiuc, gasuc, usecase, cusquc, rqvuc, uquc, iuliuc, guiuc, hdauc, dauc);
  }
}
