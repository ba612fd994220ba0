/*
 * Supplies LoginConfigurationViewModel instances to Dagger from nine use-case providers. The
 * constructor or create() only stores the providers. get() asks each provider for an instance and
 * passes the results to newInstance, which calls the view model's constructor. newInstance can
 * also be called directly with ready-made use cases, which skips the providers altogether. The
 * only state the factory keeps between calls is the set of stored provider references.
 */
package com.mitevel.mitevel.ViewModels;

import com.mitevel.mitevel.UseCase.Account.FacebookCreateAccountUseCase;
import com.mitevel.mitevel.UseCase.Account.FacebookLoginUseCase;
import com.mitevel.mitevel.UseCase.Account.ForgotPasswordUseCase;
import com.mitevel.mitevel.UseCase.Account.GoogleCreateAccountUseCase;
import com.mitevel.mitevel.UseCase.Account.GoogleLoginUseCase;
import com.mitevel.mitevel.UseCase.Account.RegularCreateAccountUseCase;
import com.mitevel.mitevel.UseCase.Account.SetUserNameAndSchoolUseCase;
import com.mitevel.mitevel.UseCase.IsFacebookDisabledUseCase;
import com.mitevel.mitevel.UseCase.User.RegularLoginUsingRecaptchaEnterpriseUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a LoginConfigurationViewModel from nine use-case providers. Nothing is cached here, so
 * every get() call yields a new view model and asks each provider again.
 */
public final class LoginConfigurationViewModel_Factory implements Factory<LoginConfigurationViewModel> {
  /**
   * All nine fields are final and are set only in the constructor, so one factory stays tied to
   * the same providers for its whole life. Whether a provider hands back a new use case or a
   * shared one depends on that provider's own binding, not on this class.
   */
  private final Provider<IsFacebookDisabledUseCase> isFacebookDisabledUseCaseProvider;

  private final Provider<RegularLoginUsingRecaptchaEnterpriseUseCase> regularLoginUsingRecaptchaEnterpriseUseCaseProvider;

  private final Provider<FacebookLoginUseCase> facebookLoginUseCaseProvider;

  private final Provider<GoogleLoginUseCase> googleLoginUseCaseProvider;

  private final Provider<RegularCreateAccountUseCase> regularCreateAccountUseCaseProvider;

  private final Provider<GoogleCreateAccountUseCase> googleCreateAccountUseCaseProvider;

  private final Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider;

  private final Provider<SetUserNameAndSchoolUseCase> setUserNameAndSchoolUseCaseProvider;

  private final Provider<FacebookCreateAccountUseCase> facebookCreateAccountUseCaseProvider;

  /**
   * No argument is checked for null. A null provider is accepted here and fails only later, with a
   * NullPointerException on the first get().
   */
  public LoginConfigurationViewModel_Factory(
      Provider<IsFacebookDisabledUseCase> isFacebookDisabledUseCaseProvider,
      Provider<RegularLoginUsingRecaptchaEnterpriseUseCase> regularLoginUsingRecaptchaEnterpriseUseCaseProvider,
      Provider<FacebookLoginUseCase> facebookLoginUseCaseProvider,
      Provider<GoogleLoginUseCase> googleLoginUseCaseProvider,
      Provider<RegularCreateAccountUseCase> regularCreateAccountUseCaseProvider,
      Provider<GoogleCreateAccountUseCase> googleCreateAccountUseCaseProvider,
      Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider,
      Provider<SetUserNameAndSchoolUseCase> setUserNameAndSchoolUseCaseProvider,
      Provider<FacebookCreateAccountUseCase> facebookCreateAccountUseCaseProvider) {
    // Each provider is stored by reference and not called, so building the factory creates no use
    // cases and no view model.
    this.isFacebookDisabledUseCaseProvider = isFacebookDisabledUseCaseProvider;
    this.regularLoginUsingRecaptchaEnterpriseUseCaseProvider = regularLoginUsingRecaptchaEnterpriseUseCaseProvider;
    this.facebookLoginUseCaseProvider = facebookLoginUseCaseProvider;
    this.googleLoginUseCaseProvider = googleLoginUseCaseProvider;
    this.regularCreateAccountUseCaseProvider = regularCreateAccountUseCaseProvider;
    this.googleCreateAccountUseCaseProvider = googleCreateAccountUseCaseProvider;
    this.forgotPasswordUseCaseProvider = forgotPasswordUseCaseProvider;
    this.setUserNameAndSchoolUseCaseProvider = setUserNameAndSchoolUseCaseProvider;
    this.facebookCreateAccountUseCaseProvider = facebookCreateAccountUseCaseProvider;
  }

