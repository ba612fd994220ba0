/*
 * Collects the subject, school and course for a question the user has already typed, shows that
 * question with an optional thumbnail, and submits it through TutorQuestionViewModel. The submit
 * button builds a TutorQuestionRequestData and stores it on the view model as
 * latestAskedTutorQuestionData before it starts submission. A collector started once per screen
 * receives the loading and error states, the dialog flags and every activity launcher. The login,
 * subscription, card and SMS steps each pair a dialog flag with a launcher whose callback either
 * resumes the flow from the stored request or shows the dialog again. Declining the subscription,
 * card, SMS or quiz step ends in moveToLibrary.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mitevel.mitevel.API.PEAQApiManager
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.Activities.QA.AddCreditCardActivity
import com.mitevel.mitevel.Activities.QA.QuestionsLibraryActivity
import com.mitevel.mitevel.Activities.sms.SMSVerificationRedesignActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.QA.TutorQuestionRequestData
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.Models.Search.Subject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel
import com.mitevel.mitevel.ViewModels.QA.TutorQuestionViewModel
import com.mitevel.mitevel.ui.Components.ErrorMessage
import com.mitevel.mitevel.ui.Components.NewLoadingDialog
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.Components.QuestionSubmissionLegalDisclaimer
import com.mitevel.mitevel.ui.Components.SelectionTextView
import com.mitevel.mitevel.ui.Components.ThumbnailImage
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import com.mitevel.mitevel.ui.search.CourseSuggestionsBottomSheet
import com.mitevel.mitevel.ui.search.SchoolSuggestionsBottomSheet
import com.mitevel.mitevel.ui.search.SubjectBottomSheet
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.primaryBlue10
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TagQuestionScreen(
    question: String,
    attachmentPath: String?,
    onBackPressed: () -> Unit,
    showSuccessScreen: (String?) -> Unit,
    moveToLibrary: () -> Unit,
    onEditText: () -> Unit = {},
) {
    // hiltViewModel resolves against the nearest ViewModelStoreOwner, so the dialogs below that
    // ask for TutorQuestionViewModel under the same owner get this same instance and can see the
    // request stored by the submit button.
    val tutorQuestionViewModel: TutorQuestionViewModel = hiltViewModel()
    // Holds the subject, school and course selections and their suggestion lists; the three
    // selector composables and the submit button all read from this one instance.
    val autocompleteViewModel: AutocompleteViewModel = hiltViewModel()
    val context = LocalContext.current

    //region View States
    val isInformationValid by autocompleteViewModel.isInformationValid.collectAsState()
    // Each dialog flag is a MutableState handed whole to its dialog, so the dialog can clear it
    // itself; the matching launcher callback sets it back to true when the launched activity
    // returns without success.
    var showSubscriptionDialog = remember { mutableStateOf(false) }
    var showSmsDialog = remember { mutableStateOf(false) }
    var showCcDialog = remember { mutableStateOf(false) }
    var showLoginDialog = remember { mutableStateOf(false) }
    // Raised by the card and SMS launchers on success and also passed to the submit-state
    // collector; the LaunchedEffect further down forwards it to showSuccessScreen and clears it.
    val showSubmitSuccessScreen = remember { mutableStateOf(false) }
    // The quiz prompt is drawn only while a stored request with a non-null tag exists, because
    // that tag becomes the quiz's question id.
    val showPrivacyPolicyQuizDialog = remember { mutableStateOf(false) }
    // Raised when the quiz prompt is cancelled; its dialog only offers to continue to the library.
    val showCompleteLaterDialog = remember { mutableStateOf(false) }
    //endregion

    //region Activity Launchers
    val onboardingLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // User has completed onboarding: retry question submission
            if (tutorQuestionViewModel.latestAskedTutorQuestionData != null) {
                // A successful login or sign-up resubmits the exact request built by the submit
                // button, so the selections made before onboarding are kept.
                tutorQuestionViewModel.initiateQuestionSubmit(
                    tutorQuestionViewModel.latestAskedTutorQuestionData!!
                )
            } else {
                // With no stored request there is nothing to retry, so the view model is told that
                // an unknown error occurred.
                tutorQuestionViewModel.unknownErrorEncountered()
            }
        } else {
            // Leaving onboarding without RESULT_OK brings the login prompt back instead of
            // dropping the question.
            showLoginDialog.value = true
        }
    }

    // Payment resumes only when the activity returned RESULT_OK and the current user now reports
    // premier; if either check fails, the upgrade prompt is shown again.
    val subscriptionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->

        if (result.resultCode == Activity.RESULT_OK && CurrentUser.get()
                .getUserInformation().premier
        ) {
            if (tutorQuestionViewModel.latestAskedTutorQuestionData != null) {
                // The tag is the id that processQuestionPayment receives, so a stored request
                // without a tag takes the same error path as a missing request.
                if (tutorQuestionViewModel.latestAskedTutorQuestionData!!.tag != null) {
                    tutorQuestionViewModel.processQuestionPayment(
                        tutorQuestionViewModel.latestAskedTutorQuestionData!!.tag!!
                    )
                } else {
                    tutorQuestionViewModel.unknownErrorEncountered()
                }
            } else {
                tutorQuestionViewModel.unknownErrorEncountered()
            }
        } else {
            // Covers both a cancelled upgrade and an OK result whose user is still not premier.
            showSubscriptionDialog.value = true
        }
    }

    // Card and SMS results need no resubmission here: RESULT_OK only raises the success flag, and
    // any other result shows the same dialog again.
    val creditCardLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            showSubmitSuccessScreen.value = true
        } else {
            showCcDialog.value = true
        }
    }

    val smsVerificationLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            showSubmitSuccessScreen.value = true
        } else {
            showSmsDialog.value = true
        }
    }

    // The quiz result code is ignored: whatever comes back, the workflow state is refreshed and
    // the user is sent to the library.
    val policyQuizLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        tutorQuestionViewModel.refreshQuestionWorkFlowState()
        // The two-argument call resolves to the top-level moveToLibrary function, with this
        // screen's moveToLibrary callback passed as its second argument.
        moveToLibrary(context, moveToLibrary)
    }

    //endregion

    //region Dialogs
    if (showLoginDialog.value) {
        // The login dialog takes no library callback: declining only hides it and leaves the user
        // on this screen.
        CompleteLoginActionDialog(
            showDialog = showLoginDialog,
            launcher = onboardingLauncher
        )
    }

    // The subscription, card and SMS dialogs each receive the library callback, so declining any
    // of them hands off to the library.
    if (showSubscriptionDialog.value) {
        CompleteSubscriptionActionDialog(
            state = showSubscriptionDialog,
            launcher = subscriptionLauncher,
            onMoveToLibrary = moveToLibrary
        )
    }

    if (showCcDialog.value) {
        CompleteCCActionDialog(
            state = showCcDialog,
            launcher = creditCardLauncher,
            onMoveToLibrary = moveToLibrary
        )
    }

    if (showSmsDialog.value) {
        CompleteSMSActionDialog(
            state = showSmsDialog,
            launcher = smsVerificationLauncher,
            onMoveToLibrary = moveToLibrary
        )
    }

    // The flag alone is not enough; the tag is force-unwrapped as the quiz's question id, so it
    // must be present too.
    if (showPrivacyPolicyQuizDialog.value && tutorQuestionViewModel.latestAskedTutorQuestionData?.tag != null) {
        PolicyQuizPopUp(
            showPrivacyPolicyQuizDialog,
            showCompleteLaterDialog,
            policyQuizLauncher,
            context,
            tutorQuestionViewModel.latestAskedTutorQuestionData!!.tag!!,
        )
    }

    // Gated only on its own flag, which PolicyQuizPopUp raises when the quiz is cancelled.
    if (showCompleteLaterDialog.value) {
        CompleteQuizLaterPopUp(showCompleteLaterDialog, onMoveToLibrary = moveToLibrary)
    }
    //endregion

    // Calculate the formatted message once only
    val questionWaitTime = tutorQuestionViewModel.questionWaitTime.collectAsState().value
    // Formatting waits until the wait-time flow holds something other than -1 and then caches the
    // text on the view model. For example, a value of 45 is formatted by TimeUtils and stored, and
    // later recompositions find the cache filled and skip this block. A null result leaves the
    // cache empty, so the next recomposition tries again.
    if (questionWaitTime != -1L && tutorQuestionViewModel.formattedQuestionWaitTime == null) {
        val waitTimeMessage: String? =
            TimeUtils.formatMinutesToReadableText(questionWaitTime, context)
        tutorQuestionViewModel.formattedQuestionWaitTime = waitTimeMessage
    }
    // LaunchedEffect keyed on Unit runs once each time it enters composition. Clearing the flag
    // inside it removes the effect, so the next time the flag turns true the effect enters again
    // and calls showSuccessScreen with the cached wait-time text, which may still be null.
    if (showSubmitSuccessScreen.value) {
        LaunchedEffect(Unit) {
            showSuccessScreen(tutorQuestionViewModel.formattedQuestionWaitTime)
            showSubmitSuccessScreen.value = false
        }
    }

    // The top bar shows a close icon and no divider, and its back action is the caller's
    // onBackPressed.
    Scaffold(
        topBar = {
            WhiteCenterAlignedTopBarWithBackIcon(
                title = stringResource(R.string.tell_us_more),
                onBackButtonPressed = onBackPressed,
                showDivider = false,
                backIcon = painterResource(id = R.drawable.ic_close)
            )
        }
    ) { paddingValues ->
        var subjectText = remember { mutableStateOf("Biology") }
        var schoolText = remember { mutableStateOf("San Jose State University") }
        var courseText = remember { mutableStateOf("ECON 101") }
        var alpha = remember { mutableStateOf(1f) }
        // Recomputed on every recomposition: 0.5 when schoolText is empty, otherwise 1.
        alpha.value = if (schoolText.value.isEmpty()) {
            0.5f
        } else {
            1f
        }

        //region Loading/Error states
        var measuredHeight = remember { mutableStateOf(0) }
        // These strings are resolved here, during composition, because stringResource is
        // composable and cannot be called from the suspend collector below; the collector receives
        // the plain text instead.
        val submittingMessage = stringResource(id = R.string.submitting_question)
        val galleyError = stringResource(id = R.string.galley_error)
        val submitFailure = stringResource(id = R.string.submit_question_failure)
        val paymentFailure = stringResource(id = R.string.qa_payment_failure)
        // Starts with the submitting text; the collector receives this state together with the
        // message strings, so it can change what the loading dialog shows.
        var loadingMessage = remember { mutableStateOf(submittingMessage) }
        var showLoading = remember { mutableStateOf(false) }
        // The loading dialog is drawn whenever showLoading is true; that flag is also passed to
        // the collector.
        if (showLoading.value) {
            NewLoadingDialog(text = loadingMessage.value)
        }
        // errorMessage starts as the generic submit-failure text, and the gallery and payment
        // failure texts are passed next to it so the collector can choose among them.
        var showError = remember { mutableStateOf(false) }
        var errorMessage = remember { mutableStateOf(submitFailure) }
        //endregion

        LaunchedEffect(Unit) {
            // collect never returns, so the submit states are handled for as long as the screen is shown.
            collectQuestionSubmitState(loadingMessage, submittingMessage, showLoading, showError,
                onboardingLauncher, context, tutorQuestionViewModel, subscriptionLauncher,
                showSubmitSuccessScreen, showPrivacyPolicyQuizDialog, errorMessage, galleyError,
                paymentFailure, submitFailure, creditCardLauncher, smsVerificationLauncher)
        }

        // Splits the screen into a weighted scrolling form and a footer that keeps its natural
        // height at the bottom.
        Column(modifier = Modifier.fillMaxSize()
            .padding(paddingValues)
        ) {
            // weight(1f) gives this column all the height the footer leaves. verticalScroll comes
            // last, so the padded white area scrolls when the form is taller than that space.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    .background(Color.White)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    modifier = Modifier.padding(top = 24.dp),
                    text = stringResource(R.string.tutor_awaits),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight(600)),
                    color = Color.Black
                )
                Text(
                    text = stringResource(R.string.answers_help_match_tutors),
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.Black
                )
                // Adds 8dp on top of the column's 16dp spacing before the selectors start.
                Spacer(modifier = Modifier.height(8.dp))

                // The three selectors share autocompleteViewModel; the course selector stays
                // inactive until a school is chosen in the selector above it.
                SubjectSelectionTextView(autocompleteViewModel = autocompleteViewModel)

                SchoolSelectionTextView(autocompleteViewModel = autocompleteViewModel)

                CourseSelectionTextView(autocompleteViewModel = autocompleteViewModel)

                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.rating_module_question_title),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight(600)),
                    color = Color.Black
                )

                // Null when there is no attachment, in which case QuestionView draws no thumbnail;
                // otherwise the thumbnail is generated at 36dp square, converted to pixels.
                val bitmap =
                    attachmentPath?.let {
                        ImageUtils.generateThumbnail(
                            it,
                            36.dpToPx(),
                            36.dpToPx()
                        ).asImageBitmap()
                    }

                QuestionView(question, bitmap, onEditText)
            }

            // The footer's height is recorded only once. onSizeChanged stores the first nonzero
            // height and the zero check ignores later sizes, so 300px followed by 320px keeps
            // 300px. The println calls log every change.
            Column(
                modifier =
                Modifier
                    .background(Color.White)
                    .padding(vertical = 10.dp)
                    .onSizeChanged {
                        println("On size changed called ${it.height}")
                        if (measuredHeight.value == 0) {
                            measuredHeight.value = it.height
                            println("On size changed saved ${it.height}")
                        }
                    }
            ) {
                // Padding comes before background, so the rounded blue panel sits 16dp in from
                // each side.
                QuestionSubmissionLegalDisclaimer(
                    Modifier
                        .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 24.dp)
                        .background(primaryBlue10, RoundedCornerShape(16.dp)),
                    SpanStyle(textDecoration = TextDecoration.Underline)
                )

                // A 1dp full-width gray divider between the disclaimer and the button.
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(gray30)
                        .padding(bottom = 16.dp)
                )

                // The button is enabled only while isInformationValid is true. A click copies the
                // current selections into a new request and stores it on the view model before
                // submission starts, so the launcher callbacks and dialogs can reuse it later.
                PrimaryBlueButton(
                    {
                        val subject = autocompleteViewModel.selectedSubject.value
                        // A missing subject gives category id 0. Otherwise the same categoryId
                        // fills categoryId as a Long and subjectId as a string, so 12 becomes 12L
                        // and "12".
                        val subjectId = subject?.categoryId?.toLong() ?: 0L
                        val course = autocompleteViewModel.selectedCourse.value
                        val school = autocompleteViewModel.selectedSchool.value
                        tutorQuestionViewModel.latestAskedTutorQuestionData =
                            TutorQuestionRequestData().apply {
                                text = question
                                categoryId = subjectId
                                // courseId stays null when no course is chosen, while the text
                                // fields fall back to empty strings and schoolId falls back to 0.
                                courseId = course?.id
                                courseNum = course?.number ?: ""
                                schoolId = school?.id ?: 0
                                this.subjectId = subject?.categoryId?.toString() ?: ""
                                subjectName = subject?.name ?: ""
                                deptAcro = course?.department ?: ""
                                // The attachment path is passed on unchanged, and is null when no
                                // attachment was given.
                                filePath = attachmentPath
                            }
                        tutorQuestionViewModel.initiateQuestionSubmit(
                            tutorQuestionViewModel.latestAskedTutorQuestionData!!
                        )
                    },
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    enabled = isInformationValid,
                    text = stringResource(R.string.submit_question),
                    height = 48
                )
            }
        }

        // Emitted after the column, so it is drawn on top of it. Its vertical padding adds the top
        // bar's inset to 16dp so the message sits below the bar. Dismissing only clears the flag.
        if (showError.value) {
            ErrorMessage(
                modifier = Modifier
                    .padding(
                        horizontal = 24.dp,
                        vertical = paddingValues.calculateTopPadding() + 16.dp
                    ),
                message = errorMessage.value,
                dismissAction = {
                    showError.value = false
                },
            )
        }
    }
}

/**
 * Shows the chosen subject's name, or a placeholder, and opens the subject sheet on tap. show and
 * hide are suspend functions, so they run in the remembered coroutine scope; picking a subject
 * updates the view model before the sheet hides.
 */
