/*
 * Acts as either a dialog button callback or a completer resolver. As a dialog callback it
 * dismisses the dialog and, when finishActivity is set, finishes the activity of host. As a
 * resolver it casts host according to mode, queues an s_2 task on that host's executor and returns
 * a label string. The secondary constructor fixes mode at 0.
 */
package com.mitevel.mitevel.Utils

import androidx.fragment.app.D_2
import com.google.firebase.messaging.s_2
import v.f0_2
import v.r0_2

/**
 * Dialog button callback that may finish the host's activity, and completer resolver that
 * switches the torch or the external flash AE mode.
 */
class DialogOrFlashCallback(private val finishActivity: Boolean, private val mode: Int, private val host: Any) :
    f3.h_2, V0.i_2 {

    constructor(host: D_2, finishActivity: Boolean) : this(finishActivity, 0, host)

    override fun g(dialog: f3.i_2, whichButton: f3.c_2) {
        dialog.dismiss()
        if (finishActivity) {
            (host as D_2).requireActivity().finish()
        }
    }

    override fun q(completer: V0.h_2): Any {
        // Mode 1 requires host to be an f0_2, and every other mode requires an r0_2, so a
        // mismatched host throws ClassCastException.
        when (mode) {
            1 -> {
                (host as f0_2).b.execute(
                    s_2(
                        host,
                        completer,
                        finishActivity,
                        1
                    )
                )
                return "enableExternalFlashAeMode"
            }
            else -> {
                (host as r0_2).d.execute(s_2(host, completer, finishActivity))
                return "enableTorch: $finishActivity"
            }
        }
    }
}
