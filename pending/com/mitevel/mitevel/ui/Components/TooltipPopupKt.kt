/*
 * Shows a text tooltip in a Compose Popup next to a clickable anchor, fading and scaling it in and
 * out. TooltipHost converts two spacings to pixels, builds an AnchorPositionProvider and gives it
 * a remembered callback that stores the anchor bounds, popup bounds and three flags in state.
 * Those stored values flow into AnchoredPopup and on to TooltipAnimation. AnchoredPopup sets a
 * MutableTransitionState's target from the visible flag, and TooltipAnimation animates that state.
 * The Popup stays composed until the exit animation ends. Tooltip keeps the visibility flag
 * itself; clicking the anchor toggles it and dismissing the popup sets it false.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.launch

/**
 * This is a getter, so each read builds a new DpOffset rather than returning one stored instance.
 */
val defaultOffset: DpOffset
    get() {
        // x = 5 dp, y = 0 dp
        return DpOffset(5f.dp, 0f
            .dp)
    }

/**
 * Shows content in a Popup while visible is true or while the exit animation is still running. The
 * bounds, flags, sizes and padding are only passed on to TooltipAnimation.
 */
@Composable
fun AnchoredPopup(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    popupProperties: PopupProperties = PopupProperties(),
    popupPositionProvider: AnchorPositionProvider,
    density: Density,
    anchorBounds: IntRect,
    popUpBoundsInScreen: IntRect,
    readOnly: Boolean,
    enabled: Boolean,
    isSelected: Boolean,
    minHeight: Int,
    maxLines: Int,
    contentPadding: PaddingValues?,
    content: @Composable () -> Unit,
) {
    // Keeps the popup in composition until the exit animation has finished
    val transitionState = remember { MutableTransitionState(false) }
    // Setting the target on every composition starts a transition whenever visible changes.
    // currentState only catches up once the animation has finished.
    transitionState.targetState = visible

    // On show, current is false and target is true, so the Popup is composed. On hide, target
    // turns false but current stays true for the 200 ms exit, and the Popup leaves composition
    // only after that.
    if (transitionState.currentState || transitionState.targetState) {
        Popup(
            popupPositionProvider = popupPositionProvider,
            onDismissRequest = onDismissRequest,
            properties = popupProperties
        ) {
            // Passes the same transitionState, so TooltipAnimation's transition is what moves
            // currentState forward.
            TooltipAnimation(
                transitionState = transitionState,
                modifier = modifier,
                density = density,
                content = content,
                anchorBounds = anchorBounds,
                popUpBoundsInScreen = popUpBoundsInScreen,
                readOnly = readOnly,
                enabled = enabled,
                isSelected = isSelected,
                minHeight = minHeight,
                maxLines = maxLines,
                contentPadding = contentPadding,
            )
        }
    }
}

@Composable
fun TooltipAnimation(
    transitionState: MutableTransitionState<Boolean>,
    modifier: Modifier,
    density: Density,
    content: @Composable () -> Unit,
    anchorBounds: IntRect,
    popUpBoundsInScreen: IntRect,
    readOnly: Boolean,
    enabled: Boolean,
    isSelected: Boolean,
    minHeight: Int,
    maxLines: Int,
    contentPadding: PaddingValues?,
) {
    // updateTransition animates the MutableTransitionState toward its target and updates
    // currentState when the animations settle. AnchoredPopup reads currentState to decide when to
    // remove the Popup.
    val transition = updateTransition(transitionState, label = "Popup")
    // Both directions use a 200 ms tween. Alpha goes from 0 to 1 on show and from 1 to 0 on hide.
    val alpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) tween(durationMillis = 200)
            else tween(durationMillis = 200)
        }
    ) { if (it) 1f else 0f }
    // Despite its name, this value is used as the scale, so the tooltip grows from nothing to full
    // size about the transform origin.
    val translation by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) tween(durationMillis = 200)
            else tween(durationMillis = 200)
        }
    ) { if (it) 1f else 0f }

    // The screen width in pixels only sets the upper limit on the divisor used for the pivot
    // below.
    val screenWidth = with(density) { LocalConfiguration.current.screenWidthDp.dp.roundToPx() }
    Surface(
        modifier = Modifier
            .graphicsLayer {
                this.alpha = alpha
                // Both axes get the same factor, so the scaling keeps the tooltip's aspect ratio.
                scaleX = translation
                scaleY = translation
                // Grow the tooltip out of the anchor's horizontal center
                val pivotX = (anchorBounds.center.x - popUpBoundsInScreen.left).toFloat() /
                        popUpBoundsInScreen.width.coerceIn(1, screenWidth.coerceAtLeast(1))
                // Example: anchor center x 300, popup left 200, popup width 400 gives a pivot of
                // 100 / 400 = 0.25. Before the first positioning pass all bounds are zero, so the
                // divisor becomes 1 and the result is clamped into 0..1. The vertical origin is
                // the bottom edge when the readOnly flag is set, and the top edge otherwise.
                transformOrigin = TransformOrigin(pivotX.coerceIn(0f, 1f), if (readOnly) 1f else 0f)
            }
    ) {
        // The caller's modifier applies to the inner Box, not to the animated Surface.
        Box(modifier = modifier) {
            content()
        }
    }
}

