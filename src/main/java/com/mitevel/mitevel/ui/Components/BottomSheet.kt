/*
 * Shows content in a Material 3 modal bottom sheet with squared bottom corners and, by default,
 * padding below the content equal to the platform navigation bar height. BottomSheet builds the
 * sheet's shape and window properties and hands them to ModalBottomSheet. rememberDimensionByName
 * supplies the default bottom inset by reading an Android dimension resource once and keeping the
 * value. BottomSheetForJava forwards every argument unchanged except the container color, which
 * arrives as a Long holding the raw bits of a Color.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy

import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

/**
 * Parameter defaults are evaluated in order, so the default contentModifier pads by whatever
 * insets holds. A caller who passes their own contentModifier loses that padding unless they add
 * it back. windowInsets goes to the sheet itself, while insets only pads the inner Box.
 */
@ExperimentalMaterial3Api
@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    insets: WindowInsets =
        WindowInsets(bottom = rememberDimensionByName(name = "navigation_bar_height")),
    contentModifier: Modifier = Modifier.padding(insets.asPaddingValues()),
    onDismissRequest: () -> Unit = {},
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    shouldDismissOnBackPress: Boolean = true,
    containerColor: Color = Color.White,
    windowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    dragHandle: @Composable (() -> Unit)? = { BottomSheetDefaults.DragHandle() },
    content: @Composable () -> Unit
) {
    // Composes nothing while the state reports the sheet hidden, so ModalBottomSheet enters
    // composition only for a state that is already visible.
    if(!state.isVisible) return

    // Inherit takes the secure-window flag from the parent window rather than forcing it on or
    // off.
    val properties = ModalBottomSheetProperties(
        securePolicy = SecureFlagPolicy.Inherit,
        shouldDismissOnBackPress = shouldDismissOnBackPress,
    )

    // Keeps the theme's large corner radius on the top edges and squares the bottom ones, so the
    // sheet meets the screen bottom flush.
    val shape = MaterialTheme.shapes.large.copy(
        bottomStart = CornerSize(0.dp),
        bottomEnd = CornerSize(0.dp),
    )

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = state,
        shape = shape,
        containerColor = containerColor,
        dragHandle = dragHandle,
        contentWindowInsets = windowInsets,
        properties = properties,
    ) {
        // Children smaller than the padded box are pinned to its top-start corner.
        Box(
            modifier = contentModifier,
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

// Pixel size of a platform dimension resource looked up by name, or 0 if it doesn't exist.
@Composable
private fun rememberDimensionByName(name: String): Int {
    val resources = LocalContext.current.resources
    // remember has no keys, so the lookup runs once and a later change in resources is not picked
    // up.
    return remember {
        val dimenId = resources.getIdentifier(
            name,
            "dimen",
            "android"
        )
        // getIdentifier returns 0 when no such resource exists, which yields no bottom padding.
        if (dimenId == 0) {
            0
        } else {
            resources.getDimensionPixelSize(dimenId)
        }
    }
}

@ExperimentalMaterial3Api
@Preview
@Composable
fun BottomSheetPreview() {
    MiteVelAppTheme {
        // The preview turns off back-press dismissal and skips the half-expanded stop.
        BottomSheet(
            state = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shouldDismissOnBackPress = false
        ) {
            Text(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = "Filter"
            )
        }
    }
}

/**
 * BottomSheet under a JVM name Java can call (the Color parameter mangles the real one's): the same
 * parameters and defaults, with the container color packed in a Long, so a decompiled restart call
 * (ComposableInvoker) keeps its $changed and $default ints.
 */
@ExperimentalMaterial3Api
@Composable
@JvmName("BottomSheet")
fun BottomSheetForJava(
    modifier: Modifier = Modifier,
    insets: WindowInsets =
        WindowInsets(bottom = rememberDimensionByName(name = "navigation_bar_height")),
    contentModifier: Modifier = Modifier.padding(insets.asPaddingValues()),
    onDismissRequest: () -> Unit = {},
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    shouldDismissOnBackPress: Boolean = true,
    containerColor: Long = Color.White.value.toLong(),
    windowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    dragHandle: @Composable (() -> Unit)? = { BottomSheetDefaults.DragHandle() },
    content: @Composable () -> Unit
) = BottomSheet(modifier, insets, contentModifier, onDismissRequest, state, shouldDismissOnBackPress,
    Color(containerColor.toULong()), windowInsets, dragHandle, content)