@Composable
fun SubjectSelectionTextView(autocompleteViewModel: AutocompleteViewModel) {
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded makes the sheet open straight to full height.
    val subjectSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val selectedSubject by autocompleteViewModel.selectedSubject.collectAsState()
    val subjects by autocompleteViewModel.subjects.collectAsState()

    SelectionTextView(
        modifier = Modifier
            .clickable {
                coroutineScope.launch {
                    subjectSheetState.show()
                }
            },
        value = selectedSubject?.name ?: "",
        placeHolder = stringResource(R.string.subject_header_lower_case)
    )

    SubjectBottomSheet(
        state = subjectSheetState,
        subjects = subjects,
        selectedSubject = selectedSubject,
        onSelectedSubject = { subject: Subject ->
            autocompleteViewModel.updateSelectedSubject(subject)
            coroutineScope.launch {
                subjectSheetState.hide()
            }
        }
    )
}

/**
 * Uses the same tap-to-open pattern as the subject selector, backed by a searchable suggestion
 * sheet. Each keystroke stores the query and requests suggestions for it, and the query and
 * results come back through the view model's flows.
 */
@Composable
fun SchoolSelectionTextView(autocompleteViewModel: AutocompleteViewModel) {
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val schoolSuggestionSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val schoolSuggestions by autocompleteViewModel.schoolSuggestionsList.collectAsState()
    val schoolSearchQuery: String? by autocompleteViewModel.schoolQuery.collectAsState()
    val selectedSchool by autocompleteViewModel.selectedSchool.collectAsState()

    SelectionTextView(
        modifier = Modifier
            .clickable {
                coroutineScope.launch {
                    schoolSuggestionSheetState.show()
                }
            },
        value = selectedSchool?.name ?: "",
        placeHolder = stringResource(R.string.school_filter_empty)
    )

    SchoolSuggestionsBottomSheet(
        suggestions = schoolSuggestions,
        query = schoolSearchQuery ?: "",
        selectedItem = selectedSchool,
        onSelectedItem = { suggestionResult: SchoolSuggestionResult? ->
            if (suggestionResult != null) {
                // A null pick leaves the current school unchanged, but the sheet still hides.
                autocompleteViewModel.updateSelectedItem(suggestionResult)
            }
            coroutineScope.launch {
                schoolSuggestionSheetState.hide()
            }
        },
        onQueryChange = { query: String ->
            autocompleteViewModel.updateSchoolQuery(query)
            // Fetch new data for suggestions from query
            autocompleteViewModel.getAutocompleteSchoolSuggestions(query)
        },
        state = schoolSuggestionSheetState
    )
}

