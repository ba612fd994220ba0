/*
 * Provides a one-argument callback whose mode decides how it reads its argument and shared states.
 * Mode 0 stores a file path, decodes it into a small thumbnail and launches CameraFlowSheetEffect.
 * Mode 1 fills a LazyListScope: a header, one row per element of the list held in pathState, then
 * a trailing item. Any other mode stores a selected school, records whether one was chosen, and
 * launches SchoolSheetHider. The pathState and thumbnailState fields hold a different type in each
 * mode.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.mitevel.mitevel.ui.payments.ItemContentTypeMapper
import com.mitevel.mitevel.ui.payments.PaymentsComposables
import com.mitevel.mitevel.ui.payments.SubscriptionItemContent
import com.mitevel.mitevel.ui.search.SchoolSheetHider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import selection.SelectableItem
import com.mitevel.mitevel.Utils.dpToPx

internal class ThumbnailLoader : (Any?) -> Unit {
    // 0: load a thumbnail for a path; 1: fill a lazy list; otherwise: store a selected school
    private val mode: Int
    /**
     * Receives a bitmap in mode 0 and a Boolean in the school mode. In mode 1 it is passed to the
     * list rows and to the trailing item.
     */
    private val thumbnailState: MutableState<Any?>
    /**
     * Holds a path String in mode 0, a List in mode 1, and a SelectableItem? in the school mode.
     */
    private val pathState: MutableState<Any?>
    private val scope: CoroutineScope
    private val sheetState: SheetState

    constructor(
        pathState: MutableState<Any?>,
        scope: CoroutineScope,
        sheetState: SheetState,
        thumbnailState: MutableState<Any?>,
    ) {
        // This constructor always sets mode 1. Modes 0 and the school mode come only from the
        // five-argument constructor.
        mode = 1
        this.pathState = pathState
        this.scope = scope
        this.sheetState = sheetState
        this.thumbnailState = thumbnailState
    }

    constructor(
        scope: CoroutineScope,
        pathState: MutableState<Any?>,
        thumbnailState: MutableState<Any?>,
        sheetState: SheetState,
        mode: Int,
    ) {
        this.mode = mode
        this.scope = scope
        this.pathState = pathState
        this.thumbnailState = thumbnailState
        this.sheetState = sheetState
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val path = p1 as String
                pathState.value = path
                // The path is read back from the state it was just stored in, so decoding uses the
                // value the state now holds.
                val storedPath = pathState.value as String
                // Width and height are both 36 dp converted to pixels, so the thumbnail is square.
                val thumbWidth = 36.dpToPx()
                val thumbHeight = 36.dpToPx()
                val bitmap = BitmapFactory.decodeFile(storedPath)
                // extractThumbnail scales and centre-crops the decoded bitmap to the requested
                // size.
                val thumb = ThumbnailUtils.extractThumbnail(bitmap, thumbWidth, thumbHeight)
                thumbnailState.value = thumb
                val sheetState = sheetState
                scope.launch { CameraFlowSheetEffect(sheetState) }
            }

            1 -> {
                val listScope = p1 as LazyListScope
                listScope.item(content = PaymentsComposables.listHeader)
                // pathState must hold a List in this mode; otherwise the cast throws.
                val items = pathState.value as List<*>
                val itemCount = items.size
                val contentType = ItemContentTypeMapper(items)
                val content = SubscriptionItemContent(
                    items,
                    scope,
                    sheetState,
                    pathState,
                    thumbnailState,
                )
                // With a null key, rows are keyed by position. For a list of 3, the scope receives
                // a header, three rows and the trailing item, 5 entries in all.
                listScope.items(itemCount, null, contentType, content)
                listScope.item(null, null, StateContentLambda(thumbnailState, 1))
            }

            else -> {
                val school = p1 as SelectableItem?
                pathState.value = school
                // thumbnailState is true when a school was passed and false when the argument was
                // null.
                val hasSchool = school != null
                thumbnailState.value = hasSchool
                val sheetState = sheetState
                scope.launch { SchoolSheetHider(sheetState) }
            }
        }
    }
}
