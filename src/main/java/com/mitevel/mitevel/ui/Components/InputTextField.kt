/*
 * Draws a white, bordered card that holds one text field and a label of its own that floats up and
 * shrinks while the field has text, has focus or shows an error. The caller owns the text and the
 * error flag as MutableState, and the component also writes them: it stores each edit, clears the
 * error when the text is emptied, and can raise a separate flag when the card is tapped. The error
 * flag takes priority over focus. It picks the border colour, the label colour and the label text,
 * and it shortens the label animation to 20 ms. Local state only tracks focus, which feeds both
 * the visuals and an optional callback.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.Components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mitevel.mitevel.ui.theme.errorRed
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray50
import com.mitevel.mitevel.ui.theme.primaryBlue
import com.mitevel.mitevel.ui.theme.fontFamily

/**
 * From keyboardOptions only autoCorrectEnabled and keyboardType reach the field; its other
 * settings are dropped. showErrorOnClick is only ever set to true here and never reset, so
 * clearing it is up to the caller.
 */
@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    nonErrorLabelText: String,
    textFieldValueState: MutableState<String>,
    showErrorState: MutableState<Boolean>,
    errorLabelText: String,
    visualTransformation: VisualTransformation,
    trailingIconComposable: @Composable (() -> Unit)? = null,
    keyboardOptions : KeyboardOptions = KeyboardOptions(),
    focusChangeCallback : ((Boolean) -> Unit)? = null,
    showErrorOnClick : MutableState<Boolean>? = null,
    readOnly: Boolean = false,
    shouldRequestFocus: Boolean = false,
    singleLine: Boolean = false
) {
    // Written only from onFocusChanged. A read here recomposes the border colour and the label
    // position.
    val focused = remember {
        mutableStateOf(false)
    }
    val focusRequester = remember { FocusRequester() }

    // LaunchedEffect keyed on Unit runs once each time this branch enters composition, not on
    // every recomposition. It runs after the focusRequester modifier below has been attached, so
    // requestFocus has a target.
    if (shouldRequestFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    // Error is checked first. A focused field with an error therefore still gets the errorRed
    // border.
    val borderColor = when {
        showErrorState.value -> errorRed
        focused.value -> primaryBlue
        else -> gray30
    }

    val labelTextColor = when {
        showErrorState.value -> errorRed
        else -> gray50
    }

    val actualLabel = when {
        showErrorState.value -> errorLabelText
        else -> nonErrorLabelText
    }

    // With an error the label moves in 20 ms, an almost instant jump. Otherwise it eases over 300
    // ms.
    val animationDuration = when {
        showErrorState.value -> 20
        else -> 300
    }

    // The dp values are used only as plain floats and later applied as sp. The label font goes
    // from 16 at rest to 12 when floated, for example as soon as one character is typed.
    val scale by animateFloatAsState(
        targetValue = if (textFieldValueState.value.isNotEmpty() || focused.value || showErrorState.value) 12.dp.value else 16.dp.value,
        animationSpec = tween(durationMillis = animationDuration), label = "scale value"
    )

    // Same condition as scale, so shrinking and lifting always happen together. -14 is applied as
    // a dp offset, which moves the label up 14 dp from its centred rest position.
    val translationY by animateFloatAsState(
        targetValue = if (textFieldValueState.value.isNotEmpty() || focused.value || showErrorState.value) -14.dp.value else 0.dp.value,
        animationSpec = tween(durationMillis = animationDuration), label = "translate Y"
    )

    // Tapping anywhere on the card, including an empty area, sets showErrorOnClick when one is
    // given. The caller's modifier is chained after fillMaxWidth.
    Card(
        onClick = {
            showErrorOnClick?.let { showError ->
                showError.value = true
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, borderColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(Color.White),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box takes 88% of the row and leaves the rest for the trailing icon. The field
            // and the label are stacked in it. The label is declared later, so it draws on top.
            Box(modifier = Modifier.fillMaxWidth(0.88f),
                contentAlignment = Alignment.CenterStart) {
                val textFieldValue = textFieldValueState.value
                // Remembered so the decoration box keeps the same source across recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                // The decoration box gets no label. The 24 dp top content padding pushes typed
                // text below the floated label drawn by the Text further down.
                BasicTextField(
                    readOnly = readOnly,
                    value = textFieldValue,
                    onValueChange = {
                        textFieldValueState.value = it
                        if (it.isEmpty()) {
                            // Emptying the field drops the error, so the normal label and colours
                            // come back.
                            showErrorState.value = false
                        }
                        else if (singleLine && it.contains("\n")) {
                            // Overwrites the value stored just above. For example, a pasted
                            // "ab\ncd" in a single-line field is stored as "abcd".
                            textFieldValueState.value = it.replace("\n", "")
                            println("Has line breaks")
                        }
                    },
                    singleLine = singleLine,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .onFocusChanged {
                            // Updates local focus state first and then tells the caller, if a
                            // callback was given.
                            focused.value = it.isFocused
                            focusChangeCallback?.invoke(it.isFocused)
                        }
                        .focusRequester(focusRequester),
                    textStyle = TextStyle(fontSize = 16.sp, fontFamily = fontFamily),
                    keyboardOptions = KeyboardOptions.Default.copy(autoCorrectEnabled = keyboardOptions.autoCorrectEnabled, keyboardType = keyboardOptions.keyboardType),
                    visualTransformation = visualTransformation,
                    decorationBox = @Composable { innerTextField ->
                        TextFieldDefaults.DecorationBox(
                            value = textFieldValueState.value,
                            innerTextField = innerTextField,
                            enabled = true,
                            singleLine = false,
                            visualTransformation = visualTransformation,
                            interactionSource = interactionSource,
                            isError = false,
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = Color.White,
                                unfocusedContainerColor = Color.White,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent,
                                errorIndicatorColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(
                                start = 16.dp,
                                top = 24.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            )
                        )
                    }
                )
                // Takes its text, colour, size and offset from the error and focus values derived
                // above. Line height follows the font size, so the label box shrinks with it.
                Text(
                    text = actualLabel,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .wrapContentSize()
                        .offset(y = translationY.dp),
                    color = labelTextColor,
                    fontSize = scale.sp,
                    lineHeight = scale.sp
                )
            }
            // Placed in whatever width the 88% Box leaves in the row. It is omitted when no
            // trailing icon is passed.
            trailingIconComposable?.invoke()
        }
    }
}
