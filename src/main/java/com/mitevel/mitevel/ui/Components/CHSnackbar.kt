/*
 * Shows a temporary pill with a white icon and white text on a rounded gray80 background, which
 * takes itself out of the layout after a delay. A remembered flag starts visible, and a one-shot
 * effect waits, clears the flag, then calls the caller back so it can drop the component or react
 * once it is hidden. The preview sets it in a Scaffold bottom bar above filler rows.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray80
import kotlinx.coroutines.delay

/**
 * Custom snackbar showing an icon and a text.
 * It hides itself after [duration] milliseconds and then calls [onHidden].
 */
@Composable
fun ChSnackbar(
    modifier: Modifier = Modifier,
    painter:Painter,
    text: String,
    duration: Long = 1000,
    onHidden: () -> Unit = {},
) {
    // Remembered, so recomposition keeps the hidden state: once false it stays false while this
    // call remains in composition, and only a fresh entry into composition shows the snackbar
    // again.
    var visible by remember {
        mutableStateOf(true)
    }
    // Keyed on Unit, the effect starts once per entry into composition, so the duration and
    // onHidden from that first composition are the ones used and later changes do not restart the
    // timer; with the default 1000 the pill disappears about one second after it appears.
    LaunchedEffect(Unit) {
        delay(duration)
        visible = false
        onHidden()
    }
    if (visible)
        // wrapContentWidth after a caller width such as fillMaxWidth shrinks the pill to its
        // content and centers it; background comes before padding so the 16.dp inset falls inside
        // the gray shape.
        Row(
            modifier = modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .background(gray80, shape = MaterialTheme.shapes.small)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,

        ) {
            Icon(
                painter = painter,
                contentDescription = null,
                tint = Color.White
            )
            // White text matches the icon tint on the gray80 background.
            Text(text = text, style = MaterialTheme.typography.titleSmall.copy(color = Color.White))
        }
}

@Composable
@Preview
fun ChSnackbarPreview() {
    MiteVelAppTheme {
        Scaffold(
            bottomBar = {
                ChSnackbar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .systemBarsPadding().navigationBarsPadding(),
                    text = "Download added to\nDownloaded Files",
                    painter = painterResource(id = R.drawable.mitevel_logo),
                )
            }
        ) {
            // Applying the Scaffold inner padding keeps the filler rows clear of the bottom bar.
            Column(Modifier.fillMaxSize().padding(it)) {
                repeat(10) {
                    Row {
                        Text(text = "Hello1", color = MaterialTheme.colorScheme.onPrimary)
                        Text(text = "Hello2", color = MaterialTheme.colorScheme.onPrimary)
                    }
                }
            }
        }
    }
}
