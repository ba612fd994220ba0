package app.bits

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Body of ComposeUtils.BackPressHandler's scaffold: the area below the back arrow, kept clear of
 * the bars. backCallBack and isEnabled are the handler's remembered back-callback state.
 */
@Composable
fun BackPressContent(innerPadding: PaddingValues, backCallBack: MutableState<Any?>, isEnabled: MutableState<Boolean>) {
    Box(modifier = Modifier.fillMaxSize().padding(innerPadding))
}
