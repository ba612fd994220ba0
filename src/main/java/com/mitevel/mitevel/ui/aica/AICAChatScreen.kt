/*
 * Renders the AI chat conversation. It shows a lazily built message list fed by SearchViewModel
 * flows, a bottom input bar that exists only while streaming is complete, short-lived snackbars, a
 * usage-limit banner and an image attachment flow. An image comes in either through the camera
 * bottom sheet or through ImageCaptureActivity, and it lands in filePath and thumbNail. Sending a
 * follow-up wraps filePath into an image attachment, passes it to askFollowUp and then clears
 * both. A consent bottom sheet opens when showConsentToUserDialogState turns true, and its dismiss
 * counter also decides whether the input may send.
 */
package com.mitevel.mitevel.ui.aica

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.API.Models.AICA.AICAAttachment
import com.mitevel.mitevel.API.Models.AICA.AICAAttachmentType
import com.mitevel.mitevel.Activities.ocr.ImageCaptureActivity
import com.mitevel.mitevel.Models.CourseSearchResult
import com.mitevel.mitevel.Models.DocumentSearchResult
import com.mitevel.mitevel.Models.QuestionSearchResult
import com.mitevel.mitevel.Models.SearchResult
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.Utils.openFile
import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.Components.AICAUserInput
import com.mitevel.mitevel.ui.Components.BottomSheet
import com.mitevel.mitevel.ui.Components.ChSnackbar
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.Components.SecondaryWhiteButton
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import com.mitevel.mitevel.ui.Components.camera.CameraFlowBottomSheet
import com.mitevel.mitevel.ui.aica.navigation.PopulateAICASearchResult
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.state.keyboardAsState
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.primaryText
import com.mitevel.mitevel.ui.theme.typography
import com.mitevel.mitevel.ui.theme.yellow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Bottom padding in dp left below the last message. The input column is drawn over the list at the
 * bottom of the same Box, so without this padding the last item would sit under the input bar.
 */
const val LAZY_LIST_BOTTOM_CONTENT_PADDING = 96
/**
 * Vertical gap in dp between consecutive message items.
 */
const val LAZY_LIST_ITEM_SPACING = 32

