/*
 * Dagger factory that builds a SearchViewModel from nine use-case providers. The constructor or
 * the static create only stores the providers. Each get() asks every provider for a value and
 * passes the results to the static newInstance, which calls the SearchViewModel constructor.
 * Nothing is cached here, so every get() yields a new view model. Whether the use cases it
 * receives are shared or fresh depends on how each provider is scoped.
 */
package com.mitevel.mitevel.ui.search;

import com.mitevel.mitevel.UseCase.ABTest.FetchLocalBucketInfoSynchronouslyUseCase;
import com.mitevel.mitevel.UseCase.ClearUnusedImageFilesUseCase;
import com.mitevel.mitevel.UseCase.Document.UnlockDocumentUseCase;
import com.mitevel.mitevel.UseCase.QA.UnlockQuestionUseCase;
import com.mitevel.mitevel.UseCase.User.DeleteRecentSearchesUseCase;
import com.mitevel.mitevel.UseCase.User.GetRecentSearchesUseCase;
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase;
import com.mitevel.mitevel.UseCase.User.MigrateRecentSearchesFromFalconUseCase;
import com.mitevel.mitevel.UseCase.User.SaveRecentSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Providers are kept rather than instances, so each value is resolved when get() runs and not
   * when the factory is built.
   */
  private final Provider<GetUserInformationUseCase> userInformationUseCaseProvider;

  private final Provider<UnlockQuestionUseCase> unlockQuestionUseCaseProvider;

  private final Provider<UnlockDocumentUseCase> unlockDocumentUseCaseProvider;

  /**
   * This provider is resolved on every get() like the others, so Dagger needs a binding for this
   * use case even though newInstance only receives it.
   */
  private final Provider<FetchLocalBucketInfoSynchronouslyUseCase> fetchLocalBucketInfoSynchronouslyUseCaseProvider;

  private final Provider<GetRecentSearchesUseCase> getRecentSearchesUseCaseProvider;

  private final Provider<SaveRecentSearchUseCase> saveRecentSearchUseCaseProvider;

  private final Provider<DeleteRecentSearchesUseCase> deleteRecentSearchesUseCaseProvider;

  /**
   * Like the bucket-info provider, this one is called on every get(), and the graph must be able
   * to supply it.
   */
  private final Provider<MigrateRecentSearchesFromFalconUseCase> migrateRecentSearchesFromFalconUseCaseProvider;

  private final Provider<ClearUnusedImageFilesUseCase> clearUnusedImageFilesUseCaseProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates no use case
   * and a provider that fails only does so later, inside get().
   */
  public SearchViewModel_Factory(
      Provider<GetUserInformationUseCase> userInformationUseCaseProvider,
      Provider<UnlockQuestionUseCase> unlockQuestionUseCaseProvider,
      Provider<UnlockDocumentUseCase> unlockDocumentUseCaseProvider,
      Provider<FetchLocalBucketInfoSynchronouslyUseCase> fetchLocalBucketInfoSynchronouslyUseCaseProvider,
      Provider<GetRecentSearchesUseCase> getRecentSearchesUseCaseProvider,
      Provider<SaveRecentSearchUseCase> saveRecentSearchUseCaseProvider,
      Provider<DeleteRecentSearchesUseCase> deleteRecentSearchesUseCaseProvider,
      Provider<MigrateRecentSearchesFromFalconUseCase> migrateRecentSearchesFromFalconUseCaseProvider,
      Provider<ClearUnusedImageFilesUseCase> clearUnusedImageFilesUseCaseProvider) {
    this.userInformationUseCaseProvider = userInformationUseCaseProvider;
    this.unlockQuestionUseCaseProvider = unlockQuestionUseCaseProvider;
    this.unlockDocumentUseCaseProvider = unlockDocumentUseCaseProvider;
    this.fetchLocalBucketInfoSynchronouslyUseCaseProvider = fetchLocalBucketInfoSynchronouslyUseCaseProvider;
    this.getRecentSearchesUseCaseProvider = getRecentSearchesUseCaseProvider;
    this.saveRecentSearchUseCaseProvider = saveRecentSearchUseCaseProvider;
    this.deleteRecentSearchesUseCaseProvider = deleteRecentSearchesUseCaseProvider;
    this.migrateRecentSearchesFromFalconUseCaseProvider = migrateRecentSearchesFromFalconUseCaseProvider;
    this.clearUnusedImageFilesUseCaseProvider = clearUnusedImageFilesUseCaseProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in field order. If one
   * throws, the later providers are never called and no view model is built. For example, a
   * failing getRecentSearchesUseCaseProvider leaves the save, delete, migrate and clear providers
   * untouched.
   */
  @Override
  public SearchViewModel get() {
    return newInstance(userInformationUseCaseProvider.get(), unlockQuestionUseCaseProvider.get(), unlockDocumentUseCaseProvider.get(), fetchLocalBucketInfoSynchronouslyUseCaseProvider.get(), getRecentSearchesUseCaseProvider.get(), saveRecentSearchUseCaseProvider.get(), deleteRecentSearchesUseCaseProvider.get(), migrateRecentSearchesFromFalconUseCaseProvider.get(), clearUnusedImageFilesUseCaseProvider.get());
  }

  /**
   * Static twin of the constructor with no caching, so two calls give two separate factories
   * holding the same providers. Generated components can call it without naming the constructor.
   */
  public static SearchViewModel_Factory create(
      Provider<GetUserInformationUseCase> userInformationUseCaseProvider,
      Provider<UnlockQuestionUseCase> unlockQuestionUseCaseProvider,
      Provider<UnlockDocumentUseCase> unlockDocumentUseCaseProvider,
      Provider<FetchLocalBucketInfoSynchronouslyUseCase> fetchLocalBucketInfoSynchronouslyUseCaseProvider,
      Provider<GetRecentSearchesUseCase> getRecentSearchesUseCaseProvider,
      Provider<SaveRecentSearchUseCase> saveRecentSearchUseCaseProvider,
      Provider<DeleteRecentSearchesUseCase> deleteRecentSearchesUseCaseProvider,
      Provider<MigrateRecentSearchesFromFalconUseCase> migrateRecentSearchesFromFalconUseCaseProvider,
      Provider<ClearUnusedImageFilesUseCase> clearUnusedImageFilesUseCaseProvider) {
    return new SearchViewModel_Factory(userInformationUseCaseProvider, unlockQuestionUseCaseProvider, unlockDocumentUseCaseProvider, fetchLocalBucketInfoSynchronouslyUseCaseProvider, getRecentSearchesUseCaseProvider, saveRecentSearchUseCaseProvider, deleteRecentSearchesUseCaseProvider, migrateRecentSearchesFromFalconUseCaseProvider, clearUnusedImageFilesUseCaseProvider);
  }

  /**
   * Builds the view model straight from existing instances and skips the providers. The parameter
   * order must match the SearchViewModel constructor, which takes neither the fourth (bucket info)
   * nor the eighth (falcon migration) use case, so those two are not passed on.
   */
  public static SearchViewModel newInstance(GetUserInformationUseCase userInformationUseCase,
      UnlockQuestionUseCase unlockQuestionUseCase, UnlockDocumentUseCase unlockDocumentUseCase,
      FetchLocalBucketInfoSynchronouslyUseCase FetchLocalBucketInfoSynchronouslyUseCase_,
      GetRecentSearchesUseCase getRecentSearchesUseCase,
      SaveRecentSearchUseCase saveRecentSearchUseCase,
      DeleteRecentSearchesUseCase deleteRecentSearchesUseCase,
      MigrateRecentSearchesFromFalconUseCase migrateRecentSearchesFromFalconUseCase,
      ClearUnusedImageFilesUseCase clearUnusedImageFilesUseCase) {
    // The seven arguments must stay in the order the SearchViewModel constructor declares. A
    // change to that constructor needs matching edits here and, if a use case is added or removed,
    // in the fields, constructor, create and get().
    return new SearchViewModel(userInformationUseCase, unlockQuestionUseCase, unlockDocumentUseCase, getRecentSearchesUseCase, saveRecentSearchUseCase, deleteRecentSearchesUseCase, clearUnusedImageFilesUseCase);
  }
}
