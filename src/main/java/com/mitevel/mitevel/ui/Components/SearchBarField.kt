/*
 * Wraps BasicTextField in a 44dp rounded row that holds an optional leading slot, the text with a
 * placeholder overlay, and an optional trailing slot. Each edit goes straight to onValueChange,
 * and the caller owns value, so the field shows only what the caller passes back in.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mitevel.mitevel.ui.theme.gray50

/**
 * One-line search field: optional icons on either side, [placeholderText] while [value] is empty,
 * and the keyboard's search action calls [onDone].
 */
@Composable
fun SearchBarField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholderText: String,
    modifier: Modifier = Modifier,
    onDone: () -> Unit = {},
    backgroundColor: Color = Color.White,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // Both the search action and the done action call onDone, so the callback fires whichever of
    // the two the keyboard sends.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        singleLine = true,
        textStyle = TextStyle(fontSize = 16.sp, color = Color.Black),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onDone() }, onDone = { onDone() }),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .background(backgroundColor, RoundedCornerShape(8.dp))
                    .height(44.dp)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 8dp spacer is added only together with an icon, so without one the text
                // starts right at the 12dp horizontal padding.
                if (leadingIcon != null) {
                    leadingIcon()
                    Spacer(Modifier.width(8.dp))
                }
                // weight(1f) gives the text box whatever width the icons leave, which keeps the
                // icons at the two edges.
                Box(Modifier.weight(1f)) {
                    // The placeholder is drawn under the input in the same Box and disappears on
                    // the first typed character; a value of only spaces is not empty, so it hides
                    // the placeholder.
                    if (value.isEmpty()) Text(text = placeholderText, color = gray50, fontSize = 16.sp)
                    // BasicTextField draws its text and cursor only through innerTextField, so it
                    // must be called once here.
                    innerTextField()
                }
                if (trailingIcon != null) {
                    Spacer(Modifier.width(8.dp))
                    trailingIcon()
                }
            }
        },
    )
}
