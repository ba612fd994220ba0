/*
 * Renders AICAUserInput once with fixed inputs: an empty remembered text field, a follow-up
 * placeholder from string resources, the current keyboard state, and a bitmap made from a
 * drawable.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.state.keyboardAsState

/**
 * Sample invocation of AICAUserInput.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object ComposableSingletonsAICAUserInputKt1 {
    @Composable
    operator fun invoke() {
        // The by delegate reads the State's value during composition, so a keyboard change
        // recomposes this call with the new value.
        val keyboardState by keyboardAsState()
        // remember keeps one state object across recompositions, so typed text held in it is not
        // reset to empty each time.
        val text = remember { mutableStateOf(TextFieldValue("")) }
        // Both callbacks ignore their arguments.
        AICAUserInput(
            text,
            modifier = Modifier,
            placeHolder = stringResource(R.string.ask_follow_up),
            keyboardType = keyboardState,
            showSuggestions = false,
            checkResultStatus = true,
            isLoading = false,
            isSendingMsg = remember { mutableStateOf(false) },
            checkResultClicked = remember { mutableStateOf(false) },
            attachment_img =  ImageBitmap.imageResource(id = R.drawable.google_logo).asAndroidBitmap(),
            onMessageSent = {},
            onImageSelected = {}
        )
    }

}
