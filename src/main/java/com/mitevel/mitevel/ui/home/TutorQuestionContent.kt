/*
 * Builds the question-submission screen: a scrolling form with subject, school and course
 * selectors, a photo thumbnail and a question preview, above a fixed bottom section with the legal
 * disclaimer and the submit button. The constructor holds the view models, activity launchers and
 * state objects owned by the caller, while invoke keeps the loading, error and size state local to
 * its composition. One LaunchedEffect passes that local state, the launchers and the caller's
 * flags to collectQuestionSubmitState, so submission events come back to this screen as a loading
 * dialog or an error message. The submit click goes to a handler built from the view models, the
 * question text and the image path.
 */
package com.mitevel.mitevel.ui.home

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import android.graphics.Bitmap
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.Activities.AICAExperience.AicaExperienceClickHandler
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.QA.TutorQuestionViewModel
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel
import com.mitevel.mitevel.ui.Components.StateResetAction
import com.mitevel.mitevel.ui.Components.ErrorMessage
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.ui.Components.QuestionSubmissionLegalDisclaimer
import com.mitevel.mitevel.ui.Components.NewLoadingDialog
import app.ui.StateUpdater
import app.compose.theme.AppColors

/**
 * showSubmitSuccessScreen, showPrivacyPolicyQuizDialog and isSubmitEnabled belong to the caller,
 * so changes made through them are seen outside this class. questionText and imagePath are fixed
 * for each instance, and the submit handler is rebuilt when an instance with new values is
 * composed.
 */
