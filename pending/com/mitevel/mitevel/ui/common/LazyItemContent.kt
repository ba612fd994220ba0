package com.mitevel.mitevel.ui.common

import androidx.compose.foundation.layout.o0
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.material3.a2_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.v1
import androidx.compose.runtime.z0_2
import androidx.compose.ui.node.C_2
import androidx.compose.ui.s_2

internal object LazyItemContent : fc.c_2 {
    override fun a(obj: Any?, obj1: Any?, obj2: Any?): Any {
        val composer = obj1 as androidx.compose.runtime.m_2
        val changed = (obj2 as Number).toInt()
        // Only the flag pattern 16 under mask 0x11 can take the skip branch; any other value
        // always rebuilds the row.
        if ((changed and 0x11) == 16 && (composer as t_2).x()) {
            (composer as t_2).N()
        } else {
            val modifier = androidx.compose.ui.p_2.b
            val fullWidth: s_2 = s0_2.c(modifier, 1.0f)
            val measurePolicy: q0_2 =
                o0.a(androidx.compose.foundation.layout.k_2.e, androidx.compose.ui.c_2.k, composer, 6)
            val composerImpl = composer as t_2
            // The key hash is read before the node is started so that it can be compared after a
            // reused node is entered.
            val compositeKeyHash = composerImpl.P
            val localMap: z0_2 = composerImpl.m()
            val materialized: s_2 = androidx.compose.ui.a_2.d(composer, fullWidth)
            val constructor: C_2 = androidx.compose.ui.node.l_2.b
            // Start a reusable layout node: create it when inserting, otherwise reuse the existing one
            composerImpl.W()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.g0()
            }
            androidx.compose.runtime.b_2.x(composer, measurePolicy, androidx.compose.ui.node.l_2.e)
            androidx.compose.runtime.b_2.x(composer, localMap, androidx.compose.ui.node.l_2.d)
            val setCompositeKeyHash: androidx.compose.ui.node.k_2 = androidx.compose.ui.node.l_2.f
            // The hash is written only on a fresh insert or when the stored value differs, so a
            // reused node is not updated needlessly.
            if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                C.t_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.b_2.x(composer, materialized, androidx.compose.ui.node.l_2.c)
            val indicatorModifier: s_2 = s0_2.k(modifier, 24)
            val colorSchemeLocal: v1 = f0_2.a
            a2_2.a(
                indicatorModifier,
                (composerImpl.k(colorSchemeLocal) as d0_2).a,
                0.0f,
                (composerImpl.k(colorSchemeLocal) as d0_2).r,
                0,
                composer,
                6,
                20
            )
            // Closes the node opened by W() above; every path through this branch must reach it or
            // the group nesting breaks.
            composerImpl.p(true)
        }
        return Unit
    }
}
