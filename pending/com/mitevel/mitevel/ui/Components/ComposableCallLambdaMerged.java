/*
 * Makes one of six composable calls again from five untyped argument slots, choosing the target by
 * kind. Both constructors store their values and changedBits unchanged; the second only gives
 * second and fourth narrower static types. invoke casts the composer to m_2 and checks that the
 * second argument is an Integer. It then passes changedBits | 1 to b_2.A, casts the slots to the
 * types the chosen target takes, and calls that target. Because the slots carry no types, a value
 * put in the wrong slot fails only at replay time, with a ClassCastException.
 */
package com.mitevel.mitevel.ui.Components;

import androidx.compose.material3.D2_2;

import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel;
import com.mitevel.mitevel.ViewModels.SearchSuggestionsViewModel;
import com.mitevel.mitevel.ViewModels.profile.ProfileSettingsViewModel;
import com.mitevel.mitevel.ui.authentication.AuthScreensKt;
import com.mitevel.mitevel.ui.search.SearchViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.paint.ListItemModel;
import screens.ClassHasher;
import app.prilevio.ui.MiscUtilsKt;

public final class ComposableCallLambdaMerged implements Function2 {
    /**
     * 0 to 4 each have a branch; any other value takes the default branch, which calls
     * ClassHasher.labeledStateContent.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * invoke always sets the lowest bit before passing these flags to b_2.A, so a captured 6 is
     * passed as 7 and a 7 stays 7.
     */
    public final int changedBits;

    public ComposableCallLambdaMerged(final Object first, final Object second, final Object third, final Object fourth,
                               final Object fifth, final int changedBits, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedBits = changedBits;
    }

    /**
     * Stores each value in the same slot as the general constructor. The String and m0_2 parameter
     * types match what kind 2 and the default branch read from second and fourth.
     */
    public ComposableCallLambdaMerged(final String second, final Object first, final Object third,
                               final androidx.compose.runtime.m0_2 fourth, final Object fifth, final int changedBits, final int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object composer, final Object composableCall) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.m_2 composable;
                composable = (androidx.compose.runtime.m_2) composer;
                ((Integer) composableCall).intValue();
                final int changedFlags = androidx.compose.runtime.b_2.A(changedBits | 1);
                // Kind 0 reads the slots in order: a ListItemModel in first and Strings in second
                // through fifth.
                final ListItemModel localAnnotatedString2 = (ListItemModel) this.first;

                final String textStyle = (String) this.second;

                final String style = (String) this.third;

                final String text = (String) this.fourth;
                final String annotation = (String) this.fifth;

                MiscUtilsKt.DashedUnderlineLink(localAnnotatedString2, textStyle, style, text, annotation, composable, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.m_2 composable;
                composable = (androidx.compose.runtime.m_2) composer;
                ((Integer) composableCall).getClass();
                final int changedFlags = androidx.compose.runtime.b_2.A(changedBits | 1);
                final Function0 fourthAction = (Function0) this.fourth;
                final Function1 fifthAction = (Function1) this.fifth;
                // Kind 1 expects Function0 values in first through fourth and a Function1 in
                // fifth.
                com.google.android.gms.internal.measurement.a1_2.a(
                        (Function0) this.first, (Function0) this.second, (Function0) this.third,
                        fourthAction, fifthAction, composable, changedFlags
                );
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.m_2 composable;
                composable = (androidx.compose.runtime.m_2) composer;
                ((Integer) composableCall).getClass();
                final int changedFlags = androidx.compose.runtime.b_2.A(changedBits | 1);
                // Kind 2 reads first as the D2_2 value, second as the title, third as the list,
                // fourth as m0_2 and fifth as the SearchSuggestionsViewModel, then passes them in
                // the order title, first, third, fourth, fifth.
                final androidx.compose.runtime.m0_2 visibility = (androidx.compose.runtime.m0_2) this.fourth;
                final SearchSuggestionsViewModel suggestionsViewModel = (SearchSuggestionsViewModel) this.fifth;

                final String title = (String) this.second;

                final D2_2 sheetState = (D2_2) this.first;


                final List items = (List) this.third;

                AuthScreensKt.schoolBottomSheet(
                        title, sheetState, items, visibility, suggestionsViewModel, composable, changedFlags
                );
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.m_2 composable;
                composable = (androidx.compose.runtime.m_2) composer;
                ((Integer) composableCall).getClass();
                final int changedFlags = androidx.compose.runtime.b_2.A(changedBits | 1);
                // Kinds 3 and 4 read first, second, fourth and fifth the same way. They differ
                // only in third, which is a Function0 for kind 3 and a SearchViewModel for kind 4.
                final Function0 handleLocalError = (Function0) this.fourth;
                final Function0 discard = (Function0) this.fifth;
                com.google.android.gms.internal.auth.n_2.b(
                        (ProfileSettingsViewModel) this.first, (NotificationsViewModel) this.second, (Function0) this.third,
                        handleLocalError, discard, composable, changedFlags
                );
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.m_2 composable;
                composable = (androidx.compose.runtime.m_2) composer;
                ((Integer) composableCall).getClass();
                final int changedFlags = androidx.compose.runtime.b_2.A(changedBits | 1);
                final Function0 handleLocalError = (Function0) this.fourth;
                final Function0 discard = (Function0) this.fifth;
                ClassHasher.searchScreenContent(
                        (ProfileSettingsViewModel) this.first,
                        (NotificationsViewModel) this.second,
                        (SearchViewModel) this.third,
                        handleLocalError,
                        discard,
                        composable,
                        changedFlags
                );
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.m_2 composable;
                composable = (androidx.compose.runtime.m_2) composer;
                ((Integer) composableCall).getClass();
                final int changedFlags = androidx.compose.runtime.b_2.A(changedBits | 1);
                // The default branch reads first and third as Function0, fourth and fifth as m0_2,
                // and only second as a String.
                final androidx.compose.runtime.m0_2 dateToShow = (androidx.compose.runtime.m0_2) this.fourth;
                final androidx.compose.runtime.m0_2 isExpanded = (androidx.compose.runtime.m0_2) this.fifth;

                final String label = (String) this.second;

                final Function0 paint = (Function0) this.first;

                final Function0 dateTitle = (Function0) this.third;

                ClassHasher.labeledStateContent(label, paint, dateTitle, dateToShow, isExpanded, composable, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
