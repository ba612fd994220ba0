/*
 * Provides two Material 3 filled buttons in the app's primary color with white content, both with
 * a shared default height of 56 dp that is converted from a plain Int. The overload that takes an
 * icon Painter draws the icon and then the label. The overload without one shows only the label
 * and fills the available width. A call that passes icon resolves to the first overload, since
 * only that one declares it.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.primaryBlue20

/**
 * The 8 dp horizontal and 16 dp vertical padding comes before the caller's modifier, so that
 * margin lies outside the button's shape and click area.
 */
@Composable
fun PrimaryBlueButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled : Boolean = true,
    text : String,
    style: TextStyle = MaterialTheme.typography.labelLarge,
    icon : Painter,
    height : Int = 56
) {
    // The disabled container is the primary color at 20% alpha, so it follows the theme's primary
    // color rather than the fixed primaryBlue20.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .then(modifier)
            .height(height.dp),
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = Color.White,
            disabledContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
            disabledContentColor = Color.White
        ),
        content = {
            Icon(painter = icon, contentDescription = null)
            Text(text,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                style = style
            )

        }
    )
}

/**
 * Starts with fillMaxWidth and has no outer padding, so without a narrowing caller modifier the
 * button spans its parent's full width.
 */
@Composable
fun PrimaryBlueButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled : Boolean = true,
    text : String,
    style: TextStyle = MaterialTheme.typography.labelLarge,
    height : Int = 56
) {
    // The label has no weight, so it keeps its natural width and the Button centers it.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .height(height.dp),
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = Color.White,
            disabledContainerColor = primaryBlue20,
            disabledContentColor = Color.White
        ),
        content = {
            Text(text,
                fontWeight = FontWeight(500),
                style = style
            )
        }
    )
}




/**
 * Renders one button alone and one inside a padded Row, to compare their widths.
 */
@Preview
@Composable
fun PrimaryBlueButtonPreview() {
    MiteVelAppTheme {
        Column {
            PrimaryBlueButton(
                onClick = { },
                text = "Continue",
                icon = painterResource(id = R.drawable.main_logo_filled)
            )
            // The 60 dp side padding narrows the space that the weighted button can fill.
            Row (horizontalArrangement = Arrangement.Center,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 60.dp, vertical = 4.dp),
            ) {
                // Here weight(1f) is a RowScope modifier passed through the modifier parameter, so
                // the button takes the Row's width left after padding.
                PrimaryBlueButton(
                    onClick = { },
                    text = "Continue",
                    modifier = Modifier.weight(1f),
                    icon = painterResource(id = R.drawable.main_logo_filled)
                )
            }
        }

    }
}
