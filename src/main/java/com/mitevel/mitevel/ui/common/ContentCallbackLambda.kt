/*
 * Acts as one callback whose behavior is picked by `type`, reading and writing the two
 * `MutableState` holders it was given, whose meaning depends on that type. Type 0 rescales the
 * `IntSize` in `greeting` to fit a measured layout size. Type 1 turns a file path into a
 * thumbnail. Types 2 and 3 set one of two flags from an `ActivityResult`. Any other type fills a
 * `LazyListScope`. Callers must store values of the types each branch casts to, or the casts throw
 * `ClassCastException`.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.mitevel.mitevel.ui.common


import androidx.compose.runtime.internal.composableLambdaInstance
import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.android.billingclient.api.ProductDetails
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.ui.payments.IndexedItemContent
import com.mitevel.mitevel.ui.payments.PreviewComposables
import com.mitevel.mitevel.ui.payments.UnlockItemContent
import kotlin.math.min

class ContentCallbackLambda(
    val size: MutableState<Any?>,
    val greeting: MutableState<Any?>,
    val type: Int
) :
    Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        when (type) {
            0 -> {
                // Both the measured and the target sizes are packed longs, with width in the high
                // 32 bits and height in the low 32.
                size.value = (p as LayoutCoordinates).size
                val measuredSize = (size.value as IntSize).packedValue
                val targetSize = (greeting.value as IntSize).packedValue

                // Scale the stored size so that it fits inside the measured size, keeping its aspect ratio
                val width = (measuredSize shr 32).toInt()
                // If any dimension is 0, scale stays 1 and `greeting` is written back unchanged.
                var scale = 1.0f
                if (width != 0) {
                    val height = (measuredSize and 0xffffffffL).toInt()
                    if (height != 0) {
                        val maxWidth = (targetSize shr 32).toInt()
                        if (maxWidth != 0) {
                            val maxHeight = (targetSize and 0xffffffffL).toInt()
                            if (maxHeight != 0) {
                                // Example: measured 200x100 and target 400x100 give min(0.5, 1.0)
                                // = 0.5.
                                scale = min(
                                    width.toFloat() / maxWidth,
                                    height.toFloat() / maxHeight
                                )
                            }
                        }
                    }
                }
                // Continuing the example, the new size is 200 wide and 50 high, truncated toward
                // zero.
                val newHeight = ((targetSize and 0xffffffffL).toInt() * scale).toInt()
                val newWidth = ((targetSize shr 32).toInt() * scale).toInt()
                greeting.value =
                    IntSize((newHeight.toLong() and 0xffffffffL) or (newWidth.toLong() shl 32))
            }

            1 -> {
                size.value = p as String
                val file = size.value as String
                // This asks for a 36dp by 36dp thumbnail, converted to pixels.
                val w = 36.dpToPx()
                val h = 36.dpToPx()
                val result: Bitmap? = ImageUtils.generateThumbnail(file, w, h)
                // `greeting` may receive null, since `generateThumbnail` returns a nullable
                // `Bitmap`.
                greeting.value = result
            }

            2, 3 -> {
                val result = p as ActivityResult
                // Only one flag is set per result, and neither is reset to false here.
                if (result.resultCode == Activity.RESULT_OK) {
                    size.value = true
                } else {
                    greeting.value = true
                }
            }

            else -> {
                val scope = p as androidx.compose.foundation.lazy.LazyListScope
                // A single preview item is placed before the product items.
                scope.item(content = PreviewComposables.previewLambda as @Composable LazyItemScope.() -> Unit)
                // This is an unchecked cast, so the element type is not verified until items are
                // used.
                val items = size.value as List<ProductDetails>
                scope.items(
                    items.size,
                    null,
                    IndexedItemContent(items),
                    composableLambdaInstance(-632812321, true, UnlockItemContent(items, greeting as MutableState<ProductDetails>)) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
        }
        // Every branch falls through to return `Unit`.
        return Unit
    }
}
