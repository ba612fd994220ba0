/*
 * Shows a text tooltip in a popup next to a clickable anchor, with a scale-and-fade animation and
 * a TriangleEdgeShape outline clipping the popup. Tooltip holds the anchor and a
 * TooltipPositionProvider. The provider's callback writes the anchor bounds, popup bounds and
 * three space flags into state. Those values flow through CustomPopup and CustomPopupContent into
 * graphicsLayerAnim, which builds the clip shape. Visibility comes from the caller through visible
 * and onVisibilityChange, or from local state in the text-and-anchor overload. CustomPopup keeps
 * the Popup composed until the hide animation ends, so the fade-out can be seen.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.mitevel.mitevel.ui.theme.gray80
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope

/**
 * A horizontal offset of 5 dp with no vertical offset, visible to the rest of the module.
 */
internal val tooltipMargin = DpOffset(x = 5.dp, y = 0.dp)

/**
 * Draws the animated popup body: scale and alpha both follow the transition target, 1 when shown
 * and 0 when hidden, and go into the graphics layer of a Surface. The caller's modifier is applied
 * to the inner Column, not the Surface, so it sits inside the clipped and scaled layer.
 */
@Composable
private fun CustomPopupContent(
    state: MutableTransitionState<Boolean>,
    modifier: Modifier = Modifier,
    density: Density,
    content: @Composable ColumnScope.() -> Unit,
    anchorBounds: IntRect,
    popUpBoundsInScreen: IntRect,
    hasSpaceToTop: Boolean,
    hasSpaceToLeft: Boolean,
    hasSpaceToRight: Boolean,
    triangleWidth: Int,
    triangleHeight: Int,
    clickedTextRectangle: Rect?
) {
    // This transition drives state, so when it settles at false, state.currentState becomes false,
    // and that is what lets CustomPopup drop the Popup.
    val transition = updateTransition(transitionState = state, label = "Popup")

    // CustomPopupContentScale is cast to the spec lambda type that animateFloat expects; scale
    // runs from 0 to 1 when the target turns true and back when it turns false.
    val scale by transition.animateFloat(
        transitionSpec = CustomPopupContentScale as @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>, label = "Popup Scale"
    ) { if (it) 1f else 0f }

    val alpha by transition.animateFloat(
        transitionSpec = CustomPopupContentAlpha as @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>, label = "Popup Alpha"
    ) { if (it) 1f else 0f }
    // Screen width in pixels for the shape; for example, 393 dp at density 2.75 gives 1080.75,
    // which rounds to 1081 px.
    val screenWidthPx =
        with(density) { LocalConfiguration.current.screenWidthDp.dp.roundToPx() }

    // Reading scale and alpha inside the graphicsLayer block, rather than in composition, lets
    // each animation frame update only the layer.
    Surface(modifier = Modifier.graphicsLayer {
        graphicsLayerAnim(
            anchorBounds,
            popUpBoundsInScreen,
            hasSpaceToTop,
            hasSpaceToLeft,
            hasSpaceToRight,
            triangleWidth,
            triangleHeight,
            screenWidthPx,
            clickedTextRectangle,
            scale,
            alpha
        )
    }) {
        // IntrinsicSize.Max sizes the column to its widest child, and verticalScroll lets content
        // taller than the popup scroll within it.
        Column(
            modifier = modifier
                .width(IntrinsicSize.Max)
                .verticalScroll(rememberScrollState())
        ) {
            content()
        }
    }
}

/**
 * Applies the animation values and the tooltip outline to the layer. transformOrigin is assigned
 * its own current value, so scaling happens around whatever origin the layer already has. With
 * clip set to true, the layer's content is cut to the TriangleEdgeShape outline, and a
 * shadowElevation of 0 draws no shadow.
 */
