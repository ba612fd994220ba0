package com.mitevel.mitevel.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray45

/**
 * Shows the caption text above the logo image, centred and 6dp apart. Any caller-supplied style
 * replaces the whole default, so the caller must also set the gray45 colour and the 14sp size.
 */
@Composable
fun LearneoLogo(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodySmall.copy(
        color = gray45,
        fontSize = 14.sp
    ),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.learneo_from),
            fontWeight = FontWeight.Medium,
            style = style,
        )
        // A null contentDescription makes accessibility services skip the image, so only the
        // caption above is read.
        Image(painter = painterResource(R.drawable.learneo_logo), contentDescription = null)
    }
}

@Preview
@Composable
fun LearneoLogoPreview() {
    MiteVelAppTheme {
        LearneoLogo()
    }
}
