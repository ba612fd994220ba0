/*
 * Draws one of fourteen button bodies chosen by kind, all wired to the same onClick. Every branch
 * first tests the changed argument: when its low two bits equal 2 and x() on the composer returns
 * true, it calls N() and emits nothing, and otherwise it emits content. Kinds 0 to 6, 11, 12 and
 * the default emit through n_2.m with a label. Kinds 7 to 10 emit through g2_2.k with a
 * ProfileScreenLambdas entry as content. Kinds 8 and 10 pass g2_2.k a CallbackRunner that wraps
 * onClick and is kept in the composer between calls.
 */
package com.mitevel.mitevel.ui.aica;

import androidx.compose.material3.g2_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import com.mitevel.mitevel.ui.payments.CallbackRunner;
import com.mitevel.mitevel.ui.profile.ProfileScreenLambdas;
import com.google.android.gms.internal.auth.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import mask.AppUtils;

import app.paint.ListItemModel;

import resources.BitMixer;

public final class TextButtonContentMerged implements Function2 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    public final Function0 onClick;

    public TextButtonContentMerged(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // This is declared outside the switch so that kinds 8 and 10 can assign it inside their
        // condition and reuse it in their else branch.
        t_2 composerImpl;
        Function0 onClick = this.onClick;
        m_2 composer = (m_2) composerObject;
        // Every branch skips its content when the composer reports no changes
        switch (this.kind) {
            case 0:
                // The two spellings of this test used across branches are equivalent: content runs
                // when the low bits differ from 2 or x() is false. For changed 7 the low bits are
                // 3, so content always runs; for changed 6 they are 2, so x() decides.
                if ((((Number) changed).intValue() & 3) != 2 || !((t_2) composer).x()) {
                    n_2.m(AppUtils.getString3(2131951690, composer), onClick, false, null, composer, 384, 8);
                } else {
                    ((t_2) composer).N();
                }
                break;
            case 1:
                if ((((Number) changed).intValue() & 3) == 2 && ((t_2) composer).x()) {
                    ((t_2) composer).N();
                } else {
                    n_2.m("", onClick, false, null, composer, 390, 8);
                }
                break;
            case 2:
                if ((((Number) changed).intValue() & 3) != 2 || !((t_2) composer).x()) {
                    // Unlike its neighbours, this branch passes a fixed literal label and the
                    // integer pair 6 and 12, instead of a looked-up label with 384 and 8.
                    n_2.m("A/B test management", onClick, false, null, composer, 6, 12);
                } else {
                    ((t_2) composer).N();
                }
                break;
            case 3:
                if ((((Number) changed).intValue() & 3) != 2 || !((t_2) composer).x()) {
                    // This is the only n_2.m call that passes a painter, loaded by
                    // BitMixer.loadPainter, as the fourth argument, and the only one whose last
                    // argument is 0.
                    n_2.m(AppUtils.getString3(2131952873, composer), onClick, false, BitMixer.loadPainter(2131231087, composer, 6), composer, 384, 0);
                } else {
                    ((t_2) composer).N();
                }
                break;
            case 4:
                if ((((Number) changed).intValue() & 3) == 2 && ((t_2) composer).x()) {
                    ((t_2) composer).N();
                } else {
                    n_2.m(AppUtils.getString3(2131952965, composer), onClick, false, null, composer, 384, 8);
                }
                break;
            case 5:
                if ((((Number) changed).intValue() & 3) != 2 || !((t_2) composer).x()) {
                    n_2.m(AppUtils.getString3(2131951854, composer), onClick, false, null, composer, 384, 8);
                } else {
                    ((t_2) composer).N();
                }
                break;
            case 6:
                if ((((Number) changed).intValue() & 3) != 2 || !((t_2) composer).x()) {
                    n_2.m(AppUtils.getString3(2131951646, composer), onClick, false, null, composer, 384, 8);
                } else {
                    ((t_2) composer).N();
                }
                break;
            case 7:
                if ((((Number) changed).intValue() & 3) != 2 || !((t_2) composer).x()) {
                    // onClick goes straight through, with the second to ninth arguments left null
                    // or false and ProfileScreenLambdas.lambda6 as content.
                    g2_2.k(onClick, null, false, null, null, null, null, null, null, ProfileScreenLambdas.lambda6, composer, 805306368, 510);
                } else {
                    ((t_2) composer).N();
                }
                break;
            case 8:
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (t_2) composer).x()) {
                    composerImpl.N();
                } else {
                    // It is assigned again here because the && above stops early when the low bits
                    // differ from 2, which leaves composerImpl unset.
                    composerImpl = (t_2) composer;
                    composerImpl.S(-2110880549);
                    // The wrapping callback is only recreated when onClick changes
                    boolean callbackChanged = composerImpl.g(onClick);
                    Object remembered = composerImpl.H();
                    // H() is read once per pass. A new CallbackRunner(4, onClick) is built and
                    // stored with d0 when g(onClick) is true or H() returns l_2.a; otherwise the
                    // stored one is reused.
                    if (callbackChanged || remembered == l_2.a) {
                        remembered = new CallbackRunner(4, onClick);
                        composerImpl.d0(remembered);
                    }
                    // S(-2110880549) before and p(false) here enclose the read and the store. Kind
                    // 10 repeats the pattern with its own key.
                    composerImpl.p(false);
                    g2_2.k((Function0) remembered, null, false, null, null, null, null, null, null, ProfileScreenLambdas.lambda11, composerImpl, 805306368, 510);
                }
                break;
            case 9:
                if ((((Number) changed).intValue() & 3) != 2 || !((t_2) composer).x()) {
                    g2_2.k(onClick, null, false, null, null, null, null, null, null, ProfileScreenLambdas.lambda16, composer, 805306368, 510);
                } else {
                    ((t_2) composer).N();
                }
                break;
            case 10:
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (t_2) composer).x()) {
                    composerImpl.N();
                } else {
                    composerImpl = (t_2) composer;
                    composerImpl.S(277607140);
                    // The wrapping callback is only recreated when onClick changes
                    boolean callbackChanged2 = composerImpl.g(onClick);
                    Object remembered2 = composerImpl.H();
                    if (callbackChanged2 || remembered2 == l_2.a) {
                        // This matches kind 8 except that tag 4 becomes 5 and the key is
                        // 277607140. The wrapper is then passed with
                        // ProfileScreenLambdas.lambda41.
                        remembered2 = new CallbackRunner(5, onClick);
                        composerImpl.d0(remembered2);
                    }
                    composerImpl.p(false);
                    g2_2.k((Function0) remembered2, null, false, null, null, null, null, null, null, ProfileScreenLambdas.lambda41, composerImpl, 805306368, 510);
                }
                break;
            case 11:
                if ((((Number) changed).intValue() & 3) == 2 && ((t_2) composer).x()) {
                    ((t_2) composer).N();
                } else {
                    n_2.m(AppUtils.getString3(2131952648, composer), onClick, false, null, composer, 384, 8);
                }
                break;
            case 12:
                if ((((Number) changed).intValue() & 3) != 2 || !((t_2) composer).x()) {
                    n_2.m(AppUtils.getString3(2131952875, composer), onClick, false, null, composer, 384, 8);
                } else {
                    ((t_2) composer).N();
                }
                break;
            default:
                if ((((Number) changed).intValue() & 3) == 2 && ((t_2) composer).x()) {
                    ((t_2) composer).N();
                } else {
                    // Any kind not matched above, negatives included, lands here and passes a null
                    // label and a null fourth argument, with 9 as the last value.
                    n_2.m((String) null, onClick, false, (ListItemModel) null, composer, 384, 9);
                }
                break;
        }
        // Every branch breaks to this single return, so invoke yields Unit.a whether content was
        // emitted or skipped.
        return Unit.a;
    }
}
