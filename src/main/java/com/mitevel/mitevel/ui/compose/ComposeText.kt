@file:JvmName("ComposeText")

package com.mitevel.mitevel.ui.compose

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp

// Java-callable TextFieldValue.copy(text): copy's JVM name is mangled (it takes a TextRange).
@JvmName("copy") fun copyForJava(value: TextFieldValue, text: String) = value.copy(text = text)

// Java-callable TextStyle.copy(color, lineHeight) with the packed Color and a packed sp line height
// (TensorOps.spOf): copy's JVM name is mangled.
@JvmName("copy") fun copyForJava(style: TextStyle, color: Long, lineHeight: Long) =
    style.copy(color = Color(color.toULong()), lineHeight = Float.fromBits(lineHeight.toInt()).sp)

// Java-callable TextFieldValue(text) with the default selection and composition (the constructor
// takes TextRange value classes).
@JvmName("textFieldValue") fun textFieldValueForJava(text: String) = TextFieldValue(text)

// Java-callable KeyboardOptions(keyboardType = Text, imeAction = Search): its constructor takes value
// classes, which Java can't pass.
@JvmField val searchKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search)