/**
 * Works like the school selector, except that the field is drawn at 0.6 alpha and ignores taps
 * until selectedSchool is non-null, so courses are searched only after a school is chosen.
 */
@Composable
fun CourseSelectionTextView(autocompleteViewModel: AutocompleteViewModel) {
    val coroutineScope = rememberCoroutineScope()
    val courseSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val courseQuery: String? by autocompleteViewModel.courseQuery.collectAsState()
    val selectedSchool by autocompleteViewModel.selectedSchool.collectAsState()
    val hasChosenSchool = selectedSchool != null
    val courseSuggestions by
        autocompleteViewModel.courseSuggestions.collectAsState()
    val selectedCourse by autocompleteViewModel.selectedCourse.collectAsState()

    SelectionTextView(
        modifier = Modifier
            .clickable {
                // Without a school the tap does nothing and no message is shown.
                if (hasChosenSchool) {
                    coroutineScope.launch {
                        courseSheetState.show()
                    }
                }
            },
        value = selectedCourse?.displayName ?: "",
        placeHolder = stringResource(R.string.course),
        alpha = if (hasChosenSchool) 1f else 0.6f
    )

    CourseSuggestionsBottomSheet(
        suggestions = courseSuggestions,
        query = courseQuery ?: "",
        selectedItem = selectedCourse,
        onSelectedItem = { course ->
            if (course != null) {
                // As with schools, a null pick only hides the sheet.
                autocompleteViewModel.updateSelectedItem(course)
            }
            coroutineScope.launch {
                courseSheetState.hide()
            }
        },
        onQueryChange = { query: String ->
            autocompleteViewModel.updateCourseQuery(query)
            // Fetch new data for suggestions from query
            autocompleteViewModel.getCourseSuggestions(query)
        },
        sheetState = courseSheetState
    )
}

