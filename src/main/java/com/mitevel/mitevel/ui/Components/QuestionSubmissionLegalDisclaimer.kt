package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.openUrl
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray80
import com.mitevel.mitevel.ui.theme.primaryBlue

/**
 * When a style is given, it replaces the default look of all three highlighted spans, including
 * both the blue link color and the underline.
 */
@Composable
fun QuestionSubmissionLegalDisclaimer(
    modifier: Modifier = Modifier,
    style: SpanStyle? = null,
) {
    Row(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.Top,
    ) {
        Tooltip(
            stringResource(R.string.disclaimer_first_tooltip),
        ) {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = stringResource(R.string.disclaimer_first_tooltip),
                tint = gray80,
            )
        }
        // These link names are read before the builder block so they can be appended inside the
        // styled spans.
        val honorCodeName = stringResource(R.string.honor_code)
        val copyrightPolicyName = stringResource(R.string.copyright_policy)

        val styledSubmissionText = buildAnnotatedString {
            append(stringResource(R.string.agree_to_comply))
            append(stringResource(R.string.space))

            // With a null style, this span gets primaryBlue text. The annotation value is the URL
            // string resource, which the click handler passes to openUrl.
            withStyle(style ?: SpanStyle(color = primaryBlue)) {
                pushStringAnnotation("URL", stringResource(R.string.learneo_honor_code_url))
                append(honorCodeName)
            }
            append(stringResource(R.string.and))

            withStyle(style ?: SpanStyle(color = primaryBlue)) {
                pushStringAnnotation("URL", stringResource(R.string.learneo_copyright_policy_url))
                append(copyrightPolicyName)
            }
            append(". ")
            append(stringResource(R.string.question_if_answered))
            append(" ")
            // The same string serves as both the annotation value and the visible text of the
            // underlined span.
            val tooltipText = stringResource(R.string.legal_disclaimer_text_2)
            withStyle(
                style ?: SpanStyle(
                    textDecoration = TextDecoration.Underline,
                ),
            ) {
                pushStringAnnotation("TOOLTIP", tooltipText)
                append(tooltipText)
            }

            append(stringResource(R.string.legal_disclaimer_text_3))
        }

        // This is read in composable scope because the onClick lambda runs outside composition and
        // cannot read LocalContext itself.
        val context = LocalContext.current

        // Only the first annotation at the tapped offset is checked. A "TOOLTIP" tag, or an offset
        // with no annotation, does nothing here.
        ClickableTextWithTooltip(
            tooltipText = stringResource(R.string.terms_and_use_honor_code_first_tooltip),
            text = styledSubmissionText,
            style = MaterialTheme.typography.bodySmall.copy(color = gray80),
            onClick = { offset ->
                // Only annotations tagged "URL" open a link
                styledSubmissionText.getStringAnnotations(start = offset, end = offset)
                    .firstOrNull()?.let { annotation ->
                        if (annotation.tag == "URL") {
                            openUrl(context, annotation.item)
                        }
                    }
            },
        )
    }
}

/**
 * The preview uses default arguments, so it shows the default blue and underline styles.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSubmissionLegalDisclaimer() {
    MiteVelAppTheme {
        QuestionSubmissionLegalDisclaimer()
    }
}
