@file:JvmName("ComposeColors")

package com.mitevel.mitevel.ui.compose

import androidx.compose.ui.graphics.Color

// Colors as the decompiled composables hold them: the packed Long of a Color. Java can't name
// Color's members (mangled), and the Kotlin call sites pass Long.

@JvmField val packedBlack: Long = Color.Black.value.toLong()

@JvmField val packedWhite: Long = Color.White.value.toLong()

@JvmField val packedTransparent: Long = Color.Transparent.value.toLong()

@JvmField val packedUnspecified: Long = Color.Unspecified.value.toLong()

/** Color.copy(alpha = alpha) on a packed color. */
@JvmName("copy")
fun copyPackedColor(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
