/*
 * Builds the decoration lambda for an outlined code text field. It reads the current value from
 * valueState, remembers one interaction source and hands innerTextField to
 * OutlinedTextFieldDefaults.DecorationBox with no visual transformation. Variant 0 takes its
 * placeholder and container from SmsComposableLambdas; any other variant takes them from
 * SmsPreviewLambdas.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.sms

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.VisualTransformation

@Composable
internal inline fun CodeTextFieldContent(
    variant: Int,
    valueState: State<String>,
    colors: TextFieldColors
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    val defaults = OutlinedTextFieldDefaults
    val value = valueState.value
    val visualTransformation = VisualTransformation.None
    val interactionSource = remember { MutableInteractionSource() }
    when (variant) {
        0 -> {
            val placeholder = SmsComposableLambdas.textLambda as @Composable () -> Unit
            val container = SmsComposableLambdas.emptyLambda as @Composable () -> Unit

            // By position this passes enabled and singleLine as true, isError as false and no
            // label; only placeholder, colors and container are set.
            defaults.DecorationBox(value, innerTextField, true, true, visualTransformation, interactionSource, false, null, placeholder, null, null, null, null, null, colors, container = container)
        }
        else -> {
            val placeholder = SmsPreviewLambdas.errorLambda as @Composable () -> Unit
            val container = SmsPreviewLambdas.placeholderLambda as @Composable () -> Unit

            defaults.DecorationBox(value, innerTextField, true, true, visualTransformation, interactionSource, false, null, placeholder, null, null, null, null, null, colors, container = container)
        }
    }
}
