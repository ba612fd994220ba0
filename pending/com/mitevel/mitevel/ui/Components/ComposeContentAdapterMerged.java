/*
 * Stores four arguments, a changed mask and a variant number, then on invoke replays one of six
 * composable calls with those arguments plus the composer and flags passed in. Variants 0 to 4
 * each map to one call, and every other number falls to the subject picker. Each branch casts the
 * four objects to the types its target expects, so the objects given to the constructor must match
 * the variant or invoke throws ClassCastException.
 */
package com.mitevel.mitevel.ui.Components;

import androidx.compose.material3.D2_2;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.snapshots.w_2;
import androidx.compose.ui.s_2;
import androidx.compose.ui.text.U_2;
import androidx.compose.ui.text.h_2;
import androidx.lifecycle.L_2;
import androidx.navigation.d0_2;

import com.mitevel.mitevel.ViewModels.LoginViewModel;
import com.mitevel.mitevel.ViewModels.SearchSuggestionsViewModel;
import com.mitevel.mitevel.ViewModels.profile.ProfileEventBase;
import com.mitevel.mitevel.ui.authentication.AuthScreensKt;

import app.credentials2.CredentialProvider;
import input.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.model2.UserProfile;
import app.util.ViewModelProviderHelper;
import streams.TextStreams;
import tree.SubjectNode;
import widgets.AttributeAdapter;

public final class ComposeContentAdapterMerged implements Function2 {
    /**
     * Picks the branch in invoke and cannot change after construction.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Mask handed back on each invoke after its lowest bit is set, e.g. 4 becomes 5 and 5 stays 5.
     */
    public final int changed;

    public ComposeContentAdapterMerged(Object first, Object second, Object third, Object fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    // Each variant forwards the stored arguments to a different composable.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                m_2 composer = (m_2) obj;
                ((Integer) obj2).getClass();
                // Every branch builds its flags the same way: the stored mask with bit 0 set goes
                // through b_2.A before the forwarded call.
                int changedFlags = b_2.A(this.changed | 1);
                h_2 text = (h_2) this.second;
                U_2 style = (U_2) this.third;
                Function1 onClick = (Function1) this.fourth;
                // The stored objects go to annotatedText in the order they were given, with the
                // composer and flags appended last.
                AttributeAdapter.annotatedText((s_2) this.first, text, style, onClick, composer, changedFlags);
                return Unit.a;
            }
            case 1: {
                m_2 composer = (m_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = b_2.A(this.changed | 1);
                AppUtils.stateHandler((m0_2) this.first, (m0_2) this.second, (m0_2) this.third, (Function1) this.fourth, composer, changedFlags);
                return Unit.a;
            }
            case 2: {
                m_2 composer = (m_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags = b_2.A(this.changed | 1);
                LoginViewModel loginViewModel = (LoginViewModel) this.third;
                SearchSuggestionsViewModel searchSuggestionsViewModel = (SearchSuggestionsViewModel) this.fourth;
                // In the login variant, first is the CredentialProvider, second the
                // androidx.navigation d0_2 value, and third and fourth are the two view models.
                AuthScreensKt.loginScreen((CredentialProvider) this.first, (d0_2) this.second, loginViewModel, searchSuggestionsViewModel, composer, changedFlags);
                return Unit.a;
            }
            case 3: {
                m_2 composer = (m_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = b_2.A(this.changed | 1);
                // The two leading objects must be String and the fourth a Function0; a null String
                // still passes the cast.
                com.google.android.gms.internal.measurement.f1_2.F((String) this.first, (String) this.second, (L_2) this.third, (Function0) this.fourth, composer, changedFlags);
                return Unit.a;
            }
            case 4: {
                m_2 composer = (m_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags = b_2.A(this.changed | 1);
                Function0 action = (Function0) this.third;
                Function1 callback = (Function1) this.fourth;
                // In the profile variant, a UserProfile and a ProfileEventBase lead, followed by
                // the no-argument action and the one-argument callback.
                TextStreams.profileCard((UserProfile) this.first, (ProfileEventBase) this.second, action, callback, composer, changedFlags);
                return Unit.a;
            }
            // Variant 5 and any number outside 0 to 4, e.g. -1 or 9, reach this branch, so an
            // unexpected variant still calls subjectPicker.
            default: {
                m_2 composer = (m_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags = b_2.A(this.changed | 1);
                SubjectNode subjectNode = (SubjectNode) this.third;
                Function1 callback = (Function1) this.fourth;
                ViewModelProviderHelper.subjectPicker((D2_2) this.first, (w_2) this.second, subjectNode, callback, composer, changedFlags);
                return Unit.a;
            }
        }
    }
}
