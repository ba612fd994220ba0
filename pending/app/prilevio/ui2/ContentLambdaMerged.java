/*
 * Supplies composable content for several screens from one Function2, whose int mode picks a
 * branch and whose untyped target is cast to the type that branch needs. The types are a
 * NavHostHolder, an AICAExperienceActivity, a Function2, a ListItemModel, a Function1, a
 * UserProfile, or a ProfileSettingsViewModel for modes 0 to 6, and a RestorableStateOwner for
 * every other mode. Each branch checks the change bits and the composer first, then either emits
 * its content or calls N. Branches 0, 6 and the default build a Function0 callback from the target
 * between an S call and p(false). That callback is rebuilt only when the target changes or H
 * returns l_2.a.
 */
package app.prilevio.ui2;

import androidx.compose.foundation.layout.s0_2;
import androidx.compose.material3.D0_2;
import androidx.compose.material3.i3_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.p_2;
import androidx.compose.ui.s_2;
import androidx.lifecycle.u0_2;

import app.compose.theme.AppThemeKt;
import app.hash.ProfileUtils;
import app.lifecycle.OwnerLocals;
import app.mask.AppUtils;
import app.paint.ListItemModel;
import app.util.CommonUtils;
import app.util2.AppUtilsKt;
import app.model2.UserProfile;
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceActivity;
import com.mitevel.mitevel.Activities.AICAExperience.AicaComposables;
import com.mitevel.mitevel.ViewModels.profile.ProfileSettingsViewModel;
import com.mitevel.mitevel.ui.Components.camera.CameraScreens;
import com.mitevel.mitevel.ui.payments.ActionRunner;
import com.mitevel.mitevel.ui.profile.ProfileViewModelActions;
import restore.RestorableStateOwner;
import x2.BitMixer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaMerged implements Function2 {
    /**
     * Branch selector: 0 to 6 each have their own case, and every other value falls to the default
     * branch.
     */
    public final int mode;
    /**
     * Cast inside invoke to whatever the mode's branch expects; a wrong pairing goes unnoticed
     * until invoke runs and then throws ClassCastException.
     */
    public final Object target;

    /**
     * Takes target first and mode second; neither argument is checked here.
     */
    public ContentLambdaMerged(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * obj is the composer, cast to m_2 and, in the skip check and the callback blocks, to t_2;
     * obj2 must be a Number carrying the change bits. Every branch returns Unit.a.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // (changed & 3) == 2 means nothing changed, so a skipping composer skips the content
        switch (this.mode) {
            // Mode 0: the screen receives as its callback a FragmentHost built from the
            // NavHostHolder target and the number 1.
            case 0: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((t_2) composer).x()) {
                    t_2 composerImpl = (t_2) composer;
                    composerImpl.S(-1524270784);
                    NavHostHolder navHostHolder = (NavHostHolder) this.target;
                    // The result of g for the holder and the l_2.a test below decide whether a
                    // fresh FragmentHost is built and handed to d0; when both are false, the
                    // object H returned is used as the callback.
                    boolean changed = composerImpl.g(navHostHolder);
                    Object value = composerImpl.H();
                    if (changed || value == l_2.a) {
                        value = new FragmentHost(navHostHolder, 1);
                        composerImpl.d0(value);
                    }
                    Function0 function0 = (Function0) value;
                    composerImpl.p(false);
                    ProfileUtils.AicaExperienceScreen(false, function0, (m_2) composerImpl, 6, 0);
                } else {
                    ((t_2) composer).N();
                }
                return Unit.a;
            }
            // Mode 1: the activity's queryState and modeState each pass through b_2.m with the
            // composer, and the results go with the owner from OwnerLocals into an AicaComposables
            // that AppTheme renders.
            case 1: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((t_2) composer).x()) {
                    u0_2 currentOnBackPressedDispatcherOwner = OwnerLocals.current(composer);
                    AICAExperienceActivity activity = (AICAExperienceActivity) this.target;
                    m0_2 queryStateValue = androidx.compose.runtime.b_2.m(activity.queryState, composer);
                    m0_2 modeStateValue = androidx.compose.runtime.b_2.m(activity.modeState, composer);
                    // AicaComposables takes the mode value before the query value, the reverse of
                    // the order in which they are read above; swapping them would hand each value
                    // to the other's parameter.
                    AppThemeKt.AppTheme(false, androidx.compose.runtime.internal.g_2.d(1161362107, new AicaComposables(activity, currentOnBackPressedDispatcherOwner, modeStateValue, queryStateValue, 0), composer), composer, 48);
                } else {
                    ((t_2) composer).N();
                }
                return Unit.a;
            }
            // Mode 2: target must be a Function2, passed on to PhotoPickerSection together with
            // s0_2.c and 50.
            case 2: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((t_2) composer).x()) {
                    AppUtilsKt.PhotoPickerSection(s0_2.c, 50, (Function2) this.target, null, composer, 54, 8);
                } else {
                    ((t_2) composer).N();
                }
                return Unit.a;
            }
            // Mode 3: target must be a ListItemModel, passed to D0_2.a with the "Back icon" text
            // and a modifier built from p_2.b.
            case 3: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((t_2) composer).x()) {
                    D0_2.a((ListItemModel) this.target, "Back icon", androidx.compose.foundation.layout.b_2.s(p_2.b, 2, 0.0f, 0.0f, 0.0f, 14), 0L, composer, 432, 8);
                } else {
                    ((t_2) composer).N();
                }
                return Unit.a;
            }
            // Mode 4: target must be a Function1, handed unchanged to FullScreenCameraHost.
            case 4: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((t_2) composer).x()) {
                    CameraScreens.FullScreenCameraHost((Function1) this.target, composer, 0);
                } else {
                    ((t_2) composer).N();
                }
                return Unit.a;
            }
            // Mode 5: target must be a UserProfile, whose expiration date becomes the single
            // argument of a formatted resource string.
            case 5: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((t_2) composer).x()) {
                    Object[] formatArgs = new Object[1];
                    Date date = CommonUtils.parseIsoDate(((UserProfile) this.target).getExpirationDate());
                    // The pattern MMM d, yyyy gives an abbreviated month, an unpadded day and a
                    // four-digit year. Locale.US keeps the month abbreviation in English whatever
                    // the device locale. A new formatter is built on every pass that does not
                    // skip.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.US);
                    formatArgs[0] = simpleDateFormat.format(date);
                    i3_2.b(AppUtils.getStringFormatted(2131951652, formatArgs, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((t_2) composer).N();
                }
                return Unit.a;
            }
            // Mode 6: target must be a ProfileSettingsViewModel; a ProfileViewModelActions built
            // from it and 5 becomes the click callback of ClickableLabel.
            case 6: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((t_2) composer).x()) {
                    String text = AppUtils.getString(2131952713, composer);
                    s_2 end = androidx.compose.foundation.layout.b_2.o(p_2.b, 24);
                    t_2 composerImpl = (t_2) composer;
                    composerImpl.S(288625575);
                    ProfileSettingsViewModel profileSettingsViewModel = (ProfileSettingsViewModel) this.target;
                    // Unlike mode 0, this branch asks i rather than g about the target; a true
                    // result, or H returning l_2.a, rebuilds the callback.
                    boolean changed = composerImpl.i(profileSettingsViewModel);
                    Object value = composerImpl.H();
                    if (changed || value == l_2.a) {
                        value = new ProfileViewModelActions(profileSettingsViewModel, 5);
                        composerImpl.d0(value);
                    }
                    Function0 function0 = (Function0) value;
                    composerImpl.p(false);
                    BitMixer.ClickableLabel(function0, end, false, text, null, 0, composerImpl, 48, 52);
                } else {
                    ((t_2) composer).N();
                }
                return Unit.a;
            }
            // Reached for mode 7 and for any value not matched above, so a stray mode ends here
            // and fails the RestorableStateOwner cast unless the target happens to be one.
            default: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((t_2) composer).x()) {
                    t_2 composerImpl = (t_2) composer;
                    composerImpl.S(468334687);
                    RestorableStateOwner stateOwner = (RestorableStateOwner) this.target;
                    boolean changed = composerImpl.i(stateOwner);
                    Object value = composerImpl.H();
                    if (changed || value == l_2.a) {
                        // Built only when i reports a change for the owner or H returned l_2.a;
                        // the resulting Function0 becomes the second argument of n_2.m.
                        value = new ActionRunner(stateOwner, 2);
                        composerImpl.d0(value);
                    }
                    Function0 function0 = (Function0) value;
                    composerImpl.p(false);
                    com.google.android.gms.internal.auth.n_2.m(null, function0, false, null, (m_2) composerImpl, 384, 9);
                } else {
                    ((t_2) composer).N();
                }
                return Unit.a;
            }
        }
    }
}
