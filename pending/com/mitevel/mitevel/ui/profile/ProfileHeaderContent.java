/*
 * Re-runs one of two user composables when Compose restarts a scope, using the composer handed to
 * invoke. The constructor picks the target: the Modifier-first one sets classId 0 and calls
 * ClassHasher.userHeader, and the UserInfo-first one sets 1 and calls ClassHasher.userDetails.
 * Both receive the stored changed flags with bit 0 forced on, then the composer, the modifier and
 * the UserInfo.
 */
package com.mitevel.mitevel.ui.profile;


import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.mitevel.mitevel.Models.UserInfo;
import screens.ClassHasher;

public final class ProfileHeaderContent implements Function2 {
    public final UserInfo $item;
    public final int classId;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $changed;

    public ProfileHeaderContent(androidx.compose.ui.Modifier composeModifier, UserInfo userProfile, int i) {
        this.classId = 0;
        this.$modifier = composeModifier;
        this.$item = userProfile;
        this.$changed = i;
    }

    public ProfileHeaderContent(UserInfo userProfile, androidx.compose.ui.Modifier composeModifier, int i) {
        this.classId = 1;
        this.$item = userProfile;
        this.$modifier = composeModifier;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer. obj2 must be a non-null Integer: the cast fails on other types,
        // getClass throws NullPointerException on null, and its value is never read.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.classId) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ClassHasher.userHeader(updateChangedFlags, composer, this.$modifier, this.$item);
                return Unit.INSTANCE;
            // Only the UserInfo-first constructor reaches here, since it alone sets a nonzero
            // classId.
            default:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                UserInfo userProfile = this.$item;
                ClassHasher.userDetails(changedFlags, composer, this.$modifier, userProfile);
                return Unit.INSTANCE;
        }
    }
}
