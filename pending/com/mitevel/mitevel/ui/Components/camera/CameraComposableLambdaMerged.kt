/*
 * Renders one of three composable bodies picked by kind, each casting the shared payload to the
 * type it needs. Kind 0 hosts the full-screen camera, kind 1 shows the login status dialog for an
 * email read from navigation arguments, and any other kind draws a clickable header for the
 * selected item. A payload of the wrong type throws ClassCastException on invoke.
 */
package com.mitevel.mitevel.ui.Components.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavBackStackEntry
import androidx.navigation.d0_2
import com.mitevel.mitevel.ui.Components.StateResetAction
import com.mitevel.mitevel.ui.authentication.loginStatusDialog
import com.google.android.gms.internal.measurement.a1_2
import lambdas.BiCallback
import selection.SelectedItem
import theme.HeaderTextColor

internal class CameraComposableLambda(
    private val kind: Int,
    private val payload: Any,
) {
    @Composable
    operator fun invoke(
        scope: Any,
        argument: Any,
    ) {
        when (kind) {
            0 -> {
                val host = payload as CameraNavHostView
                // Keyed on host, so the callback is rebuilt only when a different host arrives,
                // not on every recomposition.
                val onCameraResult = remember(host) { BiCallback(host, 2) }
                FullScreenCameraHost(onCameraResult)
            }
            1 -> {
                // The email falls back to an empty string when the entry has no arguments or no
                // emailId key.
                loginStatusDialog(
                    (argument as NavBackStackEntry).arguments?.getString("emailId", "").orEmpty(),
                    payload as d0_2,
                    null,
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val selectedItemState = payload as MutableState<SelectedItem?>
                Column(
                    modifier = Modifier.fillMaxWidth().background(Color.d, RectangleShape),
                ) {
                    // Remembered without keys, so one action instance, built from this state and
                    // 23, serves every recomposition.
                    val onHeaderClick = remember { StateResetAction(selectedItemState, 23) }
                    a1_2.e(
                        modifier = Modifier.clickable(onClick = onHeaderClick),
                        painter = painterResource(2131231049),
                        text = selectedItemState.value!!.label,
                        textStyle = MaterialTheme.typography.l.copy(color = HeaderTextColor, fontWeight = FontWeight.h),
                        tint = HeaderTextColor,
                    )
                }
            }
        }
    }
}
