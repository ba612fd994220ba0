/*
 * Builds the body of a search card: a text field, an optional bitmap thumbnail, and a row with a
 * camera icon and a search button. All state arrives through the constructor. textState and
 * selectionState hold the field's live value and cursor, while textFieldValue is the parent's
 * copy, used to detect text changes and as the submitted text. Typing updates the local states
 * first and notifies the parent only on real text edits. Content extends ColumnScope, so it must
 * be called inside a Column.
 */
package com.mitevel.mitevel.ui.Components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import buttons.SearchButton
import com.mitevel.mitevel.R
import app.compose.theme.AppColors

class CameraSearchFieldContent(
    val focusState: MutableState<FocusRequester>,
    val isFocusedState: MutableState<Boolean>,
    val textFieldOptions: KeyboardOptions,
    val textFieldValue: TextFieldValue,
    val onValueChange: (TextFieldValue) -> Unit,
    val textStyle: TextStyle,
    val keyboardActions: KeyboardActions,
    val maxLines: Int,
    val textFieldColors: TextFieldColors,
    val previewBitmap: Bitmap?,
    val textState: MutableState<TextFieldValue>,
    val selectionState: MutableState<TextRange>,
    val placeholder: String,
    val modifier: Modifier,
    val onImageClick: () -> Unit,
    val onCameraClick: () -> Unit,
    val allowEmptyText: Boolean,
    val onTextSubmit: (String) -> Unit,
    val focusRequester: FocusManager,
) {
    // Card content: text field, optional image preview and the action row
    @Composable
    fun ColumnScope.Content() {
        // The field shows textState, not textFieldValue, so cursor and selection moves still
        // appear even when the parent is not notified.
        TextField(
            value = textState.value,
            onValueChange = { newValue ->
                textState.value = newValue
                selectionState.value = newValue.selection
                if (newValue.text != textFieldValue.text) {
                    // Only text edits reach the parent. For example, if the parent holds "cat" and
                    // the user only moves the cursor, the texts match, so onValueChange is skipped
                    // while textState and selectionState still update.
                    onValueChange(newValue)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusState.value)
                .onFocusChanged { state -> isFocusedState.value = state.isFocused },
            textStyle = textStyle,
            placeholder = {
                Text(text = placeholder, style = textStyle)
            },
            keyboardOptions = textFieldOptions.copy(capitalization = KeyboardCapitalization.Sentences),
            keyboardActions = keyboardActions,
            maxLines = maxLines,
            colors = textFieldColors,
        )

        // The thumbnail row exists only while a bitmap is set, and it builds on the caller's
        // modifier rather than a fresh Modifier.
        if (previewBitmap != null) {
            Row(
                modifier = modifier
                    .padding(start = 16.dp)
                    .padding(vertical = 8.dp)
            ) {
                // Tapping the thumbnail calls onImageClick; the bitmap itself is only displayed
                // here.
                ThumbnailImage(previewBitmap.asImageBitmap(), onImageClick)
            }
        }

        // SpaceBetween pins the camera icon to the start edge and the search button to the end
        // edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Camera icon with click handler
            Image(
                painter = painterResource(id = R.drawable.ic_camera),
                contentDescription = "Camera icon",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .wrapContentSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = false,
                            radius = 48.dp,
                            color = AppColors.MeasuredGray300
                        ),
                        onClick = { onCameraClick() }
                    )
            )

            // Search button
            val isSearchDisabled =
                (!allowEmptyText || previewBitmap == null) && textFieldValue.text.trim().isEmpty()
            // Search is disabled for blank or whitespace-only text, except when an image is
            // present and allowEmptyText is true. The check reads textFieldValue, the parent's
            // copy, not textState.
            SearchButton(
                Modifier.padding(end = 16.dp),
                {
                    // Submits the parent's untrimmed text; trimming applies only to the disabled
                    // check above.
                    onTextSubmit(textFieldValue.text)
                    // Clearing focus through the FocusManager drops focus from the field, so
                    // isFocusedState becomes false through onFocusChanged.
                    focusRequester.clearFocus()
                },
                isSearchDisabled
            )
        }
        // Leaves 12dp of space below the action row.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
