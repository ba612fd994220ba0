/*
 * A Compose content lambda that, depending on kind, renders a feedback submit button, a text
 * button whose click writes false into the captured state, or a size-24 icon chosen by a Boolean
 * state. Each branch first checks the changed int and the composer so that it can skip content
 * that needs no re-emitting. The single MutableState is shared by all branches but used
 * differently: passed on, written by the click action, or read as a Boolean.
 */
package com.mitevel.mitevel.ui.Components;




import com.mitevel.mitevel.ui.compose.ComposeColors;
import androidx.compose.material3.ButtonKt;
import com.mitevel.mitevel.ui.compose.ComposeModifiers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.bits.BitMixer;
import app.helpers2.AppUtils;

import com.mitevel.mitevel.ui.profile.ProfileScreenLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContentLambda implements Function2 {
    public final int kind;
    public final MutableState state;

    public IconButtonContentLambda(MutableState mutableState, int i10) {
        this.kind = i10;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                Composer composerImpl;
                // Skips only when the low two bits of the changed int equal 2, as with 6 & 3 = 2,
                // and the composer check also passes; values such as 0 or 1 always render.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).x()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppUtils.FeedbackSubmitButton(this.state, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                Composer composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).x()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Composer composerImpl2 = (Composer) composer;
                    composerImpl2.startReplaceGroup(277615740);
                    // Click handler is created once and remembered across recompositions
                    Object rememberedValue = composerImpl2.rememberedValue();
                    // A new action is built only when H() returns the Composer.Empty marker instance.
                    // Otherwise the stored instance is reused.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        // Kind 19 of StateResetAction writes false into the state, so each click
                        // clears it; the remembered instance keeps the state captured on first
                        // composition even if a later invoke holds a different one.
                        rememberedValue = new StateResetAction(this.state, 19);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    // startReplaceGroup and endReplaceGroup must stay paired around the remember,
                    // since an unbalanced group breaks the composer's slot structure.
                    composerImpl2.endReplaceGroup();
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null,
                            ProfileScreenLambdas.screenContent9, composerImpl2, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                Composer composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).x()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Modifier modifier = ComposeModifiers.size(Modifier.Companion, 24);
                    long tint = ComposeColors.packedUnspecified;
                    // The Boolean cast means the state must hold a non-null Boolean here; true
                    // selects the first of the two resource constants and false selects the
                    // second.
                    com.mitevel.mitevel.ui.compose.M3.Icon(BitMixer.painterResource(((Boolean) this.state.getValue()).booleanValue() ? 2131230821
                            : 2131230822, composer, 0), null, modifier, tint, composer, 3504, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
