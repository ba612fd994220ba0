/*
 * Creates ProfileViewModel objects for Dagger from ten use-case providers, nine from the User
 * package and one from the ABTest package. The constructor, or the equivalent static create(),
 * stores the providers untouched. Each get() then asks every provider for a use case and hands the
 * ten results to newInstance, which calls the ProfileViewModel constructor. All three methods take
 * the same ten types in the same order, matching that constructor.
 */
package com.mitevel.mitevel.ViewModels.profile;

import com.mitevel.mitevel.UseCase.ABTest.FetchLocalBucketInfoSynchronouslyUseCase;
import com.mitevel.mitevel.UseCase.User.DisableAccountUseCase;
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase;
import com.mitevel.mitevel.UseCase.User.HasUserOptForNotificationsUseCase;
import com.mitevel.mitevel.UseCase.User.LogOutUseCase;
import com.mitevel.mitevel.UseCase.User.OptForNotificationsUseCase;
import com.mitevel.mitevel.UseCase.User.PauseSubscriptionUseCase;
import com.mitevel.mitevel.UseCase.User.ResumeSubscriptionUseCase;
import com.mitevel.mitevel.UseCase.User.UpdateChatConsentUseCase;
import com.mitevel.mitevel.UseCase.User.UploadImageUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Each provider field is final and set once in the constructor; get() reads all ten of them on
   * every call.
   */
  private final Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider;

  private final Provider<HasUserOptForNotificationsUseCase> hasUserOptForNotificationsUseCaseProvider;

  private final Provider<PauseSubscriptionUseCase> pauseSubscriptionUseCaseProvider;

  private final Provider<ResumeSubscriptionUseCase> resumeSubscriptionUseCaseProvider;

  private final Provider<OptForNotificationsUseCase> optForNotificationsUseCaseProvider;

  private final Provider<DisableAccountUseCase> disableAccountUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  private final Provider<UploadImageUseCase> uploadImageUseCaseProvider;

  private final Provider<UpdateChatConsentUseCase> updateChatConsentUseCaseProvider;

  private final Provider<FetchLocalBucketInfoSynchronouslyUseCase> fetchLocalBucketInfoSynchronouslyUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so no use case is resolved until get() runs.
   */
  public ProfileViewModel_Factory(
      Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider,
      Provider<HasUserOptForNotificationsUseCase> hasUserOptForNotificationsUseCaseProvider,
      Provider<PauseSubscriptionUseCase> pauseSubscriptionUseCaseProvider,
      Provider<ResumeSubscriptionUseCase> resumeSubscriptionUseCaseProvider,
      Provider<OptForNotificationsUseCase> optForNotificationsUseCaseProvider,
      Provider<DisableAccountUseCase> disableAccountUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<UploadImageUseCase> uploadImageUseCaseProvider,
      Provider<UpdateChatConsentUseCase> updateChatConsentUseCaseProvider,
      Provider<FetchLocalBucketInfoSynchronouslyUseCase> fetchLocalBucketInfoSynchronouslyUseCaseProvider) {
    this.getUserInformationUseCaseProvider = getUserInformationUseCaseProvider;
    this.hasUserOptForNotificationsUseCaseProvider = hasUserOptForNotificationsUseCaseProvider;
    this.pauseSubscriptionUseCaseProvider = pauseSubscriptionUseCaseProvider;
    this.resumeSubscriptionUseCaseProvider = resumeSubscriptionUseCaseProvider;
    this.optForNotificationsUseCaseProvider = optForNotificationsUseCaseProvider;
    this.disableAccountUseCaseProvider = disableAccountUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.uploadImageUseCaseProvider = uploadImageUseCaseProvider;
    this.updateChatConsentUseCaseProvider = updateChatConsentUseCaseProvider;
    this.fetchLocalBucketInfoSynchronouslyUseCaseProvider = fetchLocalBucketInfoSynchronouslyUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Calls the providers one by one, left to right, in the ProfileViewModel constructor's
    // parameter order, and builds a new view model each time. If any provider throws, the
    // exception leaves get() and no view model is built, even though the providers to its left
    // have already been called.
    return newInstance(getUserInformationUseCaseProvider.get(), hasUserOptForNotificationsUseCaseProvider.get(), pauseSubscriptionUseCaseProvider.get(), resumeSubscriptionUseCaseProvider.get(), optForNotificationsUseCaseProvider.get(), disableAccountUseCaseProvider.get(), logOutUseCaseProvider.get(), uploadImageUseCaseProvider.get(), updateChatConsentUseCaseProvider.get(), fetchLocalBucketInfoSynchronouslyUseCaseProvider.get());
  }

  /**
   * Static entry point for wiring code; same effect as the constructor, with the ten providers in
   * the same order.
   */
  public static ProfileViewModel_Factory create(
      Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider,
      Provider<HasUserOptForNotificationsUseCase> hasUserOptForNotificationsUseCaseProvider,
      Provider<PauseSubscriptionUseCase> pauseSubscriptionUseCaseProvider,
      Provider<ResumeSubscriptionUseCase> resumeSubscriptionUseCaseProvider,
      Provider<OptForNotificationsUseCase> optForNotificationsUseCaseProvider,
      Provider<DisableAccountUseCase> disableAccountUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<UploadImageUseCase> uploadImageUseCaseProvider,
      Provider<UpdateChatConsentUseCase> updateChatConsentUseCaseProvider,
      Provider<FetchLocalBucketInfoSynchronouslyUseCase> fetchLocalBucketInfoSynchronouslyUseCaseProvider) {
    return new ProfileViewModel_Factory(getUserInformationUseCaseProvider, hasUserOptForNotificationsUseCaseProvider, pauseSubscriptionUseCaseProvider, resumeSubscriptionUseCaseProvider, optForNotificationsUseCaseProvider, disableAccountUseCaseProvider, logOutUseCaseProvider, uploadImageUseCaseProvider, updateChatConsentUseCaseProvider, fetchLocalBucketInfoSynchronouslyUseCaseProvider);
  }

  /**
   * Builds a ProfileViewModel from use cases the caller already holds, bypassing the providers.
   * Each parameter has a distinct type, so passing two of them swapped fails to compile rather
   * than wiring the wrong use case.
   */
  public static ProfileViewModel newInstance(
      GetUserInformationUseCase getUserInformationUseCase,
      HasUserOptForNotificationsUseCase hasUserOptForNotificationsUseCase,
      PauseSubscriptionUseCase pauseSubscriptionUseCase,
      ResumeSubscriptionUseCase resumeSubscriptionUseCase,
      OptForNotificationsUseCase optForNotificationsUseCase,
      DisableAccountUseCase disableAccountUseCase, LogOutUseCase logOutUseCase,
      UploadImageUseCase uploadImageUseCase, UpdateChatConsentUseCase updateChatConsentUseCase,
      FetchLocalBucketInfoSynchronouslyUseCase fetchLocalBucketInfoSynchronouslyUseCase) {
    // Arguments are passed straight through, in declaration order, with no null checks here.
    return new ProfileViewModel(getUserInformationUseCase, hasUserOptForNotificationsUseCase, pauseSubscriptionUseCase, resumeSubscriptionUseCase, optForNotificationsUseCase, disableAccountUseCase, logOutUseCase, uploadImageUseCase, updateChatConsentUseCase, fetchLocalBucketInfoSynchronouslyUseCase);
  }
}
