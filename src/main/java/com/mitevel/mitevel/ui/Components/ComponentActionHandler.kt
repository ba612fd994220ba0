/*
 * Wraps two click handlers for annotated text in one Function1, with the branch fixed by
 * caseIndex: 0 runs the TOOLTIP path and any other value runs the link path. Both branches read
 * string annotations from subject, an AnnotatedString, at the integer offset passed to invoke. The
 * untyped slots primary, secondary, handler and extra change meaning per branch, so callers must
 * supply matching types or the casts throw. The TOOLTIP path measures a rectangle from a
 * TextLayoutResult held in state, stores it and sets a Boolean state to true. The other path opens
 * a URL chosen by annotation tag with ACTION_VIEW.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.Components



import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.AnnotatedString

/**
 * Shared Function1 body; [caseIndex] selects which handler runs (0 or 2; the other decompiled
 * handlers stand in ComponentActionHandlerMerged.kt).
 */
class ComponentActionHandler private constructor(
    private val caseIndex: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val subject: Any?,
    private val handler: Any?,
    private val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * caseIndex comes last here and is moved to the front of the private constructor. 0 selects
     * the tooltip branch and every other value the link branch.
     */
    constructor(subject: Any?, handler: Any?, primary: Any?, secondary: Any?, extra: Any?, caseIndex: Int) : this(
        caseIndex,
        primary,
        secondary,
        subject,
        handler,
        extra
    )

    override fun invoke(pageIndex: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val page = pageIndex as Int
                // The offset is passed as both ends, so only annotations covering that point
                // return, and only the first is checked.
                val hyperlinkAnnotation = (subject as AnnotatedString).getStringAnnotations(page, page).firstOrNull()
                if (hyperlinkAnnotation != null && hyperlinkAnnotation.tag == "TOOLTIP") {
                    val layoutState = primary as MutableState<TextLayoutResult?>
                    val text = layoutState.value
                    val startLine = if (text != null) text.multiParagraph.getLineForOffset(hyperlinkAnnotation.start) else null
                    val text2 = layoutState.value
                    // Example: an annotation spanning offsets 10 to 25 with a line break at 20
                    // gives different lines. The bounds then come from the tapped word rather than
                    // the whole span.
                    val endLine = if (text2 != null) text2.multiParagraph.getLineForOffset(hyperlinkAnnotation.end) else null
                    // Different lines: use the bounds of the tapped word, otherwise of the whole annotation
                    val bounds = if (startLine != endLine) {
                        val text3 = layoutState.value
                        val wordRange = if (text3 != null) text3.getWordBoundary(page) else null
                        val text4 = layoutState.value
                        if (text4 != null) {
                            // TextRange packs the start into the high 32 bits and the end into the
                            // low 32 bits; the shift and mask recover them.
                            val packed = wordRange!!.packedValue
                            val start = packed shr 32
                            val end = packed and 4294967295L
                            text4.getPathForRange(start.toInt(), end.toInt()).getBounds()
                        } else {
                            null
                        }
                    } else {
                        val text3 = layoutState.value
                        if (text3 != null) text3.getPathForRange(hyperlinkAnnotation.start, hyperlinkAnnotation.end).getBounds() else null
                    }
                    (secondary as MutableState<Any?>).value = bounds
                    (extra as MutableState<Boolean>).value = true
                }
                (handler as Function1<Any?, Any?>).invoke(pageIndex)
                return Unit
            }

            else -> {
                val legalText = pageIndex as Int

                val map =
                    (subject as AnnotatedString).getStringAnnotations(legalText, legalText)

                // An empty list starts nothing; several annotations at one offset each start an
                // activity.
                map.forEach { annotation ->
                    val linkText = annotation.item

                    val type = annotation.tag
                    val url = when (type) {
                        "terms" -> handler as String
                        "honorCode" -> primary as String
                        "privacy" -> secondary as String
                        else -> ""
                    }

                    val context = extra as Context
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    context.startActivity(intent)
                }

                return Unit
            }

        }
    }
}