private fun GraphicsLayerScope.graphicsLayerAnim(
    anchorBounds: IntRect,
    popUpBoundsInScreen: IntRect,
    hasSpaceToTop: Boolean,
    hasSpaceToLeft: Boolean,
    hasSpaceToRight: Boolean,
    triangleWidth: Int,
    triangleHeight: Int,
    screenWidthPx: Int,
    clickedTextRectangle: Rect?,
    scale: Float,
    alpha: Float
) {
    scaleX = scale
    scaleY = scale
    this.alpha = alpha
    transformOrigin = transformOrigin
    shadowElevation = 0f
    // All the geometry the outline depends on is passed unchanged from Tooltip's state, plus the
    // screen width worked out in CustomPopupContent.
    shape = TriangleEdgeShape(
        anchorBounds = anchorBounds,
        popUpBoundsInScreen = popUpBoundsInScreen,
        hasSpaceToTop = hasSpaceToTop,
        hasSpaceToLeft = hasSpaceToLeft,
        hasSpaceToRight = hasSpaceToRight,
        triangleWidth = triangleWidth,
        triangleHeight = triangleHeight,
        screenWidth = screenWidthPx,
        clickedTextRectangle = clickedTextRectangle
    )
    clip = true
}

/**
 * Wraps Popup so that it can animate in and out. The transition state is remembered, so its
 * current value survives recompositions, while expanded resets only the target each time.
 */
@Composable
fun CustomPopup(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    properties: PopupProperties = PopupProperties(usePlatformDefaultWidth = true),
    popupPositionProvider: PopupPositionProvider,
    density: Density,
    anchorBounds: IntRect,
    popUpBoundsInScreen: IntRect,
    hasSpaceToTop: Boolean,
    hasSpaceToLeft: Boolean,
    hasSpaceToRight: Boolean,
    triangleWidth: Int,
    triangleHeight: Int,
    clickedTextRectangle: Rect?,
    content: @Composable ColumnScope.() -> Unit,
) {

    // Tracks the show/hide animation of the popup
    val state = remember { MutableTransitionState(false) }
    state.targetState = expanded

    // Only display the popup if it's visible or in the process of running an animation.
    if (state.currentState || state.targetState) {
        // Popup handles placement through the given provider and reports dismissal; the content
        // receives the same state object whose target is set above.
        Popup(
            popupPositionProvider = popupPositionProvider,
            onDismissRequest = onDismissRequest,
            properties = properties,
            content = {
                CustomPopupContent(
                    state,
                    modifier,
                    density,
                    content,
                    anchorBounds,
                    popUpBoundsInScreen,
                    hasSpaceToTop,
                    hasSpaceToLeft,
                    hasSpaceToRight,
                    triangleWidth,
                    triangleHeight,
                    clickedTextRectangle
                )
            })
    }
}
/**
 * This overload keeps visibility in its own remembered state. A click on the anchor toggles it and
 * a dismiss sets it to false, with no tracking by the caller; rect stays null.
 */
@Composable
fun Tooltip(
    text: String, anchorView: @Composable () -> Unit
) {
    var visible by remember {
        mutableStateOf(false)
    }
    Tooltip(text, visible, onVisibilityChange = { visible = it }, anchorView = anchorView)
}

/**
 * In this overload the caller owns visible and must apply the values passed to onVisibilityChange,
 * or clicks and dismissals change nothing. If rect is given, it goes to both the position provider
 * and the shape as clickedTextRectangle.
 */
