package com.mitevel.mitevel.ui.aica

import androidx.compose.foundation.layout.B_2
import androidx.compose.foundation.layout.E_2
import androidx.compose.foundation.layout.i0_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.o0
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.material3.a2_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.v2_2
import androidx.compose.material3.w2_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.a_2
import androidx.compose.ui.c_2
import androidx.compose.ui.node.l_2
import app.prilevio.ui.PrefsHolder
import functions.TriFunction
import kotlin.jvm.internal.Intrinsics
import resources.Painters

/** Composable content lambdas, selected by [kind]. */
class AicaLayoutLambda(val kind: Int) : TriFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val box = p1 as E_2
                var composer = p2 as m_2
                val i = (p3 as Number).toInt()
                var it = composer as t_2
                // (i and 0x11) == 16 holds only with bit 16 set and bit 1 clear, e.g. i = 16 or 18
                // but not 17. Only then is x() consulted, and N() stands in for the whole body.
                if ((i and 0x11) == 16 && it.x()) {
                    it.N()
                } else {
                    val boxModifier = androidx.compose.ui.p_2.b
                    val fillModifier = s0_2.c
                    val measurePolicy = r_2.d(c_2.f, false)
                    val currentCompositeKeyHash = it.P
                    val currentCompositionLocalScope = it.m()
                    val modifierApplier = a_2.d(it, fillModifier)
                    val factory = l_2.b
                    // W() here is closed by p(true) at the end of this branch, so any added
                    // emission must stay between them.
                    it.W()
                    if (it.O) {
                        it.l(factory)
                    } else {
                        it.g0()
                    }
                    b_2.x(it, measurePolicy, l_2.e)
                    b_2.x(it, currentCompositionLocalScope, l_2.d)
                    val setCompositeKeyHash2 = l_2.f
                    // O is tested first, so H() is compared with the hash only when O is false.
                    // PrefsHolder.p runs whenever either side holds.
                    if (it.O || !Intrinsics.a(
                            it.H(),
                            currentCompositeKeyHash
                        )
                    ) {
                        PrefsHolder.p(
                            currentCompositeKeyHash,
                            it,
                            currentCompositeKeyHash,
                            setCompositeKeyHash2
                        )
                    }
                    b_2.x(it, modifierApplier, l_2.c)
                    // The same 16 goes to both s0_2.d and s0_2.n.
                    val iconSize = 16f
                    val iconModifier = s0_2.n(s0_2.d(boxModifier, iconSize), iconSize)
                    androidx.compose.foundation.t_2.c(
                        Painters.load(2131231002, it, 6),
                        "Down arrow icon",
                        iconModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        it,
                        432,
                        120
                    )
                    it.p(true)
                }
            }

            1 -> {
                val column = p1 as i0_2
                var columnScope = p2 as m_2
                val i = (p3 as Number).toInt()
                var it = columnScope as t_2
                // The "changed" lookup only runs when the caller left the slot undecided
                var i2 = if ((i and 6) == 0) i or (if (it.g(column)) 4 else 2) else i
                // 0x13 covers bits 1, 2 and 16; bit 4 is ignored. For example, i = 16 with g false
                // gives i2 = 18, which may skip. With g true it gives i2 = 20, and 20 and 0x13 =
                // 16, so the body runs.
                if ((i2 and 0x13) == 18 && it.x()) {
                    it.N()
                } else {
                    val modifier = androidx.compose.ui.p_2.b
                    val modifier2 = androidx.compose.foundation.layout.b_2.s(
                        modifier,
                        0.0f,
                        column.c(),
                        0.0f,
                        0.0f,
                        13
                    )
                    val columnScope3 = s0_2.c
                    val modifier3 = modifier2.c(columnScope3)
                    val shape = androidx.compose.ui.graphics.r_2.d
                    val thumbnailLoader = androidx.compose.ui.graphics.y_2.a
                    // shape and thumbnailLoader are reused below for the inner modifier, so both
                    // levels get the same pair.
                    val modifier4 = androidx.compose.foundation.t_2.f(modifier3, shape, thumbnailLoader)
                    val measurePolicy2 = r_2.d(c_2.b, false)
                    val currentCompositeKeyHash2 = it.P
                    val currentCompositionLocalScope2 =
                        it.m()
                    val modifierApplier2 = a_2.d(it, modifier4)
                    val factory2 = l_2.b
                    it.W()
                    if (it.O) {
                        it.l(factory2)
                    } else {
                        it.g0()
                    }
                    b_2.x(it, measurePolicy2, l_2.e)
                    b_2.x(it, currentCompositionLocalScope2, l_2.d)
                    val setCompositeKeyHash = l_2.f
                    if (it.O || !Intrinsics.a(
                            it.H(),
                            currentCompositeKeyHash2
                        )
                    ) {
                        PrefsHolder.p(
                            currentCompositeKeyHash2,
                            it,
                            currentCompositeKeyHash2,
                            setCompositeKeyHash
                        )
                    }
                    b_2.x(it, modifierApplier2, l_2.c)
                    // Built from the plain modifier, not modifier4, so nothing set on the outer
                    // level carries over except what is passed again here.
                    val modifier5 = androidx.compose.foundation.t_2.v(
                        s0_2.b(
                            androidx.compose.foundation.layout.b_2.o(
                                androidx.compose.foundation.t_2.f(
                                    modifier,
                                    shape,
                                    thumbnailLoader
                                ), 24f
                            ), 1.0f
                        ), androidx.compose.foundation.t_2.q(it)
                    )
                    val rowMeasurePolicy = B_2.a(
                        k_2.c,
                        c_2.n,
                        it,
                        0
                    )
                    // The inner section reuses factory2 and setCompositeKeyHash from the outer
                    // one; only the hash, scope and modifier are read fresh.
                    val currentCompositeKeyHash3 = it.P
                    val currentCompositionLocalScope3 =
                        it.m()
                    val modifierApplier3 = a_2.d(it, modifier5)
                    it.W()
                    if (it.O) {
                        it.l(factory2)
                    } else {
                        it.g0()
                    }
                    b_2.x(it, rowMeasurePolicy, l_2.e)
                    b_2.x(it, currentCompositionLocalScope3, l_2.d)
                    if (it.O || !Intrinsics.a(
                            it.H(),
                            currentCompositeKeyHash3
                        )
                    ) {
                        PrefsHolder.p(
                            currentCompositeKeyHash3,
                            it,
                            currentCompositeKeyHash3,
                            setCompositeKeyHash
                        )
                    }
                    b_2.x(it, modifierApplier3, l_2.c)
                    // 0.7f and 32f go to s0_2.c and s0_2.d on the first element, which is sized
                    // apart from the repeated ones below.
                    val modifier6 = s0_2.d(s0_2.c(modifier, 0.7f), 32f)
                    val material3 = w2_2.a
                    org.slf4j.helpers.n_2.c(
                        androidx.compose.ui.draw.h_2.b(
                            modifier6,
                            (it.k(
                                material3
                            ) as v2_2).d
                        ), it, 0
                    )
                    it.S(-571613438)
                    // 0..5 is inclusive, giving six identical elements. i3 is not used, so each
                    // gets 1.0f, 16f and 108f.
                    for (i3 in 0..5) {
                        org.slf4j.helpers.n_2.c(
                            s0_2.d(
                                androidx.compose.foundation.layout.b_2.s(
                                    s0_2.c(modifier, 1.0f),
                                    0.0f,
                                    16f,
                                    0.0f,
                                    0.0f,
                                    13
                                ), 108f
                            ), it, 6
                        )
                    }
                    // The closings mirror the openings: p(false) for S, then one p(true) for each
                    // W(), innermost first.
                    it.p(false)
                    it.p(true)
                    it.p(true)
                }
            }

            else -> {
                // Reached for kind 2 and for any kind other than 0 or 1.
                val column2 = p1 as androidx.compose.foundation.lazy.b_2
                var composer2 = (p2 as m_2) as t_2
                val i4 = (p3 as Number).toInt()
                if ((i4 and 0x11) == 16 && composer2.x()) {
                    composer2.N()
                } else {
                    val modifier7 = s0_2.c(androidx.compose.ui.p_2.b, 1.0f)
                    val rowMeasurePolicy2 = o0.a(
                        k_2.e,
                        c_2.k,
                        composer2,
                        6
                    )
                    val currentCompositeKeyHash4 = composer2.P
                    val currentCompositionLocalScope4 =
                        composer2.m()
                    val modifierApplier5 = a_2.d(composer2, modifier7)
                    val factory3 = l_2.b
                    composer2.W()
                    if (composer2.O) {
                        composer2.l(factory3)
                    } else {
                        composer2.g0()
                    }
                    b_2.x(composer2, rowMeasurePolicy2, l_2.e)
                    b_2.x(composer2, currentCompositionLocalScope4, l_2.d)
                    val setCompositeKeyHash3 = l_2.f
                    if (composer2.O || !Intrinsics.a(
                            composer2.H(),
                            currentCompositeKeyHash4
                        )
                    ) {
                        PrefsHolder.p(
                            currentCompositeKeyHash4,
                            composer2,
                            currentCompositeKeyHash4,
                            setCompositeKeyHash3
                        )
                    }
                    b_2.x(composer2, modifierApplier5, l_2.c)
                    val modifier8 = s0_2.k(androidx.compose.ui.p_2.b, 24f)
                    val material4 = f0_2.a
                    // Reads two fields, a and r, from the same k(material4) result; each read
                    // calls k again.
                    a2_2.a(
                        modifier8,
                        (composer2.k(
                            material4
                        ) as d0_2).a, 0.0f, (composer2.k(
                            material4
                        ) as d0_2).r, 0, composer2, 6, 20
                    )
                    composer2.p(true)
                }
            }
        }
        return Unit
    }

    /**
     * Shared instances; kinds 0, 1 and 2 map to the three bodies.
     */
    companion object {
        val CARD_CONTENT = AicaLayoutLambda(0)
        val ROW_CONTENT = AicaLayoutLambda(1)
        val ITEM_CONTENT = AicaLayoutLambda(2)
    }
}
