/*
 * Replays one of two composables that share five MutableState holders when Compose restarts the
 * scope. The constructor's last argument becomes classId: 0 routes to ClassHasher.profileContent,
 * and any other value routes to ProfileUtils.handleResumeState. Both get the five states in
 * constructor order, then the composer, then the stored changed flags with bit 0 set.
 */
package com.mitevel.mitevel.ui.profile;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import screens.ClassHasher;
import app.hash.ProfileUtils;

public final class ProfileScreenContent2 implements Function2 {
    public final MutableState $defaultsState;
    public final int classId;
    public final MutableState $showInvitePeersState;
    public final MutableState $showLogOutState;
    public final MutableState $showRecentPurchasesState;
    public final MutableState $showRestorePurchasesState;
    public final int $changed;

    /**
     * The caller chooses the branch through i2 rather than through a separate constructor, and i
     * becomes the stored changed flags.
     */
    public ProfileScreenContent2(MutableState showRestorePurchasesState, MutableState defaultsState, MutableState showInvitePeersState, MutableState showRecentPurchasesState, MutableState showLogOutState, int i, int i2) {
        this.classId = i2;
        this.$showRestorePurchasesState = showRestorePurchasesState;
        this.$defaultsState = defaultsState;
        this.$showInvitePeersState = showInvitePeersState;
        this.$showRecentPurchasesState = showRecentPurchasesState;
        this.$showLogOutState = showLogOutState;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                // obj2 must be a non-null Integer; intValue() is called only for that check and
                // its result is dropped.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // $changed | 1 sets bit 0, so a stored 6 becomes 7 before it goes to updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ClassHasher.profileContent(this.$showRestorePurchasesState, this.$defaultsState, this.$showInvitePeersState, this.$showRecentPurchasesState, this.$showLogOutState, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // This call uses the same argument order as profileContent, so both targets' five
                // MutableState parameters must keep matching the constructor's order, or a state
                // lands in the wrong parameter.
                ProfileUtils.handleResumeState(this.$showRestorePurchasesState, this.$defaultsState, this.$showInvitePeersState, this.$showRecentPurchasesState, this.$showLogOutState, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