/**
 * Renders the question in a white card with a border and an edit icon at the top end. The modifier
 * order draws the background and border over the full card and puts the 16dp padding inside the
 * border. The thumbnail appears only when a bitmap is given.
 */
@Composable
fun QuestionView(
    question: String,
    bitmap: ImageBitmap? = null,
    onEditText: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(
                color = Color.White,
                shape = MaterialTheme.shapes.small
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                width = 1.dp,
                color = gray30,
                shape = MaterialTheme.shapes.small
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The icon has no content description; tapping it only invokes onEditText.
        Image(
            modifier = Modifier
                .align(Alignment.End)
                .clickable {
                    onEditText()
                },
            painter = painterResource(R.drawable.ic_edit),
            contentDescription = null
        )
        Text(
            text = question,
            style = MaterialTheme.typography.bodyMedium,
            color = Color.Black
        )
        if (bitmap != null) {
            ThumbnailImage(
                imageBitmap = bitmap
            )
        }
    }
}

/**
 * Asks the user to take the privacy policy quiz for questionId. Proceeding hides the prompt and
 * opens the quiz address with ACTION_VIEW through the launcher, whose callback then refreshes
 * state and moves to the library. Cancelling swaps this prompt for the complete-later dialog.
 */
@Composable
fun PolicyQuizPopUp(
    showDialog: MutableState<Boolean>,
    showCompleteLaterDialog: MutableState<Boolean>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    questionId: Long,
) {
    // The quiz address is built with String.format from a string-resource pattern, filled with a
    // base address and the question id.
    CompleteActionPopUp(
        showDialog = showDialog,
        dialogTitle = stringResource(R.string.policy_quiz_title),
        dialogContent = stringResource(R.string.policy_quiz_message),
        positiveButtonText = stringResource(R.string.proceed),
        negativeButtonText = stringResource(R.string.cancel),
        positiveCallback = {
            showDialog.value = false
            val privacyPolicyQuizUrl: String = String.format(
                context.getString(R.string.privacy_policy_quiz_url),
                "https://www.learnhub.example",
                questionId
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyQuizUrl))
            launcher.launch(intent)
        }, negativeCallback = {
            showDialog.value = false
            showCompleteLaterDialog.value = true
        }
    )
}

