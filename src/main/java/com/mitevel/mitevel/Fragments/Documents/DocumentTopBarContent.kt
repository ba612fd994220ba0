package com.mitevel.mitevel.Fragments.Documents


import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.compose.callComposable
import com.mitevel.mitevel.ui.profile.DunningStateBottomSheet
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
                val composer = p1 as Composer
                // Content is skipped, and N() is called instead, only when the low two bits of the
                // second argument equal 2 and x() is true. For example, 6 and 3 gives 2.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = fragment.getString(R.string.ask_a_question)
                    val loadingState = fragment.loadingStateLiveData
                    composer.startReplaceGroup(2086289630)
                    val changed = composer.changedInstance(fragment)
                    // Remembered click handler, recreated when the fragment instance changes.
                    var onClick = composer.rememberedValue()
                    // Besides a fragment change, the handler is also created when the stored value
                    // equals Composer.Empty. Otherwise the earlier DocumentActionHandler is reused.
                    if (changed || onClick == Composer.Empty) {
                        onClick = DocumentActionHandler(fragment, 5)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    callComposable(composer) { DunningStateBottomSheet(
                        "Document",
                        label,
                        loadingState,
                        onClick as () -> Unit,
                    ) }
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The wrapped content is branch 0 of this class for the same fragment.
                    AppTheme(false, composableLambda(composer, 736334872, true, DocumentTopBarContent(fragment, 0)), composer, 48)
                }
            }
        }
    }
}
