package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mitevel.mitevel.ui.Components.camera.FullScreenCropImageRoute;
import com.mitevel.mitevel.ui.Components.camera.ImageCropComposablesKt;
import com.mitevel.mitevel.ui.authentication.AuthScreensKt;
import com.mitevel.mitevel.ui.home.CropImageRoute;
import com.mitevel.mitevel.ui.home.HomeScreen;
import com.mitevel.mitevel.ui.home.SimilarQuestionsRoute;
import com.mitevel.mitevel.ViewModels.ConfigurationViewModel;
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel;
import com.mitevel.mitevel.ViewModels.LoginViewModel;
import com.mitevel.mitevel.ViewModels.PaymentViewModel2;
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel;
import com.mitevel.mitevel.ViewModels.profile.LoggedInState;
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel;
import com.mitevel.falcon.search.ContentType;
import com.mitevel.falcon.search.SearchSuggestion;

import common.AppUtils;
import androidx.credentials.CredentialManager;
import app.bits.ComposeUtils;
import app.encoding.AbstractEncoder;
import filters.FilterChipKt;
import helpers.AppHelpers;
import icons.IconSource;
import labels.ClassHasher;
import app.ops.TensorOps;
import payment.ComposableSlot;
import payment.PaymentUiState;
import app.util2.AppUtilsKt;
import app.hash.ProfileUtils;
import questions.QuestionCardKt;
import streams.TextStreams;
import app.util.CommonUtils;
import app.util.ViewModelProviderHelper;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One restart lambda shared by 29 composables, chosen by variant. Each branch casts first, second
 * and third to its callee's parameter types, so the objects stored must match the chosen variant
 * or invoke() throws ClassCastException.
 */
public final class ContentLambda2 implements Function2 {
    // Selects which composable invoke() restarts.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Flag word captured at construction. Each branch ORs in bit 0 before passing it through
     * updateChangedFlags, so the stored value itself never changes.
     */
    public final int changedFlags;

