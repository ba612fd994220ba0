package com.mitevel.mitevel.ui.profile;

import androidx.compose.runtime.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import screens.ClassHasher;
import app.hash.ProfileUtils;

/**
 * Calls one of two composables with the same five states. classId 0 picks profileContent, and any
 * other value picks handleResumeState.
 */
public final class ProfileScreenContent2 implements Function2 {
    public final m0_2 $defaultsState;
    public final int classId;
    public final m0_2 $showInvitePeersState;
    public final m0_2 $showLogOutState;
    public final m0_2 $showRecentPurchasesState;
    public final m0_2 $showRestorePurchasesState;
    public final int $changed;

    /**
     * Parameter order differs from field order. i is the changed value and i2 the branch id, and
     * since both are ints, swapping them still compiles.
     */
    public ProfileScreenContent2(m0_2 showRestorePurchasesState, m0_2 defaultsState, m0_2 showInvitePeersState, m0_2 showRecentPurchasesState, m0_2 showLogOutState, int i, int i2) {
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
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).intValue();
                // $changed | 1 sets bit 0, so a stored 6 becomes 7 before it goes to b_2.A.
                int updateChangedFlags = androidx.compose.runtime.b_2.A(this.$changed | 1);
                ClassHasher.profileContent(this.$showRestorePurchasesState, this.$defaultsState, this.$showInvitePeersState, this.$showRecentPurchasesState, this.$showLogOutState, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = androidx.compose.runtime.b_2.A(this.$changed | 1);
                ProfileUtils.handleResumeState(this.$showRestorePurchasesState, this.$defaultsState, this.$showInvitePeersState, this.$showRecentPurchasesState, this.$showLogOutState, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