/**
 * Screen entry point. onBackButtonPressed goes to the top bar. The login, premier and dunning
 * callbacks are passed both to every message item and to the limit banner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AICAChatScreen(
    navigateToViewMoreAction: () -> Unit,
    onBackButtonPressed: () -> Unit = {},
    loginCallback: () -> Unit = {},
    premierCallback: () -> Unit = {},
    dunningStateCallback: (String) -> Unit = {}
) {
    // Holds the messages, streaming and scroll flags, user info and the send actions; the same
    // instance is handed to every list item.
    val searchViewModel: SearchViewModel =
        hiltViewModel()
    val abtestViewModel: ABTestViewModel = hiltViewModel()
    val profileViewModel: ProfileViewModel =
        hiltViewModel()

    val aicaMessageList by searchViewModel.messages.collectAsState()
    // The initial value is false, so the input bar stays hidden until this flow emits true.
    val streamingComplete by searchViewModel.streamingComplete.collectAsState(false)
    val listState = rememberLazyListState()
    val moreExplanation = stringResource(id = R.string.more_explanation)

    val coroutineScope = rememberCoroutineScope()

    // When true, the next change in message count jumps the list to currentMessageIndex once,
    // after which the preference is reset.
    val scrollToIndexInProgress by searchViewModel.shouldScrollToIndexInProgress.collectAsState()
    val showFeedbackMessage by searchViewModel.showFeedbackMessage.collectAsState()
    val showCopyToClipboardMessage by searchViewModel.showCopyToClipboard.collectAsState()
    val userInfo by searchViewModel.userInfo.collectAsState()
    // Treated as false while userInfo is still null.
    val userEligibleToSeeChatConsentDialog = userInfo?.userEligibleToSeeChatConsentDialog() == true
    val shouldShowLimitBanner by searchViewModel.showLimitBanner.collectAsState()
    // Chooses between the in-screen camera bottom sheet and the separate ImageCaptureActivity.
    val homeV2Test = abtestViewModel.isHomeV2Test()

    // Counts dismiss requests on the consent sheet. canSend requires it to be 0, and the consent
    // sheet refuses to hide while it is 0.
    val questionSharingConsentDialogCount = remember { mutableIntStateOf(0) }

    // Set back to true whenever the keyboard is reopened or a message is sent; shared with the
    // consent content and the input component.
    val dismissedViewOpenState = remember { mutableStateOf(true) }

    // Turning this true triggers the LaunchedEffect that shows the consent sheet.
    val showConsentToUserDialogState = remember { mutableStateOf(false) }

    // Mirrors listState.canScrollForward, so the down-arrow button shows only while more content
    // lies below the viewport.
    val downArrowState = remember { mutableStateOf(false) }

    // Set when the camera icon is tapped while an image is already attached, which opens the
    // replace-image confirmation.
    val replaceImageState = remember { mutableStateOf(false) }

    // A 36 by 36 dp preview of the attached image. Null means no image, which also switches the
    // input placeholder back to the follow-up hint.
    val thumbNail: MutableState<Bitmap?> = remember {
        mutableStateOf(null)
    }

    // Path of the attached image, sent as an AICAAttachment with the next follow-up and cleared
    // afterwards.
    val filePath = remember {
        mutableStateOf<String?>(null)
    }

    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // State for CameraFlowBottomSheet; skipping the partially expanded stop makes it open straight
    // to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Remembered per scope and controller, so the same lambda survives recompositions. Callers in
    // plain callbacks can use it because it launches its own coroutine.
    val openKeyboard = remember(coroutineScope, keyboardController) {
        {
            coroutineScope.launch {
                dismissedViewOpenState.value = true
                keyboardController?.show()
            }
        }
    }

    // Handles the ImageCaptureActivity result. On RESULT_OK it reads the "attachment" extra as the
    // image path and builds a 36 dp thumbnail from it. The keyboard is reopened whether or not the
    // capture succeeded.
    val doubleResult = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data: Intent? = it.data
            val attachmentPath: String? = data?.extras?.getString("attachment")
            filePath.value = attachmentPath
            println("Got an attachment back ${filePath.value}")
            thumbNail.value = ImageUtils.generateThumbnail(
                filePath.value,
                36.dpToPx(),
                36.dpToPx()
            )
        }
        openKeyboard()
    }

    // HTML text handed to every message item; it stays empty until the LaunchedEffect below fills
    // it.
    val currentFileContent = remember {
        mutableStateOf<String>("")
    }

    // Runs once when the screen enters composition and reads the file content through openFile.
    LaunchedEffect(Unit) {
        currentFileContent.value = context.openFile("beskaskexp/Katex_math_view.html")
    }

    // Either opens the camera bottom sheet or starts the image capture screen
    val navigateToCameraFragment = {
        if (homeV2Test) {
            coroutineScope.launch {
                sheetState.show()
            }
        } else {
            // Starts ImageCaptureActivity through doubleResult so its result returns to the
            // handler above, with currentAskModeSelection set to "AI" in the extras.
            val intent = Intent(context, ImageCaptureActivity::class.java)
            val bundle = Bundle()
            bundle.putString("currentAskModeSelection", "AI")
            intent.putExtras(bundle)
            doubleResult.launch(intent)
            // Applies the ocr_in enter animation to the activity transition.
            val activity: AppCompatActivity? = context.findActivity()
            activity!!.overridePendingTransition(R.anim.ocr_in, 0)
        }
    }

    // Clears the attachment. A null thumbNail also returns the input placeholder to the follow-up
    // text.
    val resetImageValues = {
        filePath.value = null
        thumbNail.value = null
    }

    LaunchedEffect(Unit) {
        currentFileContent.value = context.openFile("beskaskexp/Katex_math_view.html")
    }

    // Keyed on the list size, so it runs only when the number of messages changes and not while
    // the text of one message grows.
    LaunchedEffect(aicaMessageList.size) {
        // Scroll to the message that is still being streamed
        if (scrollToIndexInProgress) {
            listState.scrollToItem(searchViewModel.currentMessageIndex)
            searchViewModel.resetScrollPreference()
        }
    }

    // snapshotFlow turns the Compose state into a flow; distinctUntilChanged writes downArrowState
    // only when the value actually flips.
    LaunchedEffect(listState) {
        snapshotFlow { listState.canScrollForward }
            .distinctUntilChanged()
            .collect { canScrollForward ->
                downArrowState.value = canScrollForward
            }
    }

    // safeDrawing insets keep the content out of system bars and cutouts; the Box receives them as
    // contentPadding.
    Scaffold(
        topBar = {
            WhiteCenterAlignedTopBarWithBackIcon(
                title = "",
                onBackButtonPressed = onBackButtonPressed
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { contentPadding ->

        Box(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Extra room so the last message also clears the limit banner. For example, with the
            // banner shown the bottom padding is 96 + 73 = 169 dp, and without it 96 dp.
            val limitBannerPadding = if (shouldShowLimitBanner) {
                73.dp
            } else 0.dp
            val bottomContentPadding =
                LAZY_LIST_BOTTOM_CONTENT_PADDING.dp + limitBannerPadding

            // The item content reads the list and the user through State, at the time it composes.
            val aicaMessageListState = rememberUpdatedState(aicaMessageList)
            val userInfoState = rememberUpdatedState(userInfo)
            // Because the input column is layered over this list, the bottom contentPadding is
            // what keeps the last message visible above it.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(
                    start = 24.dp,
                    top = 24.dp,
                    end = 24.dp,
                    bottom = bottomContentPadding
                ),
                verticalArrangement = Arrangement.spacedBy(LAZY_LIST_ITEM_SPACING.dp)
            ) {
                // Keys each item on its message id, so item state follows its message when the
                // list shifts. AicaMessageListItemContent builds the per-index item lambda from
                // both the current list snapshot and the updated-state holders.
                items(aicaMessageList.size, key = { aicaMessageList[it].id() }, itemContent = AicaMessageListItemContent(
                        items = aicaMessageList,
                        aicaMessageList = aicaMessageListState,
                        searchViewModel = searchViewModel,
                        htmlFileAsString = currentFileContent,
                        userInfo = userInfoState,
                        context = context,
                        coroutineScope = coroutineScope,
                        listState = listState,
                        moreExplanationTitle = moreExplanation,
                        navigateToViewMoreAction = navigateToViewMoreAction,
                        loginCallback = loginCallback,
                        premierCallback = premierCallback,
                        dunningStateCallback = dunningStateCallback
                    ) as @Composable LazyItemScope.(Int) -> Unit)
            }

            // Aligned to the bottom of the Box and composed after the list, so it draws on top of
            // the messages.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AnimatedVisibility(
                    visible = downArrowState.value,
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(bottom = 16.dp),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    DownArrow(onClick = {
                        coroutineScope.launch {
                            // Scrolls to the last index; maxOf keeps the target at 0 when the list
                            // is empty.
                            listState.animateScrollToItem(maxOf(aicaMessageList.size - 1, 0))
                        }
                    })
                }

                // The text field state and the consent sheet are remembered only inside this
                // branch. Whenever streamingComplete turns false they leave composition, and any
                // typed text is lost.
                if (streamingComplete) {
                    val keyboard by keyboardAsState()
                    val textState: MutableState<TextFieldValue> = remember {
                        mutableStateOf(
                            TextFieldValue(
                                ""
                            )
                        )
                    }

                    // Each dismiss request raises questionSharingConsentDialogCount through
                    // onDismissRequest below. From that point on, the veto in confirmValueChange
                    // no longer applies.
                    val consentSheetState = rememberModalBottomSheetState(
                        skipPartiallyExpanded = true,
                        confirmValueChange = {
                            // The sheet can't be hidden before it has been dismissed once
                            if (it == SheetValue.Hidden && questionSharingConsentDialogCount.intValue == 0) {
                                false
                            } else {
                                true
                            }
                        }
                    )

                    // Each dismiss request increments the counter. After that the sheet may hide,
                    // and canSend stays false for the rest of this composition.
                    BottomSheet(onDismissRequest = {
                        questionSharingConsentDialogCount.intValue += 1
                    }, state = consentSheetState) {
                        // ConsentDialogContent returns a composable lambda, which is invoked right
                        // away with ().
                        ConsentDialogContent(
                            profileViewModel = profileViewModel,
                            modalBottomSheetState = consentSheetState,
                            coroutineScope = coroutineScope,
                            questionSharingConsentDialogCount = questionSharingConsentDialogCount,
                            showDismissedView = dismissedViewOpenState,
                            showConsentDialog = showConsentToUserDialogState
                        )()
                    }

                    // Re-runs whenever the flag changes, but only the true case acts by showing
                    // the sheet.
                    LaunchedEffect(showConsentToUserDialogState.value) {
                        if (showConsentToUserDialogState.value) {
                            coroutineScope.launch {
                                consentSheetState.show()
                            }
                        }
                    }

                    // Disabled while the limit banner is shown. The placeholder switches to the
                    // vision hint once an image thumbnail exists.
                    AICAUserInput(
                        textFieldState = textState,
                        modifier = Modifier,
                        keyboard = keyboard,
                        showCamera = true,
                        placeHolder = stringResource(id = if (thumbNail.value == null) R.string.ask_follow_up else R.string.ask_vision_hint),
                        enabled = !shouldShowLimitBanner,
                        thumbNail = thumbNail.value,
                        canSend = userEligibleToSeeChatConsentDialog && questionSharingConsentDialogCount.intValue == 0,
                        showConsentDialog = showConsentToUserDialogState,
                        showDismissedView = dismissedViewOpenState,
                        onRemoveImage = {
                            resetImageValues()
                        },
                        sendIconTapped = { question ->
                            val attachment = filePath.value?.let {
                                // Built only when filePath is set; with no image, askFollowUp
                                // receives a null attachment.
                                AICAAttachment(
                                    AICAAttachmentType.IMAGE,
                                    it
                                )
                            }
                            searchViewModel.askFollowUp(
                                question,
                                attachment
                            )

                            dismissedViewOpenState.value = true
                            resetImageValues()
                        },
                        cameraIconAction = {
                            if (thumbNail.value == null) {
                                // No image is attached yet, so the camera flow starts.
                                navigateToCameraFragment()
                            } else {
                                // An image is already attached, so the user is asked before it is
                                // replaced.
                                replaceImageState.value = true
                            }
                        }
                    )
                }
            }

            // Stays shown until ChSnackbar calls onHidden after its duration, which resets the
            // flag in the ViewModel. The 94 dp bottom padding lifts it above the input bar.
            if (showFeedbackMessage) {
                ChSnackbar(
                    modifier = Modifier.padding(bottom = 94.dp),
                    painter = painterResource(id = R.drawable.ic_chi_check_circle),
                    text = stringResource(id = R.string.thank_you_feedback),
                    duration = 2000,
                    onHidden = {
                        searchViewModel.setShowFeedbackMessage(false)
                    }
                )
            }

            // Same pattern as the feedback snackbar, driven by the copy-to-clipboard flag.
            if (showCopyToClipboardMessage) {
                ChSnackbar(
                    modifier = Modifier.padding(bottom = 94.dp),
                    painter = painterResource(id = R.drawable.ic_chi_check_circle),
                    text = stringResource(id = R.string.answer_copied),
                    duration = 2000,
                    onHidden = {
                        searchViewModel.setCopyToClipboardMessage(false)
                    }
                )
            }

            if (shouldShowLimitBanner) {
                val modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 94.dp)

                // Picks the upgrade action. Logged-out users, including a null userInfo, go to
                // loginCallback. Logged-in users whose subscription is in dunning go to
                // dunningStateCallback with the source "limitBanner". All other logged-in users go
                // to premierCallback.
                val onUpgradeClicked: () -> Unit = if (userInfo?.isLoggedIn == true) {
                    if (userInfo?.isSubscriptionInDunning == true) {
                        { dunningStateCallback("limitBanner") }
                    } else {
                        premierCallback
                    }
                } else {
                    loginCallback
                }
                LimitBanner(modifier, onUpgradeClicked)
            }

            // Confirming the dialog clears the current image and then restarts the camera flow.
            if (replaceImageState.value) {
                ConfirmReplaceImageDialog(replaceImageState, {
                    resetImageValues()
                    navigateToCameraFragment()
                })
            }

            // Always composed. It becomes visible only when sheetState is shown, which happens in
            // the homeV2Test branch of navigateToCameraFragment.
            CameraFlowBottomSheet(
                state = sheetState,
                onDismiss = {
                    openKeyboard()
                },
                onImageCropped = { path ->
                    filePath.value = path
                    thumbNail.value = ImageUtils.generateThumbnail(
                        filePath.value,
                        36.dpToPx(),
                        36.dpToPx()
                    )

                    coroutineScope.launch {
                        // hide suspends until the hide animation ends, so the keyboard reopens
                        // only after the sheet is gone.
                        sheetState.hide()
                        openKeyboard()
                    }
                }
            )
        }
    }
}

/**
 * A 40 dp circular white card with a one dp gray30 border and a down chevron; the whole card
 * receives the click.
 */
