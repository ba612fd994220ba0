@file:JvmName("ComposeGestures")

package com.mitevel.mitevel.ui.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

// Java-callable detectTapGestures with only onTap set: the real one's defaults ($default) are synthetic.
suspend fun detectTapGestures(scope: PointerInputScope, onTap: (Offset) -> Unit) = scope.detectTapGestures(onTap = onTap)
