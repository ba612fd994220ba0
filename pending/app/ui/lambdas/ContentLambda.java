/*
 * Defers one of six composable calls: a constructor stores up to three untyped arguments, two int
 * flags and a kind, and invoke casts the arguments to the types the chosen composable expects and
 * calls it with the supplied Composer. The typed constructors fix kind at 0, 3 or 5, and the
 * general one takes kind from the caller, so kinds 1, 2 and 4 come only through it. A mismatch
 * between kind and argument types shows up as a ClassCastException at invoke time, not at
 * construction.
 */
package app.ui.lambdas;


import androidx.compose.runtime.RecomposeScopeImplKt;
import app.arith.AppHelpers;
import app.common.AppUtils;
import app.crypto.BitOps;
import app.support2.SplineCurve;

import com.mitevel.mitevel.ui.Components.camera.ImageCropComposablesKt;
import com.mitevel.mitevel.ui.search.SearchViewModel;
import com.mitevel.mitevel.ui.sms.VerifyCodeViewModel;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ContentLambda implements Function2 {
    public final int kind;
    /**
     * Meaning depends on kind: for kind 0 it is a plain leading argument to AppInfoSection, and
     * for every other kind it is the value that gets bit 1 set and passes through
     * updateChangedFlags.
     */
    public final int flags;
    /**
     * Counterpart of flags: kind 0 updates this one, while every other kind forwards it unchanged
     * as the last composable argument.
     */
    public final int changedFlags;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 0: three strings for AppInfoSection, kept in first, second and third in that order.
     */
    public ContentLambda(int flags, int changedFlags, String first, String second, String third) {
        this.kind = 0;
        this.flags = flags;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 5: the parameter order mirrors SmsVerificationScreen's (view model, string, callback),
     * which is why the view model sits in second and the string in first.
     */
    public ContentLambda(VerifyCodeViewModel second, String first, Function0 third, int flags, int changedFlags) {
        this.kind = 5;
        this.second = second;
        this.first = first;
        this.third = third;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * General form for any kind; the caller must supply objects that match the casts in the chosen
     * branch.
     */
    public ContentLambda(Object first, Object second, Object third, int flags, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3: two callbacks and a string, stored so that invoke can pass second, third, first to
     * TopBarWithAction.
     */
    public ContentLambda(Function0 second, Function0 third, String first, int flags, int changedFlags) {
        this.kind = 3;
        this.second = second;
        this.third = third;
        this.first = first;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    // Re-invokes the composable selected by kind with updated change flags.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 0 updates changedFlags, so a stored 4 enters updateChangedFlags as 5, while
                // flags goes through untouched.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppHelpers.AppInfoSection(this.flags, (String) this.first, (String) this.second, (String) this.third, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // From here on the roles swap: flags is updated and changedFlags is passed as the
                // trailing argument.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ImageCropComposablesKt.ImageCropContent((SheetState) this.first, (Function0) this.second, (Function1) this.third, composer, updatedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BitOps.ViewModelContent((MutableState) this.first, (Function0) this.second, (Function0) this.third, composer, updatedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppUtils.TopBarWithAction((Function0) this.second, (Function0) this.third, (String) this.first, composer, updatedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppHelpers.SearchScreen((SearchViewModel) this.first, (SheetState) this.second, (CoroutineScope) this.third, composer, updatedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            // Covers kind 5 and any unrecognised kind.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SplineCurve.SmsVerificationScreen((VerifyCodeViewModel) this.second, (String) this.first, (Function0) this.third, composer, updatedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
