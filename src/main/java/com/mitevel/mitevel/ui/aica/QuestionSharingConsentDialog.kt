/*
 * Lays out a full-width column, padded 24 dp with 16 dp gaps, holding a title, an explanation and
 * two stacked buttons. The caller decides what each button does, so the composable keeps no state
 * and never closes the sheet itself.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.Components.SecondaryWhiteButton
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.theme.gray80

/** Sheet content asking to share questions: [onConfirm] allows, [onDismiss] declines. */
@Composable
fun QuestionSharingConsentDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(stringResource(R.string.question_sharing), color = gray80, style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.question_sharing_secondary_text), color = gray60, style = MaterialTheme.typography.bodyLarge)
        // The allow button gets no modifier, so its width is whatever PrimaryBlueButton gives by
        // default, while the decline button below is stretched with fillMaxWidth.
        PrimaryBlueButton(onClick = onConfirm, text = stringResource(R.string.allow))
        // Tapping it only calls onDismiss; nothing here records the refusal.
        SecondaryWhiteButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.not_now))
    }
}
