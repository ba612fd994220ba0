@file:JvmName("ComposeText")

package com.mitevel.mitevel.ui.compose

import androidx.compose.ui.text.input.TextFieldValue

// Java-callable TextFieldValue.copy(text): copy's JVM name is mangled (it takes a TextRange).
@JvmName("copy") fun copyForJava(value: TextFieldValue, text: String) = value.copy(text = text)
