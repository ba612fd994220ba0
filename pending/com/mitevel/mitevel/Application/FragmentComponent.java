/*
 * Serves as the Hilt fragment component: AppComponent.fragmentComponentBuilder creates a new one
 * on each build() call, and fragments reach it through the injector interfaces it implements. Its
 * only working method forwards the view-model factory request to the parent AppComponent, so
 * fragments get view models from the same key list and builder path as their activity. Every
 * inject method is empty. The Hilt interface of the same name is written out in full because the
 * simple name FragmentComponent belongs to this class.
 */
package com.mitevel.mitevel.Application;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.mitevel.mitevel.Fragments.AAQ.AddCourseFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.AskQuestionFormFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.AskQuestionPictureFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.BaseAAQFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.MathSolverFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.STI.AnswerRatingDetailsFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.STI.IncludeAdditionalInfoFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.STI.IncludeAdditionalPhotoFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.STI.StudentTutorInteractionFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AAQ.SimilarQuestionsStandAloneFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.AIAnnouncementBottomSheetDialog_GeneratedInjector;
import com.mitevel.mitevel.Fragments.CameraFirst.ProfileFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.CameraFirst.SearchFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.CameraFirst.TakePhotoFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.CameraFirst.TypeYourQuestionFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.Documents.LockedDocumentTabFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.Documents.QuestionDetailBottomSheet_GeneratedInjector;
import com.mitevel.mitevel.Fragments.Documents.RelatedDocumentsTabFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.Documents.SavedDocumentsFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.Documents.UnlockedDocFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.PrivacyPolicyBottomSheetDialog_GeneratedInjector;
import com.mitevel.mitevel.Fragments.Questions.SavedQuestionsFragment_GeneratedInjector;
import com.mitevel.mitevel.Fragments.ReportContentFragment_GeneratedInjector;
import com.mitevel.mitevel.ImageCroppingFragment_GeneratedInjector;
import com.mitevel.mitevel.NotificationsFragment_GeneratedInjector;

/**
 * Holds only its parent AppComponent. The interfaces it implements add no state of their own.
 */
public final class FragmentComponent implements AddCourseFragment_GeneratedInjector, AskQuestionFormFragment_GeneratedInjector, AskQuestionPictureFragment_GeneratedInjector, BaseAAQFragment_GeneratedInjector, MathSolverFragment_GeneratedInjector, AnswerRatingDetailsFragment_GeneratedInjector, IncludeAdditionalInfoFragment_GeneratedInjector, IncludeAdditionalPhotoFragment_GeneratedInjector, StudentTutorInteractionFragment_GeneratedInjector, SimilarQuestionsStandAloneFragment_GeneratedInjector, AIAnnouncementBottomSheetDialog_GeneratedInjector, ProfileFragment_GeneratedInjector, SearchFragment_GeneratedInjector, TakePhotoFragment_GeneratedInjector, TypeYourQuestionFragment_GeneratedInjector, LockedDocumentTabFragment_GeneratedInjector, QuestionDetailBottomSheet_GeneratedInjector, RelatedDocumentsTabFragment_GeneratedInjector, SavedDocumentsFragment_GeneratedInjector, UnlockedDocFragment_GeneratedInjector, PrivacyPolicyBottomSheetDialog_GeneratedInjector, SavedQuestionsFragment_GeneratedInjector, ReportContentFragment_GeneratedInjector, ImageCroppingFragment_GeneratedInjector, NotificationsFragment_GeneratedInjector, dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {

    /**
     * The activity component that built this one. It is never null-checked, so a null passed to
     * the constructor would fail only when getHiltInternalFactoryFactory is called.
     */
    public final AppComponent appComponent;

    /**
     * Stores the parent reference and nothing else, so one AppComponent can back many fragment
     * components.
     */
    public FragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Overrides DefaultViewModelFactories.FragmentEntryPoint, the entry point through which Hilt
     * asks a fragment's component for its view-model factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Forwards to the parent, which builds a fresh key map and view-model builder on each
        // call. Nothing is cached here, so each request gets new objects backed by the parent's
        // same two stored components.
        return appComponent.getHiltInternalFactoryFactory();
    }

    // No fragment has members to inject; these let the Hilt_ bases' casts succeed.
    @Override
    public void injectAddCourseFragment(AddCourseFragment addCourseFragment) {
    }

    @Override
    public void injectAskQuestionFormFragment(AskQuestionFormFragment askQuestionFormFragment) {
    }

    @Override
    public void injectAskQuestionPictureFragment(AskQuestionPictureFragment askQuestionPictureFragment) {
    }

    @Override
    public void injectBaseAAQFragment(BaseAAQFragment baseAAQFragment) {
    }

    @Override
    public void injectMathSolverFragment(MathSolverFragment mathSolverFragment) {
    }

    @Override
    public void injectAnswerRatingDetailsFragment(AnswerRatingDetailsFragment answerRatingDetailsFragment) {
    }

    @Override
    public void injectIncludeAdditionalInfoFragment(IncludeAdditionalInfoFragment includeAdditionalInfoFragment) {
    }

    @Override
    public void injectIncludeAdditionalPhotoFragment(IncludeAdditionalPhotoFragment includeAdditionalPhotoFragment) {
    }

    @Override
    public void injectStudentTutorInteractionFragment(StudentTutorInteractionFragment qAFragment) {
    }

    @Override
    public void injectSimilarQuestionsStandAloneFragment(SimilarQuestionsStandAloneFragment similarQuestionsStandAloneFragment) {
    }

    @Override
    public void injectAIAnnouncementBottomSheetDialog(AIAnnouncementBottomSheetDialog aIAnnouncementBottomSheetDialog) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
    }

    @Override
    public void injectTakePhotoFragment(TakePhotoFragment takePhotoFragment) {
    }

    @Override
    public void injectTypeYourQuestionFragment(TypeYourQuestionFragment typeYourQuestionFragment) {
    }

    @Override
    public void injectLockedDocumentTabFragment(LockedDocumentTabFragment lockedDocumentTabFragment) {
    }

    @Override
    public void injectQuestionDetailBottomSheet(QuestionDetailBottomSheet questionDetailBottomSheet) {
    }

    @Override
    public void injectRelatedDocumentsTabFragment(RelatedDocumentsTabFragment relatedDocumentsTabFragment) {
    }

    @Override
    public void injectSavedDocumentsFragment(SavedDocumentsFragment savedDocumentsFragment) {
    }

    @Override
    public void injectUnlockedDocFragment(UnlockedDocFragment unlockedDocFragment) {
    }

    @Override
    public void injectPrivacyPolicyBottomSheetDialog(PrivacyPolicyBottomSheetDialog privacyPolicyBottomSheetDialog) {
    }

    @Override
    public void injectSavedQuestionsFragment(SavedQuestionsFragment savedQuestionsFragment) {
    }

    @Override
    public void injectReportContentFragment(ReportContentFragment reportContentFragment) {
    }

    @Override
    public void injectImageCroppingFragment(ImageCroppingFragment imageCroppingFragment) {
    }

    /**
     * Each fragment injector interface declares one inject method. Adding a fragment to the
     * implements list needs a matching method here, or the class stops compiling.
     */
    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
    }
}
