/*
 * Shows a four-page swipeable onboarding flow where each page layers a background image, a
 * foreground animation, a title and a subtitle, with every size derived from the measured screen.
 * NewOnboardingScreen measures its container to get a width cap and a height scale, and passes
 * both to OnboardingPage for each page. It also logs a screen view whenever the current page
 * changes. The page dots are placed from two measured offsets held in shared state: the subtitle
 * bottom reported back by the pages, and the top of the button. The dots sit midway between these
 * two points.
 */
package com.mitevel.mitevel.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.gif.repeatCount
import coil3.request.ImageRequest
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray80
import com.mitevel.mitevel.ui.theme.subHeading

@Composable
fun NewOnboardingScreen(
    onGetStarted: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The list is rebuilt on every recomposition because stringResource must be read inside
    // composition. Each loop flag decides whether that page's foreground animation repeats or
    // plays once.
    val onboardingItems = listOf(
        OnboardingItem(
            foregroundImage = R.drawable.otto_wave,
            backgroundImage = R.drawable.onboarding_background_1,
            loop = true,
            title = stringResource(R.string.onboarding_1_title),
            subtitle = stringResource(R.string.onboarding_1_subtitle)
        ),
        OnboardingItem(
            foregroundImage = R.drawable.otto_write_a_plus,
            backgroundImage = R.drawable.onboarding_background_2,
            loop = false,
            title = stringResource(R.string.onboarding_2_title),
            subtitle = stringResource(R.string.onboarding_2_subtitle)
        ),
        OnboardingItem(
            foregroundImage = R.drawable.otto_write_desk,
            backgroundImage = R.drawable.onboarding_background_3,
            loop = true,
            title = stringResource(R.string.onboarding_3_title),
            subtitle = stringResource(R.string.onboarding_3_subtitle)
        ),
        OnboardingItem(
            foregroundImage = R.drawable.otto_spin_backpack,
            backgroundImage = R.drawable.onboarding_background_4,
            loop = false,
            title = stringResource(R.string.onboarding_4_title),
            subtitle = stringResource(R.string.onboarding_4_subtitle)
        )
    )

    val density = LocalDensity.current
    // Starts at 287dp and is replaced by the measured width after the first layout pass.
    var maxWidth by remember { mutableStateOf(287.dp) }
    // Stays at 1 until the container height is known, so the first frame uses the base sizes.
    var scalar by remember { mutableFloatStateOf(1f) }
    // Both offsets stay zero until positioned, so on the first frame the dots sit at 0 + (0 - 0 -
    // 10) / 2 = -5dp.
    var subtitleBottomYOffset by remember { mutableStateOf(0.dp) }
    var buttonTopYOffset by remember { mutableStateOf(0.dp) }

    // The page count is read lazily from the item list, which gives four pages.
    val pagerState = rememberPagerState { onboardingItems.size }

    // Keyed on pagerState, so one collector lives as long as that state. snapshotFlow emits the
    // starting page and then each later change, and every index is logged as a Long.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect {
                MyApplication.getAnalyticsTracker().trackScreenView("NewOnboarding", it.toLong())
            }
    }

    Scaffold(modifier = modifier) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(bottom = 24.dp)
                .onGloballyPositioned { coordinates ->
                    maxWidth = with(density) {
                        // The width cap is the container width minus 24dp on each side; for
                        // example, a 360dp-wide container gives 312dp.
                        coordinates.size.width.toDp()
                    } - 24.dp * 2

                    // The scale compares the container height with a 544dp base; for example,
                    // 680dp gives 1.25, so each 249dp image becomes 311.25dp tall.
                    scalar = with(density) {
                        coordinates.size.height.toDp()
                    } / 544.dp
                }
        ) {
            // Every composed page reports through the same callback, so subtitleBottomYOffset
            // holds the value from whichever page was positioned last.
            HorizontalPager(
                state = pagerState, modifier = Modifier.align(Alignment.TopCenter)
            ) { page ->
                OnboardingPage(
                    onboardingItems[page],
                    maxWidth,
                    scalar,
                    onPositioned = { subtitleBottomYOffset = it })
            }
            // The dots are offset to the middle of the gap between the subtitle bottom and the
            // button top, minus their own 10dp height. For example, 500dp and 600dp give 500 +
            // (600 - 500 - 10) / 2 = 545dp, so the dots span 545 to 555dp.
            Row(
                Modifier
                    .wrapContentHeight()
                    .align(Alignment.TopCenter)
                    .offset(
                        x = 0.dp,
                        y = subtitleBottomYOffset + (buttonTopYOffset - subtitleBottomYOffset - 10.dp) / 2
                    ),
                horizontalArrangement = Arrangement.spacedBy(
                    10.dp, Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.Top
            ) {
                // One dot is drawn per page; the current page's dot uses the primary colour and
                // the others use gray30.
                repeat(pagerState.pageCount) { iteration ->
                    val color = if (pagerState.currentPage == iteration) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        gray30
                    }
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(color)
                            .size(10.dp)
                    )
                }
            }
            // The button shares the width cap so it lines up with the page content. Its top y,
            // measured within the Box, feeds the dot placement above.
            Button(
                onClick = onGetStarted,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .width(maxWidth)
                    .height(48.dp)
                    .onGloballyPositioned { coordinates ->
                        buttonTopYOffset = with(density) {
                            coordinates.positionInParent().y.toDp()
                        }
                    },
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = Color.White
                )
            ) {
                Text(stringResource(R.string.get_started))
            }
        }
    }
}

