/*
 * Draws one selectable unlock offer as a column with a title row and optional pill, a price line
 * with optional subheading and detail texts, a footnote, and a button area that expands into view
 * only while selected is true. The class is itself a composable ColumnScope lambda, so an instance
 * can be passed where column content is expected. Every value is fixed at construction, and
 * onClick is handed to the button content unchanged.
 */
package com.mitevel.mitevel.ui.payments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.ui.Components.ComponentLambda2
import common.PillLabel
import app.compose.theme.AppColors

/**
 * Subtitle, subheading and detail are skipped when null or empty, and a null subtitle colour falls
 * back to Color.Unspecified.
 */
class UnlockCard(
    val selected: Boolean,
    val title: String,
    val subtitle: String?,
    val subtitleTextColor: Color?,
    val subtitleBackgroundColor: Color?,
    val footnote: String,
    val price: String,
    val subheading: String?,
    val detail: String?,
    val onClick: () -> Unit,
    val buttonText: String
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(session: ColumnScope) {
        // Only top padding is set here. The 16 dp side padding sits on the title row and the price
        // column separately, so this column adds no side padding to the animated button area.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {
            // SpaceBetween puts the title at the start and the pill at the end; without a pill the
            // title sits alone at the start.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Text has no width modifier, so centre alignment only shows when a long title
                // wraps onto more lines.
                Text(
                    text = title,
                    color = AppColors.primaryText,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
                // The null-or-empty check also smart-casts subtitle to String for PillLabel.
                if (!subtitle.isNullOrEmpty()) {
                    PillLabel(
                        text = subtitle,
                        color = subtitleBackgroundColor ?: Color.Unspecified,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = subtitleTextColor ?: Color.Unspecified,
                            fontWeight = FontWeight.Bold
                        ),
                        contentPadding = PaddingValues(8.dp, 10.dp, 8.dp, 10.dp)
                    )
                }
            }
            Column(Modifier.padding(horizontal = 16.dp)) {
                Spacer(Modifier.height(18.dp))
                // Bottom alignment lines the smaller subheading and detail texts up with the foot
                // of the larger headline price. spacedBy adds 5 dp only between texts that are
                // present, so a lone price gets no gap.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = price,
                        color = AppColors.primaryText,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineMedium
                    )
                    if (!subheading.isNullOrEmpty()) {
                        Text(
                            text = subheading,
                            color = AppColors.secondaryText,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                    if (!detail.isNullOrEmpty()) {
                        Text(
                            text = detail,
                            color = AppColors.primaryText,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                Spacer(Modifier.height(4.dp))
                // Bottom padding is 16 dp while unselected and 0 dp while selected, when the
                // expanding button area follows the footnote instead.
                Text(
                    text = footnote,
                    modifier = Modifier.padding(bottom = if (selected) 0.dp else 16.dp),
                    color = AppColors.primaryText,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Enter and exit both run 250 ms with the same easing, so height and opacity change
            // together. For example, switching selected from false to true grows and fades in the
            // button over 250 ms.
            AnimatedVisibility(
                visible = selected,
                enter = expandVertically(animationSpec = tween(250, easing = FastOutLinearInEasing)) +
                    fadeIn(animationSpec = tween(250, easing = FastOutLinearInEasing)),
                exit = shrinkVertically(animationSpec = tween(250, easing = FastOutLinearInEasing)) +
                    fadeOut(animationSpec = tween(250, easing = FastOutLinearInEasing)),
                content = ComponentLambda2(6, onClick, buttonText)
            )
        }

    }

}