/**
 * The empty onDismissRequest means tapping outside or pressing back leaves the dialog open; only
 * Okay closes it, and Okay also moves to the library. The title and body are fixed English text,
 * not resources.
 */
@Composable
fun CompleteQuizLaterPopUp(showDialog: MutableState<Boolean>, onMoveToLibrary: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = {

        },
        confirmButton = {
            TextButton(onClick = {
                showDialog.value = false
                moveToLibrary(context, onMoveToLibrary)
            }) {
                Text("Okay")
            }
        },
        title = {
            Text("Complete Privacy Quiz Later")
        },
        text = {
            Text(text = "You can complete the Privacy Policy Quiz with your tutor from the Q&A Library.")
        }
    )
}


//region Dialogs
@Composable
fun CompleteActionPopUp(
    showDialog: MutableState<Boolean>,
    dialogTitle: String = "",
    dialogContent: String,
    positiveButtonText: String,
    negativeButtonText: String = stringResource(R.string.no_im_good),
    positiveCallback: () -> Unit,
    negativeCallback: () -> Unit
) {
    // Checks showDialog here as well, so nothing is drawn when the flag is false even if a caller
    // does not check it. Outside taps and back are ignored, and neither button clears the flag;
    // closing is left to the callbacks, which set showDialog.value to false.
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = {
                // do nothing
            },
            confirmButton = {
                TextButton(onClick = {
                    positiveCallback()
                }) {
                    Text(text = positiveButtonText)
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    negativeCallback()
                }) {
                    Text(text = negativeButtonText)
                }
            },
            title = {
                Text(text = dialogTitle)
            },
            text = {
                Text(text = dialogContent)
            }
        )
    }
}