@Composable
fun DownArrow(onClick: () -> Unit = {}, modifier: Modifier = Modifier) {
    Card(
        modifier = Modifier
            .width(40.dp)
            .height(40.dp)
            .clickable { onClick() },
        shape = CircleShape,
        colors = CardColors(Color.White, Color.White, Color.White, Color.White),
        border = BorderStroke(1.dp, gray30),
    ) {
        Icon(
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = "",
            Modifier.padding(8.dp),
            tint = Color.Black
        )
    }
}

/**
 * Draws nothing when the list is empty. Otherwise it shows a title, then each result after a 16 dp
 * spacer through PopulateAICASearchResult, and finally a full-width view-more button that calls
 * navigateToViewMoreAction.
 */
@Composable
fun RelatedResults(
    list: List<SearchResult> = arrayListOf(),
    navigateToViewMoreAction: () -> Unit
) {
    if (list.isEmpty()) return
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.related_results),
            color = Color.Black,
            style = typography.titleMedium.copy(fontWeight = FontWeight.Medium)
        )
        list.forEach { result: SearchResult ->
            Spacer(modifier = Modifier.height(16.dp))

            PopulateAICASearchResult(
                result = result,
                onDocumentCardClicked = { documentSearchResult: DocumentSearchResult ->
                    println("Document clicked")
                },
                onCourseCardClicked = { courseSearchResult: CourseSearchResult ->
                    println("Course clicked")
                },
                onQuestionCardClicked = { questionSearchResult: QuestionSearchResult ->
                    println("Question clicked")
                }
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        SecondaryWhiteButton(
            onClick = {
                navigateToViewMoreAction()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = MaterialTheme.shapes.large,
            text = stringResource(id = R.string.view_more)
        )
    }
}

/**
 * The banner text takes two thirds of the row width and the upgrade button one third, through
 * weights 2 and 1.
 */
@Composable
fun LimitBanner(modifier: Modifier = Modifier, onUpgradeClicked: () -> Unit) {
    Row(
        modifier = modifier
            .background(yellow, shape = MaterialTheme.shapes.small)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(2f),
            text = stringResource(id = R.string.limit_banner_content_text),
            style = MaterialTheme.typography.bodySmall.copy(color = primaryText)
        )
        PrimaryBlueButton(
            modifier = Modifier
                .wrapContentWidth()
                .weight(1f),
            text = stringResource(id = R.string.limit_banner_button_text),
            onClick = onUpgradeClicked,
            style = MaterialTheme.typography.bodySmall,
            height = 36
        )
    }
}

//region Previews
@Preview
@Composable
fun LimitBannerPreview() {
    // Renders the banner under the app theme with a no-op upgrade action.
    MiteVelAppTheme {
        LimitBanner(onUpgradeClicked = {})
    }
}

//endregion

@Composable
fun LoadingScreenForSearchOrAICAExp(onBackButtonPressed: () -> Unit = {}) {
    // Placeholder screen with a back button in the top bar and a black spinner.
    Scaffold(
        topBar = {
            WhiteCenterAlignedTopBarWithBackIcon(
                title = "",
                onBackButtonPressed = onBackButtonPressed
            )
        }
    ) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The spinner is centered horizontally, and its height fills 90% of the column.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxHeight(0.9f),
                strokeWidth = 2.dp,
                color = Color.Black
            )
        }
    }
}
