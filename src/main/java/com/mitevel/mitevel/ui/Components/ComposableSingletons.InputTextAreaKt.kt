/*
 * Previews InputTextArea with its text state held in the preview itself, so typing in interactive
 * mode updates the field. Each change is written back with the selection moved to the end. The
 * camera thumbnail is a drawable converted to an Android Bitmap.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import com.mitevel.mitevel.R

@Preview(showBackground = true)
@Composable
private fun InputTextAreaPreview() {
    // remember keeps the TextFieldValue across recompositions. Without it, each keystroke would
    // reset the field to the initial string.
    var inputText by remember {
        mutableStateOf(TextFieldValue("fdgirgt"))
    }

    InputTextArea(
        textFieldValue = inputText,
        onTextChange = {
            // keep the cursor at the end of the text
            inputText = it.copy(selection = TextRange(it.text.length))
        },
        sendIconAction = {},
        cameraIconAction = {},
        modifier = Modifier,
        hint = stringResource(R.string.ask_or_search),
        showCamera = true,
        thumbNail = ImageBitmap.imageResource(id = R.drawable.google_logo).asAndroidBitmap()
    )
}