    /**
     * Stores the arguments in the order given. Use this constructor for variants whose callee
     * reads first, second, third in that order.
     */
    public ContentLambda2(Object first, Object second, Object third, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Always variant 28, which the switch handles in its default branch. The text goes into second
     * and the state into third because that branch passes (first, third, second), giving
     * ResumeDialog onClick, state, text.
     */
    public ContentLambda2(Function0 onClick, androidx.compose.runtime.MutableState state, String text, int changedFlags) {
        this.variant = 28;
        this.first = onClick;
        this.third = state;
        this.second = text;
        this.changedFlags = changedFlags;
    }

    // The boolean only distinguishes this overload; the first two arguments are stored in swapped order.
    public ContentLambda2(Object second, Object first, Object third, int changedFlags, int variant, boolean marker) {
        this.variant = variant;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        // Every branch casts composerObject to Composer and returns Unit. changedObject is unboxed only
        // in some branches, and its value is thrown away, so a non-Number there throws only in
        // those branches.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // Example: a stored changedFlags of 6 reaches updateChangedFlags as 7. A value that already has
                // bit 0 set, such as 7, is unchanged by the OR.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppUtils.ModalBottomSheetContent((SheetState) this.first, (String) this.second, (String) this.third, composer, changed);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // This callee takes second before first: the Modifier must be stored in second and the
                // SheetState in first.
                CommonUtils.PhotoTakenButton((Modifier) this.second, (SheetState) this.first, (Function2) this.third, composer, changed);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppUtilsKt.CameraPermissionScreen((Modifier) this.first, (Function0) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TensorOps.ErrorTextFieldSection((androidx.compose.runtime.MutableState) this.first, (androidx.compose.runtime.MutableState) this.second, (Modifier) this.third, composer, changed);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                com.bumptech.glide.d_2.c((androidx.compose.runtime.MutableState) this.first, (androidx.compose.runtime.MutableState) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TextStreams.TextBlock((Modifier) this.first, (String) this.second, (TextBlockStyle) this.third, composer, changed);
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProfileUtils.StyledText((Modifier) this.first, (String) this.second, (androidx.compose.ui.text.TextStyle) this.third, composer, changed);
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                com.google.android.gms.internal.auth.h_2.i((Modifier) this.first, (String) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ImageCropComposablesKt.FullScreenCropImageScreen((FullScreenCropImageRoute) this.first, (Function0) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AbstractEncoder.AicaSearchSection((Modifier) this.first, (androidx.compose.runtime.MutableState) this.second, (Function0) this.third, composer, changed);
                return unit;
            }
            case 10: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AuthScreensKt.loginContent((CredentialManager) this.first, (androidx.navigation.NavHostController) this.second, (LoginViewModel) this.third, composer, changed);
                return unit;
            }
            case 11: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // second is passed before first: the String must be in second and the navigation
                // object in first.
                AuthScreensKt.loginStatusDialog((String) this.second, (androidx.navigation.NavHostController) this.first, (LoginViewModel) this.third, composer, changed);
                return unit;
            }
            case 12: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Same swapped order as the case above: the String goes in second and the m0_2 in
                // first.
                AuthScreensKt.schoolSelector((String) this.second, (androidx.compose.runtime.MutableState) this.first, (AutocompleteViewModel) this.third, composer, changed);
                return unit;
            }
            case 13: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FilterChipKt.FilterChip((ContentType) this.first, (ContentType) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 14: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppHelpers.DocumentIconRow((SearchSuggestion) this.first, (Modifier) this.second, (IconSource) this.third, composer, changed);
                return unit;
            }
            case 15: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                com.mitevel.mitevel.ui.dev.ABTestsScreenKt.ABTestBucketsSelectorDialog((Pair) this.first, (Function0) this.second, (Function2) this.third, composer, changed);
                return unit;
            }
            case 16: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ViewModelProviderHelper.SelectableList((Modifier) this.first, (List) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 17: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CommonUtils.CropImageScreen((CropImageRoute) this.first, (Function0) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 18: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeScreen.Content((ConfigurationViewModel) this.first, (ProfileViewModel) this.second, (HomeViewModel) this.third, composer, changed);
                return unit;
            }
            case 19: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                android.support.v4.media.session.a_2.g((SimilarQuestionsRoute) this.first, (Function0) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 20: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The String is read from second and the A_2 from first, so callers must store
                // them that way round.
                QuestionCardKt.QuestionCard((String) this.second, (androidx.compose.ui.graphics.A_2) this.first, (Function0) this.third, composer, changed);
                return unit;
            }
            case 21: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                com.bumptech.glide.d_2.b((Function0) this.first, (PaymentUiState) this.second, (PaymentViewModel2) this.third, composer, changed);
                return unit;
            }
            case 22: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                com.bumptech.glide.d_2.i((Modifier) this.first, (PaymentViewModel2) this.second, (PaymentUiState) this.third, composer, changed);
                return unit;
            }
            case 23: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                com.bumptech.glide.d_2.a((Modifier) this.first, (PaymentViewModel2) this.second, (ComposableSlot) this.third, composer, changed);
                return unit;
            }
            case 24: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Both c_2 calls need the PaymentViewModel2, but in different slots: third here,
                // second in the next case.
                com.facebook.appevents.cloudbridge.c_2.b((Function0) this.first, (Function1) this.second, (PaymentViewModel2) this.third, composer, changed);
                return unit;
            }
            case 25: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                com.facebook.appevents.cloudbridge.c_2.a((Modifier) this.first, (PaymentViewModel2) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 26: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                com.google.android.gms.internal.auth.n_2.e((ProfileViewModel) this.first, (LoggedInState) this.second, (Function0) this.third, composer, changed);
                return unit;
            }
            case 27: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ClassHasher.ValueLabel((Number) this.first, (String) this.second, (Modifier) this.third, composer, changed);
                return unit;
            }
            // Takes every variant outside 0 to 27, not only the 28 set by the four-argument
            // constructor. Any other value also lands here and needs a Function0 in first, a
            // String in second and an m0_2 in third.
            default: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // third comes before second, which undoes the way the four-argument constructor
                // stored them.
                ProfileUtils.ResumeDialog((Function0) this.first, (androidx.compose.runtime.MutableState) this.third, (String) this.second, composer, changed);
                return unit;
            }
        }
    }
}
