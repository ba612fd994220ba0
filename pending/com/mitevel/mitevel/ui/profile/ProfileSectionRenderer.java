/*
 * Re-runs one of four profile sections, picked by kind, with a stored view model, click callback
 * and flag word. The constructor takes kind last, but the fields hold the same values. Each invoke
 * casts the composer and sets bit 0 of the flags. It then calls the chosen section with viewModel,
 * onClick, composer and the flags, and returns Unit.
 */
package com.mitevel.mitevel.ui.profile;


import androidx.compose.runtime.RecomposeScopeImplKt;
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import profilescreens.ClassHasher;
import profilesections.TextStreams;

// Recomposition lambda for the profile sections; kind selects which section is re-run.
public final class ProfileSectionRenderer implements Function2 {
    /**
     * Kind is fixed at construction, so one instance always re-runs the same section.
     */
    public final int kind;
    public final ProfileViewModel viewModel;
    public final Function0 onClick;
    public final int changedFlags;

    public ProfileSectionRenderer(ProfileViewModel viewModel, Function0 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        int kind = this.kind;
        // A composer of another type throws ClassCastException. The second argument is only
        // type-checked, and its value is never read.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
        ((Integer) changedParam).getClass();
        // Kinds 0 to 2 go to the ClassHasher sections One to Three. Any other value, including a
        // negative one, goes to TextStreams.ProfileSectionFour.
        switch (kind) {
            // Each branch returns directly, so no case falls through into the next one.
            case 0: {
                // Bit 0 is ORed into the stored flags in every branch. For example, 4 becomes 5.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ClassHasher.ProfileSectionOne(this.viewModel, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ClassHasher.ProfileSectionTwo(this.viewModel, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ClassHasher.ProfileSectionThree(this.viewModel, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            // ProfileSectionFour is in TextStreams rather than ClassHasher, but it takes the same
            // four arguments in the same order.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TextStreams.ProfileSectionFour(this.viewModel, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
