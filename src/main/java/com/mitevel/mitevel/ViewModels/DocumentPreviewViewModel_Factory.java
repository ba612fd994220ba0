/*
 * Builds DocumentPreviewViewModel instances from thirteen dependencies: twelve use cases and one
 * DocumentRepositoryHolder. The factory keeps one provider per dependency, and each get() call
 * resolves all thirteen in a fixed order and passes them to newInstance, which forwards them by
 * position to the view model constructor. create() is a static twin of the constructor, and
 * newInstance can be called directly with dependencies already built. Adding or removing a
 * dependency means changing the fields, constructor, create(), get() and newInstance together,
 * keeping the same order in each.
 */
package com.mitevel.mitevel.ViewModels;

import com.mitevel.mitevel.UseCase.Document.DeleteDocumentUseCase;
import com.mitevel.mitevel.UseCase.Document.DocumentRepositoryHolder;
import com.mitevel.mitevel.UseCase.Document.GetDocumentDownloadInfoUseCase;
import com.mitevel.mitevel.UseCase.Document.GetDocumentHeaderInfoUseCase;
import com.mitevel.mitevel.UseCase.Document.GetDocumentPreviewInfoUseCase;
import com.mitevel.mitevel.UseCase.Document.FetchDocumentByHashUseCase;
import com.mitevel.mitevel.UseCase.Document.HasDownloadedDocumentUseCase;
import com.mitevel.mitevel.UseCase.Document.HasUserUnlockDocumentUseCase;
import com.mitevel.mitevel.UseCase.Document.DocumentCacheUseCase;
import com.mitevel.mitevel.UseCase.Document.UpdateDocumentStalenessUseCase;
import com.mitevel.mitevel.UseCase.Document.isDocumentStaleUseCase;
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase;
import com.mitevel.mitevel.UseCase.User.IsUserLoggedInUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentPreviewViewModel_Factory implements Factory<DocumentPreviewViewModel> {
  // Supplies FetchDocumentByHashUseCase, the first argument; what each provider feeds is decided
  // by its type and position in the argument lists, not by its name.
  private final Provider<FetchDocumentByHashUseCase> getDocumentUseCaseProvider;

  // Supplies GetDocumentPreviewInfoUseCase, passed second.
  private final Provider<GetDocumentPreviewInfoUseCase> getDocumentPreviewInfoUseCaseProvider;

  // Supplies HasUserUnlockDocumentUseCase, passed third.
  private final Provider<HasUserUnlockDocumentUseCase> hasUserUnlockDocumentUseCaseProvider;

  // Supplies DocumentCacheUseCase, passed fourth to the view model constructor.
  private final Provider<DocumentCacheUseCase> unlockDocumentUseCaseProvider;

  // Supplies GetDocumentDownloadInfoUseCase, passed fifth.
  private final Provider<GetDocumentDownloadInfoUseCase> getDocumentDownloadInfoUseCaseProvider;

  // Supplies UpdateDocumentStalenessUseCase, passed sixth.
  private final Provider<UpdateDocumentStalenessUseCase> uploadDocumentStalenessUseCaseProvider;

  // Supplies IsUserLoggedInUseCase; it and the next provider, for GetUserInformationUseCase, are
  // passed seventh and eighth.
  private final Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;

  private final Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider;

  // Supplies DeleteDocumentUseCase, passed ninth, just before HasDownloadedDocumentUseCase.
  private final Provider<DeleteDocumentUseCase> deleteDocumentUseCaseProvider;

  private final Provider<HasDownloadedDocumentUseCase> hasDownloadedDocumentUseCaseProvider;

  // Supplies isDocumentStaleUseCase, passed eleventh.
  private final Provider<isDocumentStaleUseCase> isDocumentStaleUseCaseProvider;

  // Supplies GetDocumentHeaderInfoUseCase, passed twelfth.
  private final Provider<GetDocumentHeaderInfoUseCase> getDocumentHeaderInfoUseCaseProvider;

  // Supplies a DocumentRepositoryHolder rather than a use case; it is the thirteenth and last
  // argument.
  private final Provider<DocumentRepositoryHolder> generateDocumentSummaryUseCaseProvider;

  // Only stores the providers; nothing is resolved here, so building the factory triggers no use
  // case construction.
  public DocumentPreviewViewModel_Factory(
      Provider<FetchDocumentByHashUseCase> getDocumentUseCaseProvider,
      Provider<GetDocumentPreviewInfoUseCase> getDocumentPreviewInfoUseCaseProvider,
      Provider<HasUserUnlockDocumentUseCase> hasUserUnlockDocumentUseCaseProvider,
      Provider<DocumentCacheUseCase> unlockDocumentUseCaseProvider,
      Provider<GetDocumentDownloadInfoUseCase> getDocumentDownloadInfoUseCaseProvider,
      Provider<UpdateDocumentStalenessUseCase> uploadDocumentStalenessUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider,
      Provider<DeleteDocumentUseCase> deleteDocumentUseCaseProvider,
      Provider<HasDownloadedDocumentUseCase> hasDownloadedDocumentUseCaseProvider,
      Provider<isDocumentStaleUseCase> isDocumentStaleUseCaseProvider,
      Provider<GetDocumentHeaderInfoUseCase> getDocumentHeaderInfoUseCaseProvider,
      Provider<DocumentRepositoryHolder> generateDocumentSummaryUseCaseProvider) {
    this.getDocumentUseCaseProvider = getDocumentUseCaseProvider;
    this.getDocumentPreviewInfoUseCaseProvider = getDocumentPreviewInfoUseCaseProvider;
    this.hasUserUnlockDocumentUseCaseProvider = hasUserUnlockDocumentUseCaseProvider;
    this.unlockDocumentUseCaseProvider = unlockDocumentUseCaseProvider;
    this.getDocumentDownloadInfoUseCaseProvider = getDocumentDownloadInfoUseCaseProvider;
    this.uploadDocumentStalenessUseCaseProvider = uploadDocumentStalenessUseCaseProvider;
    this.isUserLoggedInUseCaseProvider = isUserLoggedInUseCaseProvider;
    this.getUserInformationUseCaseProvider = getUserInformationUseCaseProvider;
    this.deleteDocumentUseCaseProvider = deleteDocumentUseCaseProvider;
    this.hasDownloadedDocumentUseCaseProvider = hasDownloadedDocumentUseCaseProvider;
    this.isDocumentStaleUseCaseProvider = isDocumentStaleUseCaseProvider;
    this.getDocumentHeaderInfoUseCaseProvider = getDocumentHeaderInfoUseCaseProvider;
    this.generateDocumentSummaryUseCaseProvider = generateDocumentSummaryUseCaseProvider;
  }

  @Override
  public DocumentPreviewViewModel get() {
    // Each call resolves every provider once, left to right, so each new view model gets whatever
    // instance each provider returns at that moment. A provider that throws stops the call before
    // the view model constructor runs.
    return newInstance(getDocumentUseCaseProvider.get(), getDocumentPreviewInfoUseCaseProvider.get(), hasUserUnlockDocumentUseCaseProvider.get(), unlockDocumentUseCaseProvider.get(), getDocumentDownloadInfoUseCaseProvider.get(), uploadDocumentStalenessUseCaseProvider.get(), isUserLoggedInUseCaseProvider.get(), getUserInformationUseCaseProvider.get(), deleteDocumentUseCaseProvider.get(), hasDownloadedDocumentUseCaseProvider.get(), isDocumentStaleUseCaseProvider.get(), getDocumentHeaderInfoUseCaseProvider.get(), generateDocumentSummaryUseCaseProvider.get());
  }

  public static DocumentPreviewViewModel_Factory create(
      Provider<FetchDocumentByHashUseCase> getDocumentUseCaseProvider,
      Provider<GetDocumentPreviewInfoUseCase> getDocumentPreviewInfoUseCaseProvider,
      Provider<HasUserUnlockDocumentUseCase> hasUserUnlockDocumentUseCaseProvider,
      Provider<DocumentCacheUseCase> unlockDocumentUseCaseProvider,
      Provider<GetDocumentDownloadInfoUseCase> getDocumentDownloadInfoUseCaseProvider,
      Provider<UpdateDocumentStalenessUseCase> uploadDocumentStalenessUseCaseProvider,
      Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider,
      Provider<GetUserInformationUseCase> getUserInformationUseCaseProvider,
      Provider<DeleteDocumentUseCase> deleteDocumentUseCaseProvider,
      Provider<HasDownloadedDocumentUseCase> hasDownloadedDocumentUseCaseProvider,
      Provider<isDocumentStaleUseCase> isDocumentStaleUseCaseProvider,
      Provider<GetDocumentHeaderInfoUseCase> getDocumentHeaderInfoUseCaseProvider,
      Provider<DocumentRepositoryHolder> generateDocumentSummaryUseCaseProvider) {
    // Equivalent to calling the constructor; because all thirteen provider types differ, a wrong
    // argument order here fails to compile.
    return new DocumentPreviewViewModel_Factory(getDocumentUseCaseProvider, getDocumentPreviewInfoUseCaseProvider, hasUserUnlockDocumentUseCaseProvider, unlockDocumentUseCaseProvider, getDocumentDownloadInfoUseCaseProvider, uploadDocumentStalenessUseCaseProvider, isUserLoggedInUseCaseProvider, getUserInformationUseCaseProvider, deleteDocumentUseCaseProvider, hasDownloadedDocumentUseCaseProvider, isDocumentStaleUseCaseProvider, getDocumentHeaderInfoUseCaseProvider, generateDocumentSummaryUseCaseProvider);
  }

  // Lets the view model be built from dependencies already in hand, with no providers involved;
  // the parameter order mirrors the DocumentPreviewViewModel constructor.
  public static DocumentPreviewViewModel newInstance(FetchDocumentByHashUseCase getDocumentUseCase,
      GetDocumentPreviewInfoUseCase getDocumentPreviewInfoUseCase,
      HasUserUnlockDocumentUseCase hasUserUnlockDocumentUseCase,
      DocumentCacheUseCase unlockDocumentUseCase,
      GetDocumentDownloadInfoUseCase getDocumentDownloadInfoUseCase,
      UpdateDocumentStalenessUseCase uploadDocumentStalenessUseCase,
      IsUserLoggedInUseCase isUserLoggedInUseCase, GetUserInformationUseCase getUserInformationUseCase,
      DeleteDocumentUseCase deleteDocumentUseCase,
      HasDownloadedDocumentUseCase hasDownloadedDocumentUseCase,
      isDocumentStaleUseCase isDocumentStaleUseCase,
      GetDocumentHeaderInfoUseCase getDocumentHeaderInfoUseCase,
      DocumentRepositoryHolder generateDocumentSummaryUseCase) {
    // No null checks are made here, so a null argument reaches the view model constructor
    // unchanged.
    return new DocumentPreviewViewModel(getDocumentUseCase, getDocumentPreviewInfoUseCase, hasUserUnlockDocumentUseCase, unlockDocumentUseCase, getDocumentDownloadInfoUseCase, uploadDocumentStalenessUseCase, isUserLoggedInUseCase, getUserInformationUseCase, deleteDocumentUseCase, hasDownloadedDocumentUseCase, isDocumentStaleUseCase, getDocumentHeaderInfoUseCase, generateDocumentSummaryUseCase);
  }
}