/**
 * Keeps the visibility flag in local remembered state, so callers only supply the text and the
 * anchor.
 */
@Composable
fun Tooltip(
    text: String,
    anchorView: @Composable () -> Unit,
) {
    // State to manage the visibility of the tooltip
    var isTooltipVisible by remember { mutableStateOf(false) }

    // TooltipHost to show the tooltip for the anchor view
    TooltipHost(
        text = text,
        isVisible = isTooltipVisible,
        onVisibilityChange = { visible -> isTooltipVisible = visible },
        anchorView = anchorView
    )
}

/**
 * Shows [text] in a popup next to [anchorView]; clicking the anchor toggles the popup.
 *
 * @param text The text to display in the tooltip.
 * @param isVisible Whether the tooltip is currently shown.
 * @param onVisibilityChange Called with the requested visibility.
 * @param anchorView The composable content to which this tooltip is attached.
 */
@Composable
fun TooltipHost(
    text: String,
    isVisible: Boolean,
    popupProperties: PaddingValues? = null,
    onVisibilityChange: (Boolean) -> Unit,
    anchorView: @Composable () -> Unit,
) {
    // Both the dismiss handler and the click handler run onVisibilityChange inside a coroutine
    // from this scope.
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier
    ) {
        val density: Density = LocalDensity.current
        // Converts dp to whole pixels at the current density. At density 2.0 this gives 24 px and
        // 16 px.
        val largeSpacing = with(density) { 12.dp.roundToPx() }
        val smallSpacing = with(density) { 8.dp.roundToPx() }

        // State for the anchor's bounds
        val anchorBounds = remember { mutableStateOf(IntRect(0, 0, 0, 0)) }
        // State for the popup's bounds
        val popupBoundsInWindowBounds = remember { mutableStateOf(IntRect(0, 0, 0, 0)) }
        // Placement flags reported by the position provider
        val readOnly = remember { mutableStateOf(false) }
        val enabled = remember { mutableStateOf(false) }
        val isSelected = remember { mutableStateOf(false) }

        // Receives the placement computed by the position provider
        val onPositionCalculated = remember {
            { anchor: IntRect, popup: IntRect, isReadOnly: Boolean, isEnabled: Boolean, selected: Boolean ->
                anchorBounds.value = anchor
                // The lambda is remembered once and writes into remembered state holders. Each
                // positioning report therefore recomposes with fresh bounds, and the callback
                // stays the same object across recompositions.
                popupBoundsInWindowBounds.value = popup
                readOnly.value = isReadOnly
                enabled.value = isEnabled
                isSelected.value = selected
            }
        }

        // A new provider is built on every recomposition from the spacings, density, padding and
        // the stable callback.
        val positionProvider =
            AnchorPositionProvider(largeSpacing, smallSpacing, density, popupProperties, onPositionCalculated)

        AnchoredPopup(
            visible = isVisible,
            onDismissRequest = {
                scope.launch {
                    // Dismissal always asks for the hidden state and never toggles.
                    onVisibilityChange(false)
                }
            },
            popupPositionProvider = positionProvider,
            density = density,
            anchorBounds = anchorBounds.value,
            popUpBoundsInScreen = popupBoundsInWindowBounds.value,
            readOnly = readOnly.value,
            enabled = enabled.value,
            isSelected = isSelected.value,
            minHeight = largeSpacing,
            maxLines = smallSpacing,
            contentPadding = popupProperties,
        ) {
            // RoundedCornerShape with a Float takes its radius in pixels, not dp.
            Card(
                shape = RoundedCornerShape(10F),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White,
                    contentColor = Color.Black
                )
            ) {
                Row(
                    modifier = Modifier
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The text is drawn at 8 sp in bold inside 8 dp of padding.
                    Text(
                        text = text,
                        style = TextStyle(fontSize = 8.sp, fontWeight = FontWeight.Bold)
                    )
                }
            }
        }

        // Render the anchor view; clicking it toggles the tooltip
        Column(
            modifier = Modifier
                .clickable {
                    scope.launch {
                        // Negates the isVisible value captured in the last composition, so each
                        // click flips the tooltip.
                        onVisibilityChange(!isVisible)
                    }
                }
        ) {
            // The anchor is drawn after AnchoredPopup in the same Box. The Popup shows in its own
            // window and does not push the anchor in this Box's layout.
            anchorView()
        }
    }
}