/**
 * The negative button uses the default text. Proceeding hides the prompt and starts onboarding
 * through the launcher whose callback resubmits the stored request.
 */
@Composable
fun CompleteLoginActionDialog(
    showDialog: MutableState<Boolean>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    val context = LocalContext.current
    CompleteActionPopUp(
        showDialog = showDialog,
        dialogTitle = stringResource(R.string.complete_login),
        dialogContent = stringResource(R.string.login_to_continue),
        positiveButtonText = stringResource(R.string.login),
        positiveCallback = {
            showDialog.value = false
            startOnboardingActivity(launcher, context)
        },
        negativeCallback = {
            showDialog.value = false
        }
    )
}

/**
 * Gets the same view model to read the stored request's tag, captured once as creationQuestionId
 * for the analytics event. Proceeding hides the prompt, opens the premier purchase screen without
 * the trigger extra, and records a Complete Action event with the action label and question id.
 * Declining moves to the library and then hides the prompt.
 */
@Composable
fun CompleteSubscriptionActionDialog(
    state: MutableState<Boolean>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onMoveToLibrary: () -> Unit,
) {
    val viewModel: TutorQuestionViewModel = hiltViewModel()
    val context = LocalContext.current
    if (viewModel.latestAskedTutorQuestionData?.tag != null) {
        val creationQuestionId = viewModel.latestAskedTutorQuestionData!!.tag!!
        CompleteActionPopUp(
            showDialog = state,
            dialogTitle = stringResource(R.string.upgrade_to_premier),
            dialogContent = stringResource(R.string.upgrade_premier_to_submit),
            positiveButtonText = stringResource(R.string.upgrade),
            positiveCallback = {
                state.value = false
                startSubscriptionActivity(launcher, context)
                val values = HashMap<String, String>()
                values["Action Type"] =
                    context.getString(R.string.upgrade_to_premier)
                values["Question Id"] = creationQuestionId.toString()
                MyApplication.getAnalyticsTracker()
                    .trackAmplitudeEvent("Complete Action", values)
            },
            negativeCallback = {
                moveToLibrary(context, onMoveToLibrary)
                state.value = false
            }
        )
    } else {
        // Without a tag no prompt is drawn, and the view model's error handler runs during
        // composition instead.
        viewModel.unknownErrorEncountered()
    }
}

