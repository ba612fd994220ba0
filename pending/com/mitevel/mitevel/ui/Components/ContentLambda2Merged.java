/*
 * Restarts one of 29 calls, chosen by variant: 0 through 27 each have a case, and any other value
 * runs the default ResumeDialog call. invoke() casts composerObject to m_2 and casts first, second
 * and third to the callee's parameter types. It passes changedFlags with bit 0 set through b_2.A.
 * The stored objects must therefore match the chosen variant, or a ClassCastException is thrown
 * when invoke() runs. All fields are final, so one instance restarts the same call with the same
 * arguments on every invocation.
 */
package com.mitevel.mitevel.ui.Components;

import androidx.compose.material3.D2_2;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.s_2;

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
import com.mitevel.mitevel.ViewModels.SearchSuggestionsViewModel;
import com.mitevel.mitevel.ViewModels.profile.LoggedInState;
import com.mitevel.mitevel.ViewModels.profile.ProfileSettingsViewModel;
import com.mitevel.falcon.search.ContentType;
import com.mitevel.falcon.search.SearchSuggestion;

import common.AppUtils;
import app.credentials2.CredentialProvider;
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

public final class ContentLambda2Merged implements Function2 {
    // Selects which composable invoke() restarts.
    public final int variant;
    /**
     * first, second and third hold whatever the chosen branch needs. Most branches pass them in
     * that order, but cases 1, 11, 12 and 20 pass second ahead of first, and the default passes
     * third ahead of second.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Captured once and never changed by invoke(); each branch ORs in bit 0 before b_2.A, so 6
     * becomes 7 while 7 stays 7.
     */
    public final int changedFlags;

