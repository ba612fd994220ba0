/*
 * Supplies themed span styles and a padded clickable text that reacts only to taps on annotated
 * ranges. Each style helper turns an Int size into sp with the app font. The remembered click
 * lambda looks up annotations at the tapped character offset and, if any exist, logs the first
 * one's item and calls onClick.
 */
package com.mitevel.mitevel.ui.Components

import android.util.Log
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mitevel.mitevel.ui.theme.fontFamily
import com.mitevel.mitevel.ui.theme.gray50
import com.mitevel.mitevel.ui.theme.primaryBlue

/**
 * The three helpers differ only in color; for example, getLinkSpanStyle(14) gives primaryBlue at
 * 14.sp.
 */
fun getLinkSpanStyle(fontSize: Int) = SpanStyle(
    color = primaryBlue,
    fontSize = fontSize.sp,
    fontFamily = fontFamily
)

fun getGraySpanStyle(fontSize: Int) = SpanStyle(
    color = gray50,
    fontSize = fontSize.sp,
    fontFamily = fontFamily
)

fun getBlackSpanStyle(fontSize: Int) = SpanStyle(
    color = Color.Black,
    fontSize = fontSize.sp,
    fontFamily = fontFamily
)

@Composable
fun ClickableTextWithAction(
    annotatedString: AnnotatedString,
    onClick : () -> Unit
) {
    // Padding is fixed here, so callers cannot change it through this composable.
    val modifier = Modifier.padding(
        start = 24.dp,
        top = 16.dp,
        end = 24.dp,
        bottom = 24.dp)
    // Logs the annotation under the click and invokes onClick
    val onClickAction : (Int) -> Unit = remember(annotatedString, onClick) {
        { offset ->
            annotatedString.getStringAnnotations(offset, offset)
                .firstOrNull()
                ?.let { quizId ->
                    Log.d("Clicked item", quizId.item)
                    // Runs only when at least one annotation of any tag covers the offset, so taps
                    // on plain text are ignored; onClick gets no argument and cannot tell which
                    // range was hit.
                    onClick()
                }
        }
    }
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        onClick = onClickAction
    )
}