/**
 * Reads the tag again at click time and passes it to the card screen as the questionId extra, then
 * records the same Complete Action event under the payment label. Declining moves to the library.
 */
@Composable
fun CompleteCCActionDialog(
    state: MutableState<Boolean>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onMoveToLibrary: () -> Unit,
) {
    val viewModel: TutorQuestionViewModel = hiltViewModel()
    val context = LocalContext.current
    if (viewModel.latestAskedTutorQuestionData?.tag != null) {
        CompleteActionPopUp(
            showDialog = state,
            dialogTitle = stringResource(R.string.complete_payment),
            dialogContent = stringResource(R.string.continue_payment),
            positiveButtonText = stringResource(R.string.complete_payment),
            positiveCallback = {
                val questionId = viewModel.latestAskedTutorQuestionData!!.tag!!
                startCreditCardActivity(launcher, context, questionId)
                val values = HashMap<String, String>()
                values["Action Type"] =
                    context.getString(R.string.complete_payment)
                values["Question Id"] =
                    questionId.toString()
                MyApplication.getAnalyticsTracker()
                    .trackAmplitudeEvent("Complete Action", values)
            },
            negativeCallback = {
                moveToLibrary(context, onMoveToLibrary)
                state.value = false
            }
        )
    } else {
        viewModel.unknownErrorEncountered()
    }
}

