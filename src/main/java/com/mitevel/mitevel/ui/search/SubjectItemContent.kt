/*
 * Composes one subject row by hand against the Composer. It checks whether scope or index changed,
 * reads the subject at that index from the snapshot list, and draws its name as a full-width
 * clickable Text in black bodyLarge. The click handler is a SelectCourseAction kept in the
 * composer's slot table and tied to the shared parent MutableState. Each startReplaceGroup is
 * paired with an endReplaceGroup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.search





import androidx.compose.foundation.clickable
import com.mitevel.mitevel.ui.compose.packedBlack
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTypography
import com.mitevel.mitevel.ui.compose.ComposeJ
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.Models.Search.Subject as SubjectNode

/**
 * Lazy list item showing one subject name that selects it as the parent on click.
 */
class SubjectItemContent(
    private val items: androidx.compose.runtime.snapshots.SnapshotStateList<SubjectNode>,
    private val selectedSubjectParentDelegate: androidx.compose.runtime.MutableState<SubjectNode?>,
) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
    override operator fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        var dirty: Int
        // When the caller passes no state in the scope bits (mask 6), the composer compares the
        // scope itself: 4 means changed, 2 unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The index bits (mask 0x30) work the same way: 32 means changed, 16 unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body may be skipped only when the masked bits equal 146; a changed index sets 32
        // instead of 16, so the test fails and the row is recomposed.
        val parametersChanged = (dirty and 0x93) != 146
        if (composer.shouldExecute(parametersChanged, dirty and 1)) {
            // index must lie within items, or get throws.
            val subject: SubjectNode = items.get(index)
            composer.startReplaceGroup(11923246)
            val modifier = Modifier.fillMaxWidth(1.0f)
            composer.startReplaceGroup(277482841)
            val subjectChanged = composer.changedInstance(subject)
            var onClick = composer.rememberedValue()
            // The click action is rebuilt only when the subject differs or the stored value is
            // Composer.Empty. Otherwise the stored action is reused.
            if (subjectChanged || onClick == Composer.Empty) {
                // Variant 0 here; the category header in SubjectListContent builds the same action
                // with variant 1.
                onClick = SelectCourseAction(subject, selectedSubjectParentDelegate, 0)
                composer.updateRememberedValue(onClick)
            }
            val onClickFunction = onClick as Function0<Unit>
            composer.endReplaceGroup()
            val clickableModifier = modifier.clickable(onClick = onClickFunction)
            ComposeJ.Text(
                subject.name, clickableModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.consume(LocalTypography) as Typography).bodyLarge.copy(
                    color = Color(packedBlack.toULong()),
                ),
                composer, 0, 0, 65532
            )
            composer.endReplaceGroup()
        } else {
            // Skipping keeps the previously composed row and its remembered click action.
            composer.skipToGroupEnd()
        }
    }
}