    /**
     * Assigns each argument to the field of the same name; variant alone decides which casts
     * invoke() applies to them.
     */
    public ContentLambda2Merged(Object first, Object second, Object third, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets variant 28, which no case names, so invoke() takes the default branch. text goes into
     * second and state into third, matching the order that branch reads them.
     */
    public ContentLambda2Merged(Function0 onClick, androidx.compose.runtime.m0_2 state, String text, int changedFlags) {
        this.variant = 28;
        this.first = onClick;
        this.third = state;
        this.second = text;
        this.changedFlags = changedFlags;
    }

    // The boolean only distinguishes this overload; the first two arguments are stored in swapped order.
    public ContentLambda2Merged(Object second, Object first, Object third, int changedFlags, int variant, boolean marker) {
        this.variant = variant;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * changedObject is unboxed only in cases 1, 4, 13, 15, 22 and the default, and the value is
     * discarded. In those branches a null or non-Number throws; the other branches never touch it.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.a;
        switch (this.variant) {
            case 0: {
                m_2 composer = (m_2) composerObject;
                // Worked example: changedFlags 4 gives 4 | 1 = 5 before b_2.A; every branch
                // repeats this step.
                int changed = b_2.A(this.changedFlags | 1);
                AppUtils.ModalBottomSheetContent((D2_2) this.first, (String) this.second, (String) this.third, composer, changed);
                return unit;
            }
            case 1: {
                m_2 composer = (m_2) composerObject;
                ((Number) changedObject).intValue();
                int changed = b_2.A(this.changedFlags | 1);
                // Arguments go in as second, first, third, so second must hold the s_2 and first
                // the D2_2.
                CommonUtils.PhotoTakenButton((s_2) this.second, (D2_2) this.first, (Function2) this.third, composer, changed);
                return unit;
            }
            case 2: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                AppUtilsKt.CameraPermissionScreen((s_2) this.first, (Function0) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 3: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                TensorOps.ErrorTextFieldSection((androidx.compose.runtime.m0_2) this.first, (androidx.compose.runtime.m0_2) this.second, (s_2) this.third, composer, changed);
                return unit;
            }
            case 4: {
                m_2 composer = (m_2) composerObject;
                ((Number) changedObject).intValue();
                int changed = b_2.A(this.changedFlags | 1);
                com.bumptech.glide.d_2.c((androidx.compose.runtime.m0_2) this.first, (androidx.compose.runtime.m0_2) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 5: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                // TextBlockStyle is used without an import, so it resolves to a class in this same
                // package.
                TextStreams.TextBlock((s_2) this.first, (String) this.second, (TextBlockStyle) this.third, composer, changed);
                return unit;
            }
            case 6: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                ProfileUtils.StyledText((s_2) this.first, (String) this.second, (androidx.compose.ui.text.U_2) this.third, composer, changed);
                return unit;
            }
            case 7: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                com.google.android.gms.internal.auth.h_2.i((s_2) this.first, (String) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 8: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                ImageCropComposablesKt.FullScreenCropImageScreen((FullScreenCropImageRoute) this.first, (Function0) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 9: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                AbstractEncoder.AicaSearchSection((s_2) this.first, (androidx.compose.runtime.m0_2) this.second, (Function0) this.third, composer, changed);
                return unit;
            }
            case 10: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                AuthScreensKt.loginContent((CredentialProvider) this.first, (androidx.navigation.d0_2) this.second, (LoginViewModel) this.third, composer, changed);
                return unit;
            }
            case 11: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                // Second, the String, is passed ahead of first, the navigation object. Storing
                // them in field order would throw ClassCastException here.
                AuthScreensKt.loginStatusDialog((String) this.second, (androidx.navigation.d0_2) this.first, (LoginViewModel) this.third, composer, changed);
                return unit;
            }
            case 12: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                // Same second-before-first order as case 11: second is the String and first the
                // m0_2.
                AuthScreensKt.schoolSelector((String) this.second, (androidx.compose.runtime.m0_2) this.first, (SearchSuggestionsViewModel) this.third, composer, changed);
                return unit;
            }
            case 13: {
                m_2 composer = (m_2) composerObject;
                ((Number) changedObject).intValue();
                int changed = b_2.A(this.changedFlags | 1);
                // first and second are both ContentType, so swapping them passes both casts and
                // silently exchanges their roles in FilterChip.
                FilterChipKt.FilterChip((ContentType) this.first, (ContentType) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 14: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                AppHelpers.DocumentIconRow((SearchSuggestion) this.first, (s_2) this.second, (IconSource) this.third, composer, changed);
                return unit;
            }
            case 15: {
                m_2 composer = (m_2) composerObject;
                ((Number) changedObject).intValue();
                int changed = b_2.A(this.changedFlags | 1);
                // The cast checks only that first is a Pair; its element types are not checked
                // here.
                ComposeUtils.ShowTestDialog((Pair) this.first, (Function0) this.second, (Function2) this.third, composer, changed);
                return unit;
            }
            case 16: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                // The List cast is raw, so element types are not checked at this point.
                ViewModelProviderHelper.SelectableList((s_2) this.first, (List) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 17: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                CommonUtils.CropImageScreen((CropImageRoute) this.first, (Function0) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 18: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                // The three view models have distinct classes, so a wrong order fails at the cast
                // instead of passing silently.
                HomeScreen.Content((ConfigurationViewModel) this.first, (ProfileSettingsViewModel) this.second, (HomeViewModel) this.third, composer, changed);
                return unit;
            }
            case 19: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                android.support.v4.media.session.a_2.g((SimilarQuestionsRoute) this.first, (Function0) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 20: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                // Another second-before-first branch: second is the String and first the A_2.
                QuestionCardKt.QuestionCard((String) this.second, (androidx.compose.ui.graphics.A_2) this.first, (Function0) this.third, composer, changed);
                return unit;
            }
            case 21: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                // Cases 21 to 25 each take a PaymentViewModel2 but from different fields: third in
                // 21 and 24, and second in 22, 23 and 25.
                com.bumptech.glide.d_2.b((Function0) this.first, (PaymentUiState) this.second, (PaymentViewModel2) this.third, composer, changed);
                return unit;
            }
            case 22: {
                m_2 composer = (m_2) composerObject;
                ((Number) changedObject).intValue();
                int changed = b_2.A(this.changedFlags | 1);
                // Unlike case 21, the PaymentUiState comes from third and the view model from
                // second.
                com.bumptech.glide.d_2.i((s_2) this.first, (PaymentViewModel2) this.second, (PaymentUiState) this.third, composer, changed);
                return unit;
            }
            case 23: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                com.bumptech.glide.d_2.a((s_2) this.first, (PaymentViewModel2) this.second, (ComposableSlot) this.third, composer, changed);
                return unit;
            }
            case 24: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                com.facebook.appevents.cloudbridge.c_2.b((Function0) this.first, (Function1) this.second, (PaymentViewModel2) this.third, composer, changed);
                return unit;
            }
            case 25: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                com.facebook.appevents.cloudbridge.c_2.a((s_2) this.first, (PaymentViewModel2) this.second, (Function1) this.third, composer, changed);
                return unit;
            }
            case 26: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                com.google.android.gms.internal.auth.n_2.e((ProfileSettingsViewModel) this.first, (LoggedInState) this.second, (Function0) this.third, composer, changed);
                return unit;
            }
            case 27: {
                m_2 composer = (m_2) composerObject;
                int changed = b_2.A(this.changedFlags | 1);
                // first is cast to Number, so any boxed numeric type is accepted.
                ClassHasher.ValueLabel((Number) this.first, (String) this.second, (s_2) this.third, composer, changed);
                return unit;
            }
            // Reached for variant 28 from the four-argument constructor and for any other value
            // outside 0 to 27, for example -1 or 40.
            default: {
                m_2 composer = (m_2) composerObject;
                ((Number) changedObject).intValue();
                int changed = b_2.A(this.changedFlags | 1);
                // Passes first, third, second: the String sits in second and the m0_2 in third, as
                // the four-argument constructor stores them.
                ProfileUtils.ResumeDialog((Function0) this.first, (androidx.compose.runtime.m0_2) this.third, (String) this.second, composer, changed);
                return unit;
            }
        }
    }
}