/**
 * Lays out one page. Base dp sizes are multiplied by scalar so the layout scales with screen
 * height, and widths are capped by maxWidth. The y position of the empty space under the subtitle
 * is reported through onPositioned.
 */
@Composable
private fun OnboardingPage(
    item: OnboardingItem,
    maxWidth: Dp,
    scalar: Float,
    onPositioned: (Dp) -> Unit
) {
    val density = LocalDensity.current
    Box(
        modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter
    ) {
        // The context is needed to build the Coil image requests for both images.
        val context = LocalContext.current
        // The background is drawn first in the top-centred Box, so the column that follows paints
        // over it at the same scaled height.
        AsyncImage(
            model = ImageRequest.Builder(context).data(item.backgroundImage).build(),
            contentDescription = null,
            modifier = Modifier
                .widthIn(max = maxWidth)
                .height((249f * scalar).dp)
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A repeatCount of -1 loops the animation without end, while 0 plays it once.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(item.foregroundImage)
                    .repeatCount(if (item.loop) -1 else 0)
                    .build(),
                contentDescription = item.title,
                modifier = Modifier
                    .padding(top = (38f * scalar).dp)
                    .widthIn(max = maxWidth)
                    .height((249f * scalar).dp)
            )
            // The title sits 24dp (scaled) below the foreground image and wraps within the width
            // cap.
            Text(
                text = item.title,
                modifier = Modifier
                    .padding(top = (24f * scalar).dp)
                    .widthIn(max = maxWidth),
                color = gray80,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subHeading
            )
            // The subtitle follows 16dp (scaled) below the title, in a lighter weight.
            Text(
                text = item.subtitle,
                modifier = Modifier
                    .padding(top = (16f * scalar).dp)
                    .widthIn(max = maxWidth),
                color = gray80,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge
            )
            // Bottom spacer to fill remaining space
            Box(
                modifier = Modifier
                    .weight(1f)
                    .onGloballyPositioned { coordinates ->
                        onPositioned(with(density) {
                            // The spacer's top equals the subtitle's bottom within the column. It
                            // is converted to dp before being handed to the caller, which uses it
                            // to place the dots.
                            coordinates.positionInParent().y.toDp()
                        })
                    }
            )
        }
    }
}