@Composable
fun Tooltip(
    text: String,
    visible: Boolean = false,
    rect: Rect? = null,
    onVisibilityChange: (Boolean) -> Unit,
    anchorView: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier, contentAlignment = Alignment.TopStart
    ) {
        val density = LocalDensity.current
        // The triangle size is converted to pixels; at density 2.0, 12 dp by 8 dp becomes 24 by 16
        // px.
        val triangleWidth = with(density) { 12.dp.roundToPx() }
        val triangleHeight = with(density) { 8.dp.roundToPx() }

        // The placement results start as an empty rect and false flags until the provider's
        // callback fills them. Each write is a state change, so the tooltip recomposes and the
        // shape and text padding pick up the new values.
        var anchorBounds by remember { mutableStateOf(IntRect(0, 0, 0, 0)) }
        var popUpBoundsInScreen by remember { mutableStateOf(IntRect(0, 0, 0, 0)) }
        var hasSpaceToTop by remember { mutableStateOf(false) }
        var hasSpaceToLeft by remember { mutableStateOf(false) }
        var hasSpaceToRight by remember { mutableStateOf(false) }

        val provider = TooltipPositionProvider(
            triangleWidth = triangleWidth,
            triangleHeight = triangleHeight,
            density = density,
            clickedTextRectangle = rect,
            callback =  { anchorBnd, screenBnd, hasSpaceToTopParam, hasSpaceToLeftParam, hasSpaceToRightParam->
                anchorBounds = anchorBnd
                popUpBoundsInScreen = screenBnd
                hasSpaceToTop = hasSpaceToTopParam
                hasSpaceToLeft = hasSpaceToLeftParam
                hasSpaceToRight = hasSpaceToRightParam
            }
        )
        // Dismissal only reports false to the caller, and the popup starts hiding once visible
        // comes back as false.
        CustomPopup(
            expanded = visible,
            onDismissRequest = { scope.launch {  onVisibilityChange(false)  } },
            popupPositionProvider = provider,
            density = density,
            anchorBounds = anchorBounds,
            popUpBoundsInScreen = popUpBoundsInScreen,
            hasSpaceToTop = hasSpaceToTop,
            hasSpaceToLeft = hasSpaceToLeft,
            hasSpaceToRight = hasSpaceToRight,
            triangleWidth = triangleWidth,
            triangleHeight = triangleHeight,
            clickedTextRectangle = rect,
            content = {
                Column(
                    modifier = Modifier.background(gray80)
                ) {
                    // The padding flips with hasSpaceToTop: 12 dp top and 24 dp bottom when it is
                    // true, 24 dp top and 12 dp bottom when it is false. The extra 12 dp therefore
                    // sits on the side picked by the same flag that TriangleEdgeShape receives.
                    Text(
                        text = text,
                        modifier = Modifier.padding(
                            start = 12.dp,
                            top = if (hasSpaceToTop) 12.dp else 24.dp,
                            end = 12.dp,
                            bottom = if (hasSpaceToTop) 24.dp else 12.dp
                        ),
                        style = MaterialTheme.typography.bodySmall.copy(color = Color.White)
                    )
                }
            }
        )

        // Clicking the anchor asks the caller for the opposite of the current visible value, so a
        // second click hides the tooltip again.
        Column(modifier = Modifier.clickable {
                scope.launch {
                    onVisibilityChange(!visible)
                }
            }
        ) {
            anchorView()
        }
    }
}

/**
 * Places tooltips with long and short text along the top and bottom edges and in the corners, in
 * both landscape and portrait. This gives the position provider anchors that have little room on
 * one side or another.
 */
@Composable
@Preview(device = "spec:parent=pixel_5,orientation=landscape")
@Preview(device = "spec:parent=pixel_5,orientation=portrait")
fun TooltipPreview() {
        // SpaceBetween pushes the two rows to the top and bottom of the screen, and within each
        // row it spreads the anchors from the left edge to the right edge.
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.SpaceBetween) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Tooltip(
                    "This is a tooltip message as large as I could write it",
                    anchorView = {
                        InfoButton()
                    },
                )

                Tooltip(
                    "This is a tooltip message",
                    anchorView = {
                        InfoButton()
                    },
                )

                Tooltip(
                    "This is a tooltip message",
                    anchorView = {
                        InfoButton()
                    },
                )

            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Tooltip(
                    "This is a tooltip message",
                    anchorView = {
                        InfoButton()
                    },
                )

                Tooltip(
                    "This is a tooltip message",
                    anchorView = {
                        InfoButton()
                    },
                )

                Tooltip(
                    "This is a tooltip message",
                    anchorView = {
                        InfoButton()
                    },
                )

                Tooltip(
                    "This is a tooltip message",
                    anchorView = {
                        InfoButton()
                    },
                )

                Tooltip(
                    "This is a tooltip message",
                    anchorView = {
                        InfoButton()
                    },
                )
            }
        }
    }

// The anchor the previews show: an info icon.
@Composable
private fun InfoButton() = Icon(Icons.Outlined.Info, contentDescription = "info")
