/*
 * Renders a rounded, light-red banner asking the user to update a payment method, with an icon, a
 * headline, an explanation and one action button. Only the button reacts to taps, and it forwards
 * them to the caller's onClick. The default no-op lets previews render the banner without any
 * wiring.
 */
package com.mitevel.mitevel.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.ErrorRedButton
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.errorRed10
import com.mitevel.mitevel.ui.theme.gray80

@Composable
fun DunningStateBanner(
    onClick: () -> Unit = {},
) {
    // Background comes before padding, so the 16dp inset stays inside the tinted rounded area;
    // spacedBy puts 8dp between the row, the body text and the button.
    Column(
        modifier = Modifier
            .background(
                shape = RoundedCornerShape(8.dp),
                color = errorRed10
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The 1dp padding wraps the 24dp size, so the icon takes 26dp in the row.
            Image(
                painter = painterResource(R.drawable.ic_error_red),
                contentDescription = "Red error icon",
                modifier = Modifier
                    .padding(1.dp)
                    .height(24.dp)
                    .width(24.dp)
            )
            // The 3dp top padding pushes the headline down from the row's top-aligned edge beside
            // the icon.
            Text(
                text = stringResource(R.string.update_payment_method_to_resume),
                color = gray80,
                style = MaterialTheme.typography.labelLarge.copy(
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 3.dp,
                    bottom = 3.dp
                )
            )

        }

        Text(
            text = stringResource(R.string.subscription_starts_after_update),
            color = gray80,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(
                start = 40.dp,
                top = 4.dp
            )
        )

        // Its 16dp top padding adds to the column's 8dp spacing, which leaves 24dp above the
        // button.
        ErrorRedButton(
            text = stringResource(R.string.update_payment_method),
            modifier = Modifier.padding(top = 16.dp),
            onClick = onClick
        )


    }
}

/**
 * The app theme supplies the typography the banner reads, and onClick keeps its no-op default.
 */
@Preview
@Composable
fun PreviewDunningStateBanner() {
    MiteVelAppTheme {
        DunningStateBanner()
    }

}
