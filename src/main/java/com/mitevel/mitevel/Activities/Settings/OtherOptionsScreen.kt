package com.mitevel.mitevel.Activities.Settings

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.Components.ErrorMessage
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.Components.SecondaryWhiteButton
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

/**
 * The Compose samples of the debug screen OtherOptionsActivity, shown in its compose_views slot
 * next to the view samples. Like those, each one shows placeholder text and answers a tap with a
 * toast. No scroll of its own: the slot already sits in the activity's ScrollView.
 */
@Composable
fun OtherOptionsScreen() {
    val context = LocalContext.current
    MiteVelAppTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            PrimaryBlueButton(
                onClick = { Toast.makeText(context, "Primary button clicked", Toast.LENGTH_SHORT).show() },
                text = "Primary button"
            )
            SecondaryWhiteButton(
                onClick = { Toast.makeText(context, "Secondary button clicked", Toast.LENGTH_SHORT).show() },
                text = "Secondary button"
            )
            ErrorMessage(
                message = "This is an error message",
                dismissAction = { Toast.makeText(context, "Error message dismissed", Toast.LENGTH_SHORT).show() }
            )
        }
    }
}