  /**
   * If any provider's get() throws, the exception leaves this method before newInstance runs, so
   * no view model is created. Use cases already obtained from earlier providers in the same call
   * are dropped.
   */
  @Override
  public LoginConfigurationViewModel get() {
    // Each provider is asked exactly once per call, in constructor order. Because all nine types
    // differ, passing arguments out of order fails to compile rather than mixing up use cases.
    return newInstance(isFacebookDisabledUseCaseProvider.get(), regularLoginUsingRecaptchaEnterpriseUseCaseProvider.get(), facebookLoginUseCaseProvider.get(), googleLoginUseCaseProvider.get(), regularCreateAccountUseCaseProvider.get(), googleCreateAccountUseCaseProvider.get(), forgotPasswordUseCaseProvider.get(), setUserNameAndSchoolUseCaseProvider.get(), facebookCreateAccountUseCaseProvider.get());
  }

  /**
   * Same as the constructor with the same nine providers. Each call returns a separate factory.
   */
  public static LoginConfigurationViewModel_Factory create(
      Provider<IsFacebookDisabledUseCase> isFacebookDisabledUseCaseProvider,
      Provider<RegularLoginUsingRecaptchaEnterpriseUseCase> regularLoginUsingRecaptchaEnterpriseUseCaseProvider,
      Provider<FacebookLoginUseCase> facebookLoginUseCaseProvider,
      Provider<GoogleLoginUseCase> googleLoginUseCaseProvider,
      Provider<RegularCreateAccountUseCase> regularCreateAccountUseCaseProvider,
      Provider<GoogleCreateAccountUseCase> googleCreateAccountUseCaseProvider,
      Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider,
      Provider<SetUserNameAndSchoolUseCase> setUserNameAndSchoolUseCaseProvider,
      Provider<FacebookCreateAccountUseCase> facebookCreateAccountUseCaseProvider) {
    // Adds no logic beyond the constructor. Each call allocates a new factory, and two factories
    // built from the same providers still share those providers.
    return new LoginConfigurationViewModel_Factory(isFacebookDisabledUseCaseProvider, regularLoginUsingRecaptchaEnterpriseUseCaseProvider, facebookLoginUseCaseProvider, googleLoginUseCaseProvider, regularCreateAccountUseCaseProvider, googleCreateAccountUseCaseProvider, forgotPasswordUseCaseProvider, setUserNameAndSchoolUseCaseProvider, facebookCreateAccountUseCaseProvider);
  }

  /**
   * Takes already-built use cases, so no provider is involved. It does no null checks of its own,
   * and every argument goes straight through to the constructor in the same position.
   */
  public static LoginConfigurationViewModel newInstance(
      IsFacebookDisabledUseCase ifduc, RegularLoginUsingRecaptchaEnterpriseUseCase rlureuc,
      FacebookLoginUseCase fluc, GoogleLoginUseCase gluc, RegularCreateAccountUseCase rcauc,
      GoogleCreateAccountUseCase gcauc, ForgotPasswordUseCase fpuc,
      SetUserNameAndSchoolUseCase sunasuc, FacebookCreateAccountUseCase fcauc) {
    // A new view model is built on every call, with no instance kept or reused here.
    return new LoginConfigurationViewModel(ifduc, rlureuc, fluc, gluc, rcauc, gcauc, fpuc, sunasuc, fcauc);
  }
}
