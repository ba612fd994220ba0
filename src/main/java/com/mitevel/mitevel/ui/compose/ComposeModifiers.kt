/*
 * Wraps Compose's Dp- and Color-taking modifier builders so that Java can call them. Each function
 * takes the modifier to extend, turns plain floats into Dp and packed longs into Color, and
 * returns the chained modifier, leaving the one passed in unchanged. Java callers chain by feeding
 * each result into the next call.
 */
@file:JvmName("ComposeModifiers")

package com.mitevel.mitevel.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Java-callable size and padding modifiers: the real ones take Dp, so their JVM names are mangled.
// Values are in dp.

@JvmName("height") fun heightForJava(modifier: Modifier, height: Float) = modifier.height(Dp(height))

@JvmName("width") fun widthForJava(modifier: Modifier, width: Float) = modifier.width(Dp(width))

/**
 * One float sets width and height alike: size(m, 24f) gives a 24 x 24 dp box. The overload below
 * sets them separately.
 */
@JvmName("size") fun sizeForJava(modifier: Modifier, size: Float) = modifier.size(Dp(size))

@JvmName("size") fun sizeForJava(modifier: Modifier, width: Float, height: Float) = modifier.size(Dp(width), Dp(height))

@JvmName("heightIn") fun heightInForJava(modifier: Modifier, min: Float, max: Float) = modifier.heightIn(Dp(min), Dp(max))

@JvmName("padding") fun paddingForJava(modifier: Modifier, all: Float) = modifier.padding(Dp(all))

/**
 * It is exported as paddingHV rather than padding, so Java must use that name for the
 * horizontal/vertical form; padding(m, 8f) still pads all four sides.
 */
@JvmName("paddingHV")
fun paddingForJava(modifier: Modifier, horizontal: Float, vertical: Float) =
    modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

@JvmName("padding")
fun paddingForJava(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
    modifier.padding(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom))

/**
 * color is a packed Color long, such as ComposeColors.packedWhite, unpacked through toULong.
 */
@JvmName("background")
fun backgroundForJava(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)

@JvmName("border")
fun borderForJava(modifier: Modifier, width: Float, color: Long, shape: Shape) =
    modifier.border(Dp(width), Color(color.toULong()), shape)

/**
 * Only onClick is set; every other clickable parameter keeps its default.
 */
@JvmName("clickable") fun clickableForJava(modifier: Modifier, onClick: () -> Unit) = modifier.clickable(onClick = onClick)
