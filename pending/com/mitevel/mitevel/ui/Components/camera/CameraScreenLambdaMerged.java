/*
 * Re-invokes one of nine single-argument calls with the stored target, the composer and
 * changedFlags with bit 0 set and passed through b_2.A. caseIndex picks both the callee and the
 * type that target is cast to. A caller must therefore pair each index with a target of the
 * matching type, or invoke throws ClassCastException. Indices 0 through 7 are matched explicitly,
 * and every other index goes to ClassHasher.UserProfileContent.
 */
package com.mitevel.mitevel.ui.Components.camera;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.m_2;
import androidx.navigation.d0_2;

import app.billing.ProductDetails;
import app.model2.UserProfile;
import app.screens.ClassHasher;
import app.util.ViewModelProviderHelper;
import com.mitevel.mitevel.ViewModels.RelatedDocumentsViewModel;
import com.mitevel.mitevel.ViewModels.profile.ProfileSettingsViewModel;
import com.mitevel.mitevel.ui.authentication.AuthScreensKt;
import com.mitevel.mitevel.ui.home.CameraMode;
import com.mitevel.mitevel.ui.home.HomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda for composables that take one argument; caseIndex picks the composable and the argument's type.
public final class CameraScreenLambdaMerged implements Function2 {
    public final int caseIndex;
    public final Object target;
    public final int changedFlags;

    /**
     * changedFlags comes before caseIndex here. Both are int, so swapped arguments still compile
     * and select a different branch.
     */
    public CameraScreenLambdaMerged(int changedFlags, int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int index = this.caseIndex;
        m_2 composer = (m_2) p0;
        Integer changed = (Integer) p1;
        // Each branch touches p1 with intValue or getClass and discards the result. A null p1
        // therefore throws NullPointerException, and a non-Integer p1 fails the cast above.
        switch (index) {
            case 0:
            {
                changed.intValue();
                int flags = b_2.A(changedFlags | 1);
                ImageCropComposablesKt.PhotoCaptureScreen((Function2) target, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                int flags = b_2.A(changedFlags | 1);
                AuthScreensKt.loginPromptText((d0_2) target,composer,flags);
                return Unit.INSTANCE;
            }
            case 2: {
                changed.intValue();
                int flags = b_2.A(changedFlags | 1);
                AuthScreensKt.dialogTriggerButton((androidx.activity.compose.l_2) target,composer,flags);
                return Unit.INSTANCE;
            }
            case 3: {
                changed.intValue();
                int flags = b_2.A(changedFlags | 1);
                AuthScreensKt.showAlertDialog((m0_2) target,composer,flags);
                return Unit.INSTANCE;
            }
            case 4: {
                changed.getClass();
                int flags = b_2.A(changedFlags | 1);
                ViewModelProviderHelper.RelatedDocumentsContent((RelatedDocumentsViewModel) target, composer, flags);
                return Unit.INSTANCE;
            }
            case 5:{
                changed.getClass();
                int flags = b_2.A(changedFlags | 1);
                HomeScreenKt.HomeScreen((CameraMode)target,composer,flags);
                return Unit.INSTANCE;
            }
            case 6:{
                changed.intValue();
                int flags = b_2.A(changedFlags | 1);
                com.bumptech.glide.d_2.e((ProductDetails)target,composer,flags);
                return Unit.INSTANCE;
            }
            case 7: {
                changed.getClass();
                int flags = b_2.A(changedFlags | 1);
                ClassHasher.ProfileSettingsContent((ProfileSettingsViewModel)target,composer,flags);
                return Unit.INSTANCE;
            }
            // Any index outside 0 to 7, such as 8 or -1, lands here and requires target to be a
            // UserProfile.
            default:{
                changed.intValue();
                int flags = b_2.A(changedFlags | 1);
                ClassHasher.UserProfileContent((UserProfile)target, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
