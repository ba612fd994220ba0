package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.gray80
import kotlinx.coroutines.delay

/**
 * Function to show custom Toast with long (5Sec) and short(2Sec) duration
 * @param message Toast message string
 * @param duration 0 for Short , 1 for Long duration message
 * @param trigger Pass a boolean value to trigger the toast message
 */
@Composable
fun CustomToast(message: String, duration: Int = 0, trigger: Boolean = false) {
    // The initial trigger value is captured only on first composition; after that only the effect
    // below updates it.
    val show = remember { mutableStateOf(trigger) }

    // Use LaunchEffect to show and hide the toast with a delay
    LaunchedEffect(trigger) {
        // The effect restarts whenever trigger changes, cancelling any pending delay. Setting
        // trigger to false hides the toast at once, and re-showing needs trigger to change value
        // again.
        show.value = trigger

        // Delay for duration = 0 is for 2 seconds 1 for 5 seconds
        delay(if (duration == 1) 5000 else 2000)
        // Any duration other than 1 falls back to the 2 second delay.
        show.value = false
    }
    if (show.value) {
        Surface(modifier = Modifier.fillMaxSize(), color = Color.Transparent) {
            IconText(
                modifier = Modifier
                    .padding(16.dp)
                    .background(gray80, shape = MaterialTheme.shapes.small),
                painter = painterResource(id = R.drawable.ic_chi_check_circle),
                text = message,
                style = MaterialTheme.typography.titleSmall.copy(color = Color.White),
                color = Color.White,
            )
        }
    }
}
