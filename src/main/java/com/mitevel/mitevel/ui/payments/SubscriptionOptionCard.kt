/*
 * A stateless card: everything it shows arrives as parameters, and taps leave through onClick and
 * onLearnMore. The caller therefore owns the selection and the sheet. The nullable parameters each
 * decide whether an optional piece appears: the label, the promotion price with the
 * strike-through, the per-month line and the gradient. The card's outline border depends only on
 * isSelected.
 */
package com.mitevel.mitevel.ui.payments

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.primaryBlue

/**
 * One subscription plan of the buy-subscription list (SubscriptionItemContent): name and label,
 * the price per duration (a running promotion shows its price with the regular one struck out),
 * the per-month price and description, and a learn-more link. Quarterly and yearly plans get a
 * gradient background; the selected plan a blue border.
 */
@Composable
fun SubscriptionOptionCard(
    duration: String,
    price: String,
    promotionPrice: String?,
    monthlyPrice: String?,
    name: String,
    description: String,
    label: String?,
    gradientStart: Color?,
    gradientEnd: Color?,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLearnMore: () -> Unit,
) {
    // A gradient is used only when both colors are given. With either one null, the column gets no
    // background. For example, a start and an end color give a left-to-right blend between them.
    val background = if (gradientStart != null && gradientEnd != null) Modifier.background(Brush.horizontalGradient(listOf(gradientStart, gradientEnd))) else Modifier
    // The whole card is clickable for selection. Selected cards get a 2dp primaryBlue border, and
    // others a 1dp gray30 one.
    OutlinedCard(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        border = BorderStroke(if (isSelected) 2.dp else 1.dp, if (isSelected) primaryBlue else gray30),
    ) {
        // The background is applied before the padding, so the gradient also covers the 16dp
        // padding area inside the border.
        Column(modifier = background.fillMaxWidth().padding(16.dp)) {
            // SpaceBetween pins the label to the right edge. With no label, only the name is
            // shown.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
                if (label != null) Text(text = label, color = primaryBlue, style = MaterialTheme.typography.labelMedium)
            }
            Row {
                // The trailing space separates the promotion price from the struck regular price.
                // For example, "2.99 " followed by "4.99 / month" drawn with a line through it.
                if (promotionPrice != null) Text(text = "$promotionPrice ", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
                // Struck through only while a promotion price is shown. Otherwise this is the
                // plain price line.
                Text(
                    text = "$price / $duration",
                    textDecoration = if (promotionPrice != null) TextDecoration.LineThrough else null,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // The per-month line is skipped when monthlyPrice is null.
            if (monthlyPrice != null) Text(text = monthlyPrice, style = MaterialTheme.typography.bodySmall)
            Text(text = description, style = MaterialTheme.typography.bodySmall)
            // This text has its own clickable inside the card's clickable, so a tap on it calls
            // onLearnMore instead of selecting the card.
            Text(
                text = stringResource(R.string.learn_more),
                color = primaryBlue,
                style = MaterialTheme.typography.labelLarge,
                modifier = Modifier.padding(top = 8.dp).clickable(onClick = onLearnMore),
            )
        }
    }
}
