/*
 * Shows the crop screen for a back stack entry by decoding its route arguments, then feeds the
 * screen's two outcomes back into shared home state. Going back clears the pending image and text
 * before popping one step. A finished crop stores the new path in attachmentPath and rebuilds
 * thumbNail from it, so both shared states change together.
 */
package com.mitevel.mitevel.ui.home

import android.graphics.Bitmap
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.Utils.dpToPx

class CropImageDestination(
  private val resetImageAndText: () -> Unit,
  private val homeNavigationActions: HomeNavigationActions,
  private val attachmentPath: MutableState<String?>,
  private val thumbNail: MutableState<Bitmap?>
) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    // With no arguments bundle, decoding still runs against an empty one, using the destination's
    // declared argument types.
    val requiredArgs = backStackEntry.arguments ?: Bundle()
    val types =
      backStackEntry.destination.arguments.mapValues { it.value.type }
    val navigationArgs = CropImageRoute.serializer().decodeArguments(requiredArgs, types)
    CropImageScreen(
      navigationArgs,
      onBack = {
        resetImageAndText()
        homeNavigationActions.navigateBack()
      },
      onImageCropped = { path ->
        attachmentPath.value = path
        // Rebuild the 36dp attachment thumbnail from the new path
        thumbNail.value = ImageUtils.generateThumbnail(
          attachmentPath.value, 36.dpToPx(), 36.dpToPx()
        )
      },
    )
  }
}
