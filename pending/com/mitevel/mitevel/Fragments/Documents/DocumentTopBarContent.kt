package com.mitevel.mitevel.Fragments.Documents

import androidx.compose.runtime.internal.g_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import com.mitevel.mitevel.R
import com.google.android.gms.internal.measurement.f1_2
import app.compose.theme.AppTheme

// Compose content of the document screen's top bar. Branch 0 renders the
// ask-a-question action; other branches wrap it in AppTheme.
class DocumentTopBarContent(
    private val fragment: DocumentPreviewFragment,
    private val branch: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (branch) {
            0 -> {
                val composer = p1 as m_2
                // Content is skipped, and N() is called instead, only when the low two bits of the
                // second argument equal 2 and x() is true. For example, 6 and 3 gives 2.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as t_2).x()) {
                    (composer as t_2).N()
                } else {
                    val label = fragment.getString(R.string.ask_a_question)
                    val loadingState = fragment.loadingStateLiveData
                    val composerImpl = composer as t_2
                    composerImpl.S(2086289630)
                    val changed = composerImpl.i(fragment)
                    // Remembered click handler, recreated when the fragment instance changes.
                    var onClick = composerImpl.H()
                    // Besides a fragment change, the handler is also created when the stored value
                    // equals l_2.a. Otherwise the earlier DocumentActionHandler is reused.
                    if (changed || onClick == l_2.a) {
                        onClick = DocumentActionHandler(fragment, 5)
                        composerImpl.d0(onClick)
                    }
                    composerImpl.p(false)
                    f1_2.F(
                        "Document",
                        label,
                        loadingState,
                        onClick as () -> Any?,
                        composerImpl,
                        6,
                    )
                }
            }
            else -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as t_2).x()) {
                    (composer as t_2).N()
                } else {
                    // The wrapped content is branch 0 of this class for the same fragment.
                    AppTheme(false, g_2.d(
                        736334872,
                        DocumentTopBarContent(fragment, 0),
                        composer,
                    ), composer, 48)
                }
            }
        }
    }
}
