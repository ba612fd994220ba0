/*
 * Shows a tooltip next to whichever TOOLTIP-tagged range of a ClickableText the user taps. Each
 * text layout is stored in remembered state, and the click handler later uses it to turn the
 * tapped annotation's character range into a bounding rectangle. That rectangle and a visibility
 * flag are passed to Tooltip, with the text drawn inside its anchorView. A box can only be
 * computed after a layout has been recorded; otherwise rect is set to null. Every tap is also
 * passed on to the caller's onClick with its offset.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

@Composable
fun ClickableTextWithTooltip(
    tooltipText: String,
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (offset: Int) -> Unit = {}
) {
    // The tooltip stays hidden until a TOOLTIP-tagged range is tapped. The Tooltip flips it back
    // through onVisibilityChange.
    val tooltipVisible = remember { mutableStateOf(false) }
    // Bounds of the tapped text in layout coordinates; null until the first TOOLTIP tap.
    val clickedTextRectangle = remember { mutableStateOf<Rect?>(null) }
    // Most recent layout from ClickableText, kept so the click handler can map offsets to lines
    // and paths.
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    Tooltip(
        text = tooltipText,
        visible = tooltipVisible.value,
        rect = clickedTextRectangle.value,
        onVisibilityChange = { show -> tooltipVisible.value = show },
        anchorView = {
            val onTextLayoutResult = remember(onTextLayout) {
                { result: TextLayoutResult ->
                    textLayoutResult.value = result
                    // The layout is stored first, and then the caller's own onTextLayout still
                    // receives it.
                    onTextLayout(result)
                }
            }

            val onClickCallback = remember(text, onClick) {
                { offset: Int ->
                    text.getStringAnnotations(offset, offset)
                        .firstOrNull()?.let { notifiedItem ->
                            if (notifiedItem.tag == ClickableTextTag.TOOLTIP.name) {
                                // If the tagged text wraps across lines, anchor the tooltip to the clicked word only
                                val startLine = textLayoutResult.value?.getLineForOffset(notifiedItem.start)
                                // Only the first annotation at the offset is checked. In the
                                // preview, if "Same Time" wraps after "Same", its start and end
                                // fall on different lines, so tapping "Time" boxes that word
                                // alone; if the range fits on one line, the whole range is boxed.
                                var boundingBox = if (startLine != textLayoutResult.value?.getLineForOffset(notifiedItem.end)) {
                                    textLayoutResult.value?.getWordBoundary(offset)?.let {
                                        // getBounds turns the path covering the range into one
                                        // Rect that encloses it.
                                        textLayoutResult.value?.getPathForRange(it.start, it.end)?.getBounds()
                                    }
                                } else {
                                    textLayoutResult.value?.getPathForRange(notifiedItem.start, notifiedItem.end)?.getBounds()
                                }
                                // This may be null if no layout has been stored yet, but the
                                // tooltip is still marked visible.
                                clickedTextRectangle.value = boundingBox
                                tooltipVisible.value = true
                            }
                        }
                    // This runs on every tap, including taps outside annotations and on tags other
                    // than TOOLTIP.
                    onClick(offset)
                }
            }
            ClickableText(
                text = text,
                modifier = modifier,
                style = style,
                softWrap = softWrap,
                overflow = overflow,
                maxLines = maxLines,
                onTextLayout = onTextLayoutResult,
                onClick = onClickCallback,
            )
        }
    )
}

/**
 * The preview puts the annotation around exactly "Same Time" by pushing it before the styled
 * append and popping it after; the component reads only the tag, not the item.
 */
@Preview(showBackground = true)
@Composable
fun ClickableTextWithTooltipPreview() {
    MiteVelAppTheme {
        Column(Modifier.padding(16.dp)) {
            ClickableTextWithTooltip(
                tooltipText = "Same Time",
                text = buildAnnotatedString {
                    append("Grades and Solutions should be posted ")
                    pushStringAnnotation(ClickableTextTag.TOOLTIP.name, "Same Time")
                    withStyle(style = SpanStyle(color = Color.Blue, fontWeight = FontWeight.SemiBold)) {
                        append("Same Time")
                    }
                    pop()
                    append(" as Quiz")
                }
            )
        }
    }
}
