/*
 * Provides the body of one of seven composable content lambdas, chosen by kind, each built from
 * three captured values in holder, label and onClick. Every branch first tests the low two bits of
 * the Integer argument: when they equal 2 and the composer reports skipping, it skips to the end
 * of the group and draws nothing. Otherwise the branch casts the slots to its own types and calls
 * its target composable. Branches 0, 3, 4 and 5 first remember callback objects inside replace
 * groups, rebuilding them only when their inputs change. That way the target gets the same
 * callback instance across recompositions until one of those inputs changes.
 */
package com.mitevel.mitevel.ui.Components;




import androidx.compose.material3.ButtonKt;
import com.mitevel.mitevel.ui.compose.ComposeModifiers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import android.content.Context;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.O2_2;
import androidx.compose.material3.P1_2;
import buttons.BitMixer;
import app.callbacks.ActionDispatcher;
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel;
import com.mitevel.mitevel.ui.home.HomeComposables;
import fieldcallbacks.ValueChangeHandler;
import lambdas.ComposeLambda;
import app.crypto.BitOps;
import fieldshape.FieldShape;
import inputconfig.InputOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ops.TensorOps;
import subjecttree.SubjectNode;
import textres.StringLookup;
import app.util.ViewModelProviderHelper;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * Values 0 to 5 each have a case; any other value draws the subject list in the default
     * branch.
     */
    public final int kind;
    /**
     * Its type depends on kind: a MutableState for 0, 2, 4 and 5, an l_2 for 1, a
     * ManagedActivityResultLauncher for 3 and a SnapshotStateList otherwise.
     */
    public final Object holder;
    public final Object label;
    public final Object onClick;

    public ScreenContentLambda2(Object holder, Object label, Object onClick, final int kind) {
        this.kind = kind;
        this.holder = holder;
        this.label = label;
        this.onClick = onClick;
    }

    /**
     * Fixes kind at 2 to match case 2's casts: holder must be a MutableState holding a Boolean,
     * label the String to pass on and onClick the Function0.
     */
    public ScreenContentLambda2(String label, Function0 onClick, androidx.compose.runtime.MutableState holder) {
        this.kind = 2;
        this.label = label;
        this.onClick = onClick;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composer, Object rawValue) {
        // Shared by all branches to hold the composer once it has been cast, and reassigned before
        // each use.
        androidx.compose.runtime.Composer composablerestartgroup;

        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) composer;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) rawValue).intValue() & 3) == 2) {
                    composablerestartgroup = (androidx.compose.runtime.Composer) composable;
                    if (composablerestartgroup.getSkipping()) {
                        composablerestartgroup.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }

                final float verticalPadding = 8f;
                final androidx.compose.ui.Modifier localModifier = ComposeModifiers.padding(Modifier.Companion, 0.0f, verticalPadding, 0.0f, verticalPadding);
                final String labelText = StringLookup.load(2131952081, composable);
                final String placeholderText = StringLookup.load(2131952098, composable);

                final InputOptions inputOptions = androidx.compose.ui.text.input.K_2.b;
                // rememberComposableLambda keeps one ComposableLambda for this key at this
                // position and updates its block, so labeledField receives the same slot lambda
                // instance on each recomposition.
                final androidx.compose.runtime.internal.ComposableLambda textLabelField = ComposableLambdaKt.rememberComposableLambda(-614282311, true, new ComposeLambda(3, (androidx.compose.runtime.MutableState) this.holder, (androidx.compose.runtime.MutableState) this.label), composable, 54);
                final androidx.compose.foundation.text.N0_2 inputType = new androidx.compose.foundation.text.N0_2(6);
                composablerestartgroup = (androidx.compose.runtime.Composer) composable;
                // The replace group gives the remembered handler its own slot, keeping
                // rememberedValue and updateRememberedValue paired with this position.
                composablerestartgroup.startReplaceGroup(-1599512824);
                final Function1 function1 = (Function1) this.onClick;
                boolean changedInputTypeEffect = composablerestartgroup.changed(function1);
                Object rememberedValue = composablerestartgroup.rememberedValue();
                final Object composable2 = Composer.Companion.getEmpty();
                // A new ValueChangeHandler is built only when g(onClick) returns true or H()
                // returns the Composer.Empty marker. Otherwise the stored instance is reused.
                if (changedInputTypeEffect || rememberedValue == composable2) {
                    rememberedValue = new ValueChangeHandler(3, function1);
                    composablerestartgroup.updateRememberedValue(rememberedValue);
                }
                composablerestartgroup.endReplaceGroup();

                BitOps.labeledField(localModifier, labelText, (androidx.compose.runtime.MutableState) this.holder, (androidx.compose.runtime.MutableState) this.label, placeholderText, inputOptions, textLabelField, inputType, (Function1) rememberedValue, null, false, false, true, composablerestartgroup, 14352390, 384);
            }
            // Case 0's block has no return on its drawing path, so control leaves the block and
            // returns Unit.INSTANCE here; the same holds for the returns after cases 2, 3, 4, 5
            // and the default.
            return Unit.INSTANCE;
            case 1: {
                androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) composer;
                // Only the two low bits are tested: a value of 6 gives 2, so the branch may skip,
                // while 7 gives 3 and the body always runs.
                int composeRuntimeFlags = (((Number) rawValue).intValue() & 3);
                if (composeRuntimeFlags == 2) {
                    composablerestartgroup = (androidx.compose.runtime.Composer) composable;
                    if (composablerestartgroup.getSkipping()) {
                        composablerestartgroup.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }

                // Case 1 remembers nothing. It passes holder, label and onClick straight to
                // P1_2.a's b method, with 1 for both float arguments.
                final P1_2 textFieldDefaults = P1_2.a;
                float backgroundAlpha = 1;
                final O2_2 textFieldColors = (O2_2) label;
                final FieldShape fieldShape = (FieldShape) onClick;
                textFieldDefaults.b(
                        true, false, (androidx.compose.foundation.interaction.l_2) this.holder, textFieldColors, fieldShape, backgroundAlpha, backgroundAlpha, composable, 14352822, 0
                );
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) composer;
                int composeRuntimeFlags = (((Number) rawValue).intValue() & 3);
                if (composeRuntimeFlags == 2) {
                    composablerestartgroup = (androidx.compose.runtime.Composer) composable;
                    if (composablerestartgroup.getSkipping()) {
                        composablerestartgroup.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }

                final boolean isWeatherEnabled = ((Boolean) ((androidx.compose.runtime.MutableState) this.holder).getValue()).booleanValue();
                // label is passed only while holder's Boolean is true, otherwise a new empty
                // String is. A null state value would throw NullPointerException at booleanValue.
                final String resolvedTooltip = isWeatherEnabled ? (String) this.label : new String();
                com.google.android.gms.internal.auth.n_2.m(resolvedTooltip, (Function0) this.onClick, false, null, composable, 384, 8);
            }
            return Unit.INSTANCE;
            case 3: {
                androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) composer;
                int composeRuntimeFlags = (((Number) rawValue).intValue() & 3);
                if (composeRuntimeFlags == 2) {
                    composablerestartgroup = (androidx.compose.runtime.Composer) composable;
                    if (composablerestartgroup.getSkipping()) {
                        composablerestartgroup.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }

                composablerestartgroup = (androidx.compose.runtime.Composer) composable;
                // Two separate replace groups give the two callbacks their own slots and their own
                // sets of inputs.
                composablerestartgroup.startReplaceGroup(-1604736615);
                final androidx.activity.compose.ManagedActivityResultLauncher value = (androidx.activity.compose.ManagedActivityResultLauncher) this.holder;
                boolean changedDispatcherEffect = composablerestartgroup.changedInstance(value);
                final kotlinx.coroutines.CoroutineScope result = (kotlinx.coroutines.CoroutineScope) this.label;
                // The checks are combined with | rather than ||, so every changed and
                // changedInstance call runs and records its input even after an earlier one has
                // returned true.
                boolean updatedChange = changedDispatcherEffect | composablerestartgroup.changedInstance(result);
                final SheetState state = (SheetState) this.onClick;
                boolean valueBlock = updatedChange | composablerestartgroup.changed(state);
                Object rememberedValue = composablerestartgroup.rememberedValue();
                final Object composable2 = Composer.Companion.getEmpty();
                if (valueBlock || rememberedValue == composable2) {
                    rememberedValue = new ActionDispatcher(value, result, state, 19);
                    composablerestartgroup.updateRememberedValue(rememberedValue);
                }
                composablerestartgroup.endReplaceGroup();

                final Object block = rememberedValue;
                composablerestartgroup.startReplaceGroup(-1604717046);
                // The second callback depends only on scope and sheet state, so a new launcher
                // instance rebuilds the ActionDispatcher but not this one.
                boolean paywallUpdated = composablerestartgroup.changedInstance(result) | composablerestartgroup.changed(state);
                Object rememberedValue2 = composablerestartgroup.rememberedValue();
                if (paywallUpdated || rememberedValue2 == composable2) {
                    // When invoked, this launches NotificationsSheetRevealCoroutine on the sheet
                    // state through CoroutineLaunchAction's kind 6.
                    rememberedValue2 = new CoroutineLaunchAction(result, state, 6);
                    composablerestartgroup.updateRememberedValue(rememberedValue2);
                }
                composablerestartgroup.endReplaceGroup();

                TensorOps.NotificationConsentDialog((Function0) block, (Function0) rememberedValue2, composablerestartgroup, 0);
            }
            return Unit.INSTANCE;
            case 4: {
                androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) composer;
                int composeRuntimeFlags = (((Number) rawValue).intValue() & 3);
                if (composeRuntimeFlags == 2) {
                    composablerestartgroup = (androidx.compose.runtime.Composer) composable;
                    if (composablerestartgroup.getSkipping()) {
                        composablerestartgroup.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }

                composablerestartgroup = (androidx.compose.runtime.Composer) composable;
                composablerestartgroup.startReplaceGroup(307461197);
                // DismissAction is rebuilt when the state, context or log callback changes. The
                // context is compared with changedInstance, the other two with changed.
                final androidx.compose.runtime.MutableState value = (androidx.compose.runtime.MutableState) this.holder;
                boolean updateItem = composablerestartgroup.changed(value);
                final Context state = (Context) this.label;
                boolean itemValid = updateItem | composablerestartgroup.changedInstance(state);
                final Function0 log = (Function0) this.onClick;
                boolean cacheTextLength = itemValid | composablerestartgroup.changed(log);
                Object rememberedValue = composablerestartgroup.rememberedValue();
                final Object composable2 = Composer.Companion.getEmpty();
                if (cacheTextLength || rememberedValue == composable2) {
                    rememberedValue = new com.mitevel.mitevel.ui.home.DismissAction(value, state, log, 3);
                    composablerestartgroup.updateRememberedValue(rememberedValue);
                }
                composablerestartgroup.endReplaceGroup();

                final Object helperPreviewAlgorithm = rememberedValue;
                // Apart from the remembered click action and HomeComposables.emptyStateLambda as
                // content, every optional argument is null or false.
                ButtonKt.TextButton(
                        (Function0) helperPreviewAlgorithm,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        HomeComposables.emptyStateLambda,
                        composablerestartgroup,
                        805306368,
                        510
                );
            }
            return Unit.INSTANCE;
            case 5: {
                androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) composer;
                int composeRuntimeFlags = (((Number) rawValue).intValue() & 3);
                if (composeRuntimeFlags == 2) {
                    composablerestartgroup = (androidx.compose.runtime.Composer) composable;
                    if (composablerestartgroup.getSkipping()) {
                        composablerestartgroup.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }

                final String buttonLabel = StringLookup.load(2131952552, composable);
                final androidx.compose.ui.Modifier containerModifier = ComposeModifiers.padding(Modifier.Companion, 24);

                composablerestartgroup = (androidx.compose.runtime.Composer) composable;
                composablerestartgroup.startReplaceGroup(1035055378);
                final androidx.compose.runtime.MutableState value = (androidx.compose.runtime.MutableState) this.holder;
                boolean updateItem = composablerestartgroup.changed(value);
                final ProfileViewModel state = (ProfileViewModel) this.label;
                // onClick is not part of the change check, so a new MutableIntState alone keeps
                // the old ActionDispatcher; only a change to holder or label rebuilds it.
                boolean changed = updateItem | composablerestartgroup.changedInstance(state);
                Object rememberedValue = composablerestartgroup.rememberedValue();
                final Object composable2 = Composer.Companion.getEmpty();
                if (changed || rememberedValue == composable2) {
                    rememberedValue = new ActionDispatcher(value, state, (androidx.compose.runtime.MutableIntState) this.onClick, 24);
                    composablerestartgroup.updateRememberedValue(rememberedValue);
                }
                composablerestartgroup.endReplaceGroup();

                final Object requestData = rememberedValue;

                BitMixer.actionButton(
                        (Function0) requestData,
                        containerModifier,
                        false,
                        buttonLabel,
                        null,
                        0,
                        composablerestartgroup,
                        48,
                        52
                );
            }
            return Unit.INSTANCE;
            default: {
                androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) composer;
                if ((((Number) rawValue).intValue() & 3) == 2) {
                    composablerestartgroup = (androidx.compose.runtime.Composer) composable;
                    if (composablerestartgroup.getSkipping()) {
                        composablerestartgroup.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }

                // The default branch remembers nothing and passes the three slots straight to
                // subjectList, with 0 as the last argument.
                final androidx.compose.runtime.snapshots.SnapshotStateList items = (androidx.compose.runtime.snapshots.SnapshotStateList) this.holder;
                final SubjectNode subjectNode = (SubjectNode) this.label;
                final Function1 onSelect = (Function1) this.onClick;
                ViewModelProviderHelper.subjectList(items, subjectNode, onSelect, composable, 0);
            }
            return Unit.INSTANCE;
        }
    }
}