internal class TutorQuestionContent(
    private val tutorQuestionViewModel: TutorQuestionViewModel,
    private val onboardingLauncher: ManagedActivityResultLauncher<*, *>,
    private val context: Context,
    private val creditCardLauncher: ManagedActivityResultLauncher<*, *>,
    private val subscriptionLauncher: ManagedActivityResultLauncher<*, *>,
    private val smsVerificationLauncher: ManagedActivityResultLauncher<*, *>,
    private val showSubmitSuccessScreen: MutableState<Boolean>,
    private val showPrivacyPolicyQuizDialog: MutableState<Boolean>,
    private val quizViewModel: AutocompleteViewModel,
    private val questionText: String,
    private val imagePath: String?,
    private val onImageClick: () -> Unit,
    private val isSubmitEnabled: MutableState<Boolean>,
) {

    /**
     * paddingValues is the padding from the enclosing layout. The outer column is inset by it, and
     * its bottom value also lifts the error message.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val selectedSubject = remember { mutableStateOf("Biology") }
        val selectedSchool: State<String> = remember { mutableStateOf("San Jose State University") }
        val selectedCourse = remember { mutableStateOf("ECON 101") }
        val alpha = remember { mutableStateOf(1f) }
        if (selectedSchool.value.isEmpty()) alpha.value = 0.5f else alpha.value = 1f

        // Written by the bottom section's onSizeChanged callback each time that section is
        // measured.
        val bottomSectionHeight = remember { mutableStateOf(0) }

        // These strings are resolved here because stringResource can only be called during
        // composition, not inside the LaunchedEffect coroutine. They are passed down as plain
        // values.
        val submittingString = stringResource(R.string.question_submitting)
        val getImageErrorString = stringResource(R.string.question_get_image_error)
        val defaultSubmitError = stringResource(R.string.question_submit_error)
        val depositErrorString = stringResource(R.string.question_deposit_error)

        // Starts as the submitting text. It is handed to the collector with submittingString so
        // that it can change the dialog's text.
        val loadingViewText = remember { mutableStateOf(submittingString) }
        val showLoadingView = remember { mutableStateOf(false) }
        if (showLoadingView.value) {
            NewLoadingDialog(text = loadingViewText.value)
        }
        val showErrorToast = remember { mutableStateOf(false) }
        val errorText = remember { mutableStateOf(defaultSubmitError) }

        // Reacts to the view model's submission events for as long as this content is shown.
        LaunchedEffect(Unit) {
            collectQuestionSubmitState(
                    loadingViewText,
                    submittingString,
                    showLoadingView,
                    showErrorToast,
                    onboardingLauncher as ManagedActivityResultLauncher<Intent, ActivityResult>,
                    context,
                    tutorQuestionViewModel,
                    subscriptionLauncher as ManagedActivityResultLauncher<Intent, ActivityResult>,
                    showSubmitSuccessScreen,
                    showPrivacyPolicyQuizDialog,
                    errorText,
                    getImageErrorString,
                    depositErrorString,
                    defaultSubmitError,
                    creditCardLauncher as ManagedActivityResultLauncher<Intent, ActivityResult>,
                    smsVerificationLauncher as ManagedActivityResultLauncher<Intent, ActivityResult>,
            )
        }

        // The outer column splits the padded screen. The fixed bottom section takes its measured
        // height, and the weighted form gets the rest.
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
        ) {
            // weight(1f) gives this column only the height left after the bottom section, so only
            // the form scrolls and the submit button stays visible. verticalScroll comes last, so
            // the padding and white background stay outside the scrolling content.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    .background(Color.White)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    text = stringResource(R.string.question_screen_title),
                    modifier = Modifier.padding(top = 24.dp),
                    color = Color.Black,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight(600)),
                )

                Text(
                    text = stringResource(R.string.autocomplete_subject_school_course_helper),
                    color = Color.Black,
                    style = MaterialTheme.typography.bodyMedium,
                )

                // spacedBy also applies around this spacer, so the helper text and the subject
                // selector end up 16 + 8 + 16 = 40dp apart.
                Spacer(Modifier.height(8.dp))

                // All three selectors share quizViewModel, which is the same instance passed to
                // the submit handler.
                SubjectSelectionTextView(quizViewModel)
                SchoolSelectionTextView(quizViewModel)
                CourseSelectionTextView(quizViewModel)

                Text(
                    text = stringResource(R.string.photo_text),
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color.Black,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight(600)),
                )

                // A null imagePath and a null thumbnail from ImageUtils both give a null
                // processedBitmap, and QuestionView receives that null. The thumbnail is requested
                // at 36 by 36, converted with dpToPx.
                val processedBitmap = imagePath?.let { path ->
                    val thumbnailWidth = 36.dpToPx()
                    val thumbnailHeight = 36.dpToPx()
                    val thumbnail: Bitmap? = ImageUtils.generateThumbnail(path, thumbnailWidth, thumbnailHeight)
                    thumbnail
                }?.asImageBitmap()

                QuestionView(questionText, processedBitmap, onImageClick)
            }

            // The measured size of this column, including its 10dp vertical padding, goes to
            // bottomSectionHeight through the remembered StateUpdater.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(vertical = 10.dp)
                    .onSizeChanged(remember { StateUpdater(bottomSectionHeight as MutableState<Any?>, 11) }.let { updater -> { size -> updater(size) } }),
            ) {
                QuestionSubmissionLegalDisclaimer(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 24.dp)
                        .background(AppColors.LegalNoticeBackground, RoundedCornerShape(16.dp)),
                    style = SpanStyle(textDecoration = TextDecoration.Underline),
                )

                // A 1dp full-width rule in the divider color that separates the disclaimer from
                // the button.
                Spacer(
                    Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(AppColors.DividerColor)
                        .padding(bottom = 16.dp),
                )

                // Reading .value during composition subscribes this scope, so the button
                // recomposes when the caller toggles the flag.
                val submitEnabled = isSubmitEnabled.value
                val submitText = stringResource(R.string.submit_button_content_description)
                // Keyed on all four inputs, so a new handler is built whenever any of them changes
                // and the button never submits old text or an old image. Otherwise the same
                // instance is kept and passed straight to onClick.
                val onSubmitClick = remember(tutorQuestionViewModel, quizViewModel, questionText, imagePath) {
                    AicaExperienceClickHandler(tutorQuestionViewModel, quizViewModel, questionText, imagePath, 4)
                }
                PrimaryBlueButton(
                    onClick = onSubmitClick,
                    modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
                    enabled = submitEnabled,
                    text = submitText,
                    height = 48,
                )
            }
        }

        // The padding applies to both top and bottom. With 56dp of bottom padding from the
        // enclosing layout, the message gets 72dp of vertical padding.
        if (showErrorToast.value) {
            val bottomNavPadding = paddingValues.calculateBottomPadding()
            // The dismissal action is remembered once around showErrorToast and cast to a plain
            // function type to suit ErrorMessage's parameter.
            ErrorMessage(
                Modifier.padding(horizontal = 24.dp, vertical = bottomNavPadding + 16.dp),
                errorText.value,
                remember { StateResetAction(showErrorToast, 15) } as () -> Unit,
            )
        }
    }
}
