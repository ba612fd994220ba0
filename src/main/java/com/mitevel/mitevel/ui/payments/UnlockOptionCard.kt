/*
 * A stateless card for one unlock pack. Its text and selection arrive as parameters, and a tap
 * anywhere on it calls onClick, leaving the selection to the caller.
 */
package com.mitevel.mitevel.ui.payments

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.primaryBlue

/** One unlock pack of the purchase list (UnlockItemContent): title and price, the sub text below; the selected one has a blue border. */
@Composable
fun UnlockOptionCard(title: String, price: String, sub: String, isSelected: Boolean, onClick: () -> Unit) {
    // Selected cards get a 2dp primaryBlue border, and the others a 1dp gray30 border.
    OutlinedCard(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        border = BorderStroke(if (isSelected) 2.dp else 1.dp, if (isSelected) primaryBlue else gray30),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // SpaceBetween puts the title at the left edge and the price at the right edge of one
            // line.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
                Text(text = price, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
            }
            // An empty sub adds no line, so the card then holds only the title row.
            if (sub.isNotEmpty()) Text(text = sub, style = MaterialTheme.typography.bodySmall)
        }
    }
}
