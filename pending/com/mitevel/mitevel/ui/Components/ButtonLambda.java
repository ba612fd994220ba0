package com.mitevel.mitevel.ui.Components;

import androidx.compose.material3.g2_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import com.google.android.gms.internal.auth.n_2;

import handlers.ClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Emits a button by kind. Kinds 0 to 3 wrap text in a TextContentLambda, and any other kind calls
 * n_2.m directly.
 */
public final class ButtonLambda implements Function2 {
    public final Function0 onClick;
    public final String text;
    public final int kind;

    /**
     * Both constructors set the same fields and differ only in parameter order. The caller
     * supplies kind in both.
     */
    public ButtonLambda(String label, Function0 onClick, int i) {
        this.kind = i;
        this.text = label;
        this.onClick = onClick;
    }

    public ButtonLambda(Function0 onClick, String label, int i) {
        this.kind = i;
        this.onClick = onClick;
        this.text = label;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((t_2) composer).x()) {
                    ((t_2) composer).N();
                    return Unit.INSTANCE;
                }
                // Content uses TextContentLambda kind 0. Kinds 1, 2 and 3 use kinds 1, 10 and 11.
                androidx.compose.runtime.internal.f_2 content = androidx.compose.runtime.internal.g_2.d(947644234, new TextContentLambda(this.text, 0), composer);
                g2_2.k(this.onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                return Unit.INSTANCE;
            }
            case 1: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((t_2) composer).x()) {
                    ((t_2) composer).N();
                    return Unit.INSTANCE;
                }
                String str2 = this.text;
                // A null text emits no button at all, so onClick can never fire for that call.
                if (str2 != null) {
                    TextContentLambda textContentLambda = new TextContentLambda(str2, 1);
                    androidx.compose.runtime.internal.f_2 content = androidx.compose.runtime.internal.g_2.d(-2009257356, textContentLambda, composer);
                    g2_2.k(this.onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((t_2) composer).x()) {
                    ((t_2) composer).N();
                } else {
                    t_2 composerImpl = (t_2) composer;
                    composerImpl.S(1580829411);
                    Function0 function0 = this.onClick;
                    boolean changed = composerImpl.g(function0);
                    Object remembered = composerImpl.H();
                    // Re-create the click handler only when the callback changed.
                    if (changed || remembered == l_2.a) {
                        // Wraps the callback in ClickHandler code 28 instead of passing onClick
                        // straight through. Kind 3 uses code 29.
                        remembered = new ClickHandler(28, function0);
                        composerImpl.d0(remembered);
                    }
                    Function0 rememberedClick = (Function0) remembered;
                    // p(false) runs on both branches, closing the bracket opened by S.
                    composerImpl.p(false);
                    TextContentLambda textContentLambda2 = new TextContentLambda(this.text, 10);
                    androidx.compose.runtime.internal.f_2 content = androidx.compose.runtime.internal.g_2.d(745934224, textContentLambda2, composerImpl);
                    g2_2.k(rememberedClick, null, false, null, null, null, null, null, null, content, composerImpl, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((t_2) composer).x()) {
                    ((t_2) composer).N();
                } else {
                    t_2 composerImpl = (t_2) composer;
                    // Same caching as kind 2, with its own S key, handler code 29 and text kind
                    // 11.
                    composerImpl.S(1580837955);
                    Function0 function04 = this.onClick;
                    boolean changed = composerImpl.g(function04);
                    Object remembered = composerImpl.H();
                    if (changed || remembered == l_2.a) {
                        remembered = new ClickHandler(29, function04);
                        composerImpl.d0(remembered);
                    }
                    Function0 rememberedClick = (Function0) remembered;
                    composerImpl.p(false);
                    TextContentLambda textContentLambda3 = new TextContentLambda(this.text, 11);
                    androidx.compose.runtime.internal.f_2 content = androidx.compose.runtime.internal.g_2.d(-602199346, textContentLambda3, composerImpl);
                    g2_2.k(rememberedClick, null, false, null, null, null, null, null, null, content, composerImpl, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                m_2 composer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((t_2) composer).x()) {
                    ((t_2) composer).N();
                } else {
                    String str6 = this.text;
                    // Kinds 4 and above all land here and pass text and onClick as stored.
                    n_2.m(str6, this.onClick, false, null, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