/**
 * Has the same shape as the card dialog, but starts SMS verification with the tag as questionId
 * and labels the analytics event with the SMS action.
 */
@Composable
fun CompleteSMSActionDialog(
    state: MutableState<Boolean>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onMoveToLibrary: () -> Unit,
) {
    val viewModel: TutorQuestionViewModel = hiltViewModel()
    val context = LocalContext.current
    if (viewModel.latestAskedTutorQuestionData?.tag != null) {
        CompleteActionPopUp(
            showDialog = state,
            dialogTitle = stringResource(R.string.complete_sms_verification),
            dialogContent = stringResource(R.string.continue_sms_verification),
            positiveButtonText = stringResource(R.string.verify_with_sms),
            positiveCallback = {
                val questionId = viewModel.latestAskedTutorQuestionData!!.tag!!
                startSMSVerificationFlow(launcher, context, questionId = questionId)
                val values = HashMap<String, String>()
                values["Action Type"] =
                    context.getString(R.string.verify_with_sms)
                values["Question Id"] =
                    questionId.toString()

                MyApplication.getAnalyticsTracker()
                    .trackAmplitudeEvent("Complete Action", values)
            },
            negativeCallback = {
                state.value = false
                moveToLibrary(context, onMoveToLibrary)
            }
        )
    } else {
        viewModel.unknownErrorEncountered()
    }
}

//endregion

fun moveToLibrary(context: Context, onMoveToLibrary: () -> Unit) {
    // The caller's callback runs before the library activity starts.
    // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing library instance in the task to the front
    // instead of creating another, and questionSubmitted is always false here.
    onMoveToLibrary()
    val questionsLibraryIntent = Intent(context, QuestionsLibraryActivity::class.java)
    questionsLibraryIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    questionsLibraryIntent.putExtra("questionSubmitted", false)
    context.startActivity(questionsLibraryIntent)
}

//region Helper functions
fun startOnboardingActivity(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context
) {
    // A plain intent with no extras; the launcher's callback handles the outcome.
    val onboardingIntent = Intent(context, LoginSignUpActivity::class.java)
    launcher.launch(onboardingIntent)
}

/**
 * passExtras defaults to false, and the only call in this file uses that default, so the trigger
 * extra is added only by callers that ask for it.
 */
fun startSubscriptionActivity(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    passExtras: Boolean = false
) {
    val subscriptionIntent = Intent(context, BuyPremierActivity::class.java)
    if (passExtras) {
        subscriptionIntent.putExtra("trigger", "question")
    }
    launcher.launch(subscriptionIntent)
}

fun startCreditCardActivity(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    questionId: Long
) {
    // The question id is sent as a Long extra under the key questionId, and the SMS flow below
    // uses the same key.
    val creditCardIntent = Intent(context, AddCreditCardActivity::class.java)
    creditCardIntent.putExtra("questionId", questionId)
    launcher.launch(creditCardIntent)
}

fun startSMSVerificationFlow(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    questionId: Long
) {
    val smsVerificationIntent =
        Intent(context, SMSVerificationRedesignActivity::class.java)
    smsVerificationIntent.putExtra("questionId", questionId)
    launcher.launch(smsVerificationIntent)
}
//endregion

@Preview(showBackground = true)
@Composable
fun PreviewTagQuestionScreen() {
    // Only the app theme is applied here; no screen content is placed inside it.
    MiteVelAppTheme {
    }
}
