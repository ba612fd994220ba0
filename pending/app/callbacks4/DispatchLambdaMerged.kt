/*
 * Maps an integer kind, fixed at construction, to one behaviour that runs against the stored
 * target and the single argument passed to invoke. The branches cover several kinds of work:
 * posting events to executors, filling serializer descriptor builders, finishing or paywalling
 * activities, and rendering question, related-course, notification and report states into fragment
 * views. Others navigate to home, profile, rating and SMS routes, launch payment confirmation,
 * copy a map into headers, install a client plugin or close an engine. The instance keeps only two
 * read-only fields, so all effects land on target or p1 and one instance can be invoked any number
 * of times. Callers must pair each kind with the target and argument types that its branch casts
 * to.
 */
package app.callbacks4

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.recyclerview.widget.RecyclerView
import app.core.AbstractRouter
import app.courses.RelatedCoursesAdapter
import app.decorations.DividerDecoration
import app.dialogs.NegativeButtonCallback
import app.events.Event
import app.executors.EventRunnable
import app.executors.ExecutorHolderTwo
import app.files.AttachmentPaths
import app.files.Hashing
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.StateChangeFunction
import app.input.QuerySubmitter
import app.listeners.FragmentClickListener
import app.bindings.ErrorStateBinding
import app.loading.LoadingBinding
import app.reports.ReportReasonsAdapter
import app.snackbar.Snackbars
import app.ui.UiHelpers
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceActivity
import com.mitevel.mitevel.Activities.AICASuggestionsActivity
import com.mitevel.mitevel.Activities.AbstractQaActivity
import com.mitevel.mitevel.Activities.Payments.BuyUnlocksActivity
import com.mitevel.mitevel.Activities.QA.QAAttachmentViewActivity
import com.mitevel.mitevel.Adapters.CameraFirst.NotificationsRecyclerViewAdapter
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.ActionFunction
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.AskQuestionFunction
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.CoursePageClickListener
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.IdClickListener
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.ManageDownloadsFunction
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.QALandingFragment
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.RelatedCoursesFragment
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.ScanOrRetryClickListener
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.StateChangeClickListener
import com.mitevel.mitevel.Fragments.AAQ.STI.QuestionAdditionalInfoFragment
import com.mitevel.mitevel.Fragments.AAQ.STI.StudentTutorInteractionFragment
import com.mitevel.mitevel.Fragments.DialogButtonClickListener
import com.mitevel.mitevel.Fragments.NotificationsFragment
import com.mitevel.mitevel.Fragments.ReportAnswerFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsEmptyState
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsErrorState
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsIdleState
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsLoadedState
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsLoadingState
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsPagingState
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsState
import com.mitevel.mitevel.ViewModels.DownloadCompletedState
import com.mitevel.mitevel.ViewModels.DownloadFailedState
import com.mitevel.mitevel.ViewModels.DownloadPausedState
import com.mitevel.mitevel.ViewModels.DownloadProgressState
import com.mitevel.mitevel.ViewModels.DownloadStartedState
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import com.mitevel.mitevel.ViewModels.LoadedAskANewQuestionState
import com.mitevel.mitevel.ViewModels.LoadedRelatedTextbooksState
import com.mitevel.mitevel.ViewModels.LoadedUnlockedAnswerState
import com.mitevel.mitevel.ViewModels.OpenAttachmentState
import com.mitevel.mitevel.ViewModels.OpenCoursePageEvent
import com.mitevel.mitevel.ViewModels.OpenFileOnWebState
import com.mitevel.mitevel.ViewModels.OpenSubscribePageEvent
import com.mitevel.mitevel.ViewModels.PaymentConfirmationCoroutine
import com.mitevel.mitevel.ViewModels.PaymentState
import com.mitevel.mitevel.ViewModels.PaymentSuccessState
import com.mitevel.mitevel.ViewModels.PaymentViewModel2
import com.mitevel.mitevel.ViewModels.QuestionScreenState
import com.mitevel.mitevel.ViewModels.RelatedCoursesErrorState
import com.mitevel.mitevel.ViewModels.RelatedCoursesLoadedState
import com.mitevel.mitevel.ViewModels.RelatedCoursesState
import com.mitevel.mitevel.ViewModels.ReportAnswerState
import com.mitevel.mitevel.ViewModels.ReportErrorState
import com.mitevel.mitevel.ViewModels.ReportLoadingState
import com.mitevel.mitevel.ViewModels.ReportReasonsState
import com.mitevel.mitevel.ViewModels.ReportSentState
import com.mitevel.mitevel.ViewModels.ReportSuccessState
import com.mitevel.mitevel.ViewModels.SubscribeToViewAnswerState
import com.mitevel.mitevel.ViewModels.UnlockToViewAnswerState
import com.mitevel.mitevel.ViewModels.UpdateAttachmentProgressEvent
import com.mitevel.mitevel.ui.home.HomeNavigator
import com.mitevel.mitevel.ui.home.HomeRoute
import com.mitevel.mitevel.ui.home.HomeTab
import com.mitevel.mitevel.ui.profile.ProfileNavigationContent
import com.mitevel.mitevel.ui.profile.ProfileNavigator
import com.mitevel.mitevel.ui.rating.RatingDialogHost
import com.mitevel.mitevel.ui.sms.SmsNavHostView
import com.mitevel.mitevel.ui.sms.VerifyCodeRoute
import com.mitevel.falcon.search.DeferredInitializer
import com.radaee.pdf.Global
import com.rey.material.widget.Button
import java.util.Objects
import kotlin.jvm.internal.ClassReference
import kotlinx.coroutines.launch

/**
 * One shared single-argument callback; [kind] selects which behaviour runs against [target].
 */
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Most branches return Unit. Kind 4 returns a String, kind 18 returns the cast target, and
     * kind 19 returns whatever its last call yields. A target or argument of the wrong type throws
     * ClassCastException at the point where that branch casts it.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val event = p1 as Event
            val holder = target as ExecutorHolder
            // The event is not handled inline. A ClickCallback built from the holder, the event
            // and mode 0 is handed to the holder's executor, which decides the thread and timing.
            holder.executor().execute(ClickCallback(holder, event, 0))
            Unit
        }
        1 -> {
            val builder = p1 as Hc.a_2
            Z5.f_2.C(String.Companion)
            val annotations = emptyList<Annotation>()
            // Two elements, "type" and "value", are added in that order, each with the same empty
            // annotation list. The value element's name comes from the target's class reference;
            // for example, a class named Shape gives "kotlinx.serialization.Polymorphic<Shape>".
            builder.a("type", Jc.t0_2.b, annotations, false)
            val serializer = target as Fc.d_2
            builder.a(
                "value",
                com.bumptech.glide.c_2.m(
                    "kotlinx.serialization.Polymorphic<" + (serializer.a as ClassReference).simpleName + ">",
                    Hc.k_2.d,
                    arrayOf<Hc.g_2>(),
                ),
                annotations,
                false,
            )
            builder.b = serializer.b
            Unit
        }
        2 -> {
            val event = p1 as Event
            val holder = target as ExecutorHolderTwo
            // Same hand-off as kind 0, but it uses a different holder type and wraps the event in
            // EventRunnable with mode 1.
            holder.executor().execute(EventRunnable(holder, event, 1))
            Unit
        }
        3 -> {
            val builder = p1 as Hc.a_2
            builder.b = (target as Jc.d0_2).b
            Unit
        }
        4 -> {
            val index = p1 as Int
            val descriptor = target as Hc.g_2
            // Returns a String rather than Unit. It joins the results of two lookups at the same
            // index with ": ".
            descriptor.h(index) + ": " + descriptor.k(index).a()
        }
        5 -> {
            val builder = p1 as Hc.a_2
            val triple = target as Jc.u0_2
            val annotations = emptyList<Annotation>()
            // The elements are added in the fixed order first, second, third. Each takes its value
            // from the matching component of the target and gets no annotations.
            builder.a("first", triple.a.e(), annotations, false)
            builder.a("second", triple.b.e(), annotations, false)
            builder.a("third", triple.c.e(), annotations, false)
            Unit
        }
        6 -> {
            val activity = target as BuyUnlocksActivity
            // The result code is set before finish so that the activity that launched this one
            // receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            Unit
        }
        7 -> {
            Vc.e_2.a
            (target as Wc.h_2).l = true
            Unit
        }
        8 -> {
            (target as StringBuilder).append(Za.d_2.h(p1 as Byte))
            Unit
        }
        9 -> {
            val source = p1 as String
            val activity = target as AICAExperienceActivity
            // Only the exact string "answerCard" selects the first message and the answer-card
            // label. Any other source gets the second message and the limit-banner label.
            if (source == "answerCard") {
                activity.limitMessage.o(activity.getString(R.string.pdf_tutor_usage_reached_message))
                activity.upgradeSource.value = "AICA answer card"
            } else {
                activity.limitMessage.o(activity.getString(R.string.pdf_tutor_usage_reached_message_2))
                activity.upgradeSource.value = "AICA limit banner"
            }
            // The paywall flag is set last, after both the message and the upgrade source have
            // been written for either source.
            activity.showPaywall.j(true)
            Unit
        }
        10 -> {
            (target as AICASuggestionsActivity).finish()
            Unit
        }
        11 -> {
            val state = p1 as PaymentState?
            if (state is PaymentSuccessState && state.productType != "subs") {
                val context = target as AbstractQaActivity
                Toast.makeText(context, context.getString(R.string.purchase_success), Toast.LENGTH_LONG).show()
            }
            Unit
        }
        12 -> {
            val state = p1 as QuestionScreenState
            val fragment = target as QALandingFragment
            // Each question-screen state decides which content sections are visible and rebinds
            // buttons, listeners and notices. A state type not listed throws
            // NoWhenBranchMatchedException. Binding is read and null-checked inside each branch,
            // so without a view the view updates are skipped while notices and dialogs still run.
            when (state) {
                is OpenCoursePageEvent -> {
                    // Only the status section stays visible. Its button and the action view both
                    // get CoursePageClickListener for this state, in modes 1 and 0 respectively.
                    fragment.bindQuestion(state.question, state.info, state.unlocked)
                    val binding = fragment.binding
                    if (binding != null) {
                        val content = binding.content
                        content.questionSection.setVisibility(View.GONE)
                        content.answerSection.setVisibility(View.GONE)
                        content.statusSection.setVisibility(View.VISIBLE)
                        content.scanSection.setVisibility(View.GONE)
                        content.relatedSection.setVisibility(View.GONE)
                        val button = content.statusCard.button as Button
                        button.setText(fragment.getString(R.string.opened_course_page_btn_text))
                        button.setOnClickListener(CoursePageClickListener(fragment, state, 1))
                        val listener = CoursePageClickListener(fragment, state, 0)
                        binding.actionView.setOnClickListener(listener)
                    }
                    // This sits outside the binding null check, so the notice appears even when
                    // the view is gone.
                    fragment.showNotice(
                        R.string.opened_course_page_title,
                        R.string.opened_course_page_sub,
                        StateChangeFunction(18, fragment, state),
                    )
                }
                is OpenSubscribePageEvent -> {
                    // Unlike the course-page case, the scan section stays visible and the status
                    // card is hidden, leaving the scan view as the clickable entry.
                    fragment.bindQuestion(state.question, state.info, state.unlocked)
                    val binding = fragment.binding
                    if (binding != null) {
                        val content = binding.content
                        content.questionSection.setVisibility(View.GONE)
                        content.answerSection.setVisibility(View.GONE)
                        content.statusSection.setVisibility(View.VISIBLE)
                        content.scanSection.setVisibility(View.VISIBLE)
                        content.relatedSection.setVisibility(View.GONE)
                        (content.statusCard.card as CardView).setVisibility(View.GONE)
                        val listener = ScanOrRetryClickListener(fragment, 0)
                        content.scanView.setOnClickListener(listener)
                    }
                    fragment.showNotice(
                        R.string.opened_subscribe_title,
                        R.string.opened_subscribe_sub,
                        ActionFunction(fragment, 2),
                    )
                }
                is UpdateAttachmentProgressEvent -> {
                    val detail = state.question
                    // Question, answers and attachments are bound in locked mode (false) before
                    // visibilities change. The answer-card button and the attachments button both
                    // use the download_manage_downloads text.
                    fragment.bindQuestion(detail, state.info, false)
                    fragment.bindAnswers(detail.question, state.answers, false)
                    val buttonText = fragment.getString(R.string.download_manage_downloads)
                    fragment.bindAttachments(
                        detail.question,
                        state.attachments,
                        false,
                        buttonText,
                        ManageDownloadsFunction(fragment, state, 0),
                    )
                    val binding = fragment.binding
                    if (binding != null) {
                        val content = binding.content
                        content.statusSection.setVisibility(View.GONE)
                        content.answerSection.setVisibility(View.VISIBLE)
                        content.scanSection.setVisibility(View.GONE)
                        val button = content.answerCard.button as Button
                        button.setText(fragment.getString(R.string.download_manage_downloads))
                        button.setOnClickListener(StateChangeClickListener(fragment, state, 0))
                        val listener = StateChangeClickListener(fragment, state, 1)
                        binding.actionView.setOnClickListener(listener)
                    }
                    fragment.showNotice(
                        R.string.opened_course_page_title,
                        R.string.opened_course_page_sub,
                        ManageDownloadsFunction(fragment, state, 1),
                    )
                }
                is LoadedAskANewQuestionState -> {
                    val detail = state.question
                    fragment.bindQuestion(detail, state.info, false)
                    fragment.bindAnswers(detail.question, state.answers, false)
                    val buttonText = fragment.getString(R.string.common_title_ask_a_new_question)
                    fragment.bindAttachments(
                        detail.question,
                        state.attachments,
                        false,
                        buttonText,
                        AskQuestionFunction(fragment, state, 0),
                    )
                    // The id is read from this state now, so the button's listener keeps this
                    // question's id even if later states rebind the screen.
                    val questionId = detail.question.id
                    val binding = fragment.binding
                    if (binding != null) {
                        val content = binding.content
                        val cardViewPayload = content.answerCard
                        (cardViewPayload.card as CardView).setVisibility(View.VISIBLE)
                        content.answerSection.setVisibility(View.VISIBLE)
                        content.statusSection.setVisibility(View.GONE)
                        val button = cardViewPayload.button as Button
                        button.setText(fragment.getString(R.string.common_title_ask_a_new_question))
                        button.setOnClickListener(IdClickListener(fragment, questionId))
                    }
                    fragment.showNotice(
                        R.string.opened_new_question_title,
                        R.string.opened_new_question_sub,
                        AskQuestionFunction(fragment, state, 1),
                    )
                }
                is LoadedRelatedTextbooksState -> {
                    // Uses the same layout as the ask-new-question case, but with retry wording.
                    // The attachments action uses ActionFunction mode 0, the card button uses
                    // ScanOrRetryClickListener mode 1, and the notice uses ActionFunction mode 1.
                    val detail = state.question
                    fragment.bindQuestion(detail, state.info, false)
                    fragment.bindAnswers(detail.question, state.answers, false)
                    val buttonText = fragment.getString(R.string.common_title_retry_title)
                    fragment.bindAttachments(
                        detail.question,
                        state.attachments,
                        false,
                        buttonText,
                        ActionFunction(fragment, 0),
                    )
                    val binding = fragment.binding
                    if (binding != null) {
                        val content = binding.content
                        val cardViewPayload = content.answerCard
                        (cardViewPayload.card as CardView).setVisibility(View.VISIBLE)
                        content.answerSection.setVisibility(View.VISIBLE)
                        content.statusSection.setVisibility(View.GONE)
                        val button = cardViewPayload.button as Button
                        button.setText(fragment.getString(R.string.common_title_retry_title))
                        button.setOnClickListener(ScanOrRetryClickListener(fragment, 1))
                    }
                    fragment.showNotice(
                        R.string.try_again_relate_textbooks_title,
                        R.string.textbooks_modal_error,
                        ActionFunction(fragment, 1),
                    )
                }
                is LoadedUnlockedAnswerState -> {
                    // The download dialog is dismissed only if it exists and is showing.
                    // Everything is then bound in unlocked mode with no attachment button text or
                    // action, and both the footer card and the answer card are hidden.
                    val dialog = fragment.downloadDialog
                    if (dialog != null && dialog.isShowing) {
                        fragment.downloadDialog?.dismiss()
                    }
                    val detail = state.question
                    fragment.bindQuestion(detail, state.info, true)
                    fragment.bindAnswers(detail.question, state.answers, true)
                    fragment.bindAttachments(detail.question, state.attachments, true, null, null)
                    val binding = fragment.binding
                    if (binding != null) {
                        (binding.footerCard.card as CardView).setVisibility(View.GONE)
                        (binding.content.answerCard.card as CardView).setVisibility(View.GONE)
                    }
                }
                is OpenAttachmentState -> {
                    val dialog = fragment.processingDialog
                    if (dialog != null && dialog.isShowing) {
                        fragment.processingDialog?.dismiss()
                    }
                    val context = fragment.requireContext()
                    // Global.Init receives a new ContextWrapper around the fragment context before
                    // the attachment viewer activity is started.
                    Global.Init(ContextWrapper(context))
                    val attachment = state.attachment
                    // The viewer intent carries the attachment id, a local path derived from the
                    // attachment URL, the attachment name and a hashed password.
                    val path = AttachmentPaths.localPath(attachment.url)
                    val openAttachmentIntent = Intent(fragment.requireActivity(), QAAttachmentViewActivity::class.java)
                    openAttachmentIntent.putExtra("id", state.attachmentId)
                    openAttachmentIntent.putExtra("PDFPath", path)
                    AppSession.getInstance()
                    val userId = AppSession.currentUser().userId()
                    // The hash input joins user id, the literal qattachments_, file id and file
                    // key with no separators. For example, user 7, file 3 and key k give
                    // "7qattachments_3k" before hashing.
                    openAttachmentIntent.putExtra(
                        "PDFPswd",
                        Hashing.hash("${userId}qattachments_${attachment.fileId}${attachment.fileKey}"),
                    )
                    openAttachmentIntent.putExtra("attachment_name", attachment.name)
                    fragment.startActivity(openAttachmentIntent)
                }
                is OpenFileOnWebState -> {
                    val dialog = fragment.downloadDialog
                    if (dialog != null) {
                        // Here the download dialog is dismissed whenever it exists, without the
                        // isShowing check the other branches use.
                        dialog.dismiss()
                    }
                    val alertBuilder = f3.f_2(fragment.requireContext())
                    alertBuilder.b(R.string.dialog_open_file_on_web_message)
                    alertBuilder.B = 1.618f
                    alertBuilder.g(R.string.dialog_open_file_on_web_title)
                    alertBuilder.e(R.string.nt_ok_bt)
                    alertBuilder.v = com.braintreepayments.api.J0_2(3, fragment, state)
                    f3.i_2(alertBuilder).show()
                }
                is DownloadStartedState -> {
                    val dialog = fragment.downloadDialog
                    if (dialog != null) {
                        // The existing download dialog is updated and then shown. With no dialog,
                        // both steps are skipped.
                        dialog.e(R.string.download_started_generic)
                    }
                    val shownDialog = fragment.downloadDialog
                    if (shownDialog != null) {
                        shownDialog.show()
                    }
                }
                is DownloadPausedState -> {
                    // Dismisses a showing download dialog, hides the whole binding root, and
                    // reports the pause through UiHelpers.showMessage.
                    val dialog = fragment.downloadDialog
                    if (dialog != null && dialog.isShowing) {
                        fragment.downloadDialog?.dismiss()
                    }
                    val binding = fragment.binding
                    if (binding != null) {
                        val root = binding.root
                        if (root != null) {
                            root.setVisibility(View.GONE)
                        }
                    }
                    val downloadPausedMessage = fragment.getString(R.string.download_paused_generic)
                    UiHelpers.showMessage(fragment, downloadPausedMessage, true)
                }
                is DownloadCompletedState -> {
                    val dialog = fragment.downloadDialog
                    if (dialog != null && dialog.isShowing) {
                        fragment.downloadDialog?.dismiss()
                    }
                    // After the download dialog closes, the processing dialog is given 0 and
                    // shown. OpenAttachmentState later dismisses it if it is still showing.
                    val processing = fragment.processingDialog
                    if (processing != null) {
                        processing.g(0)
                    }
                    val shownDialog = fragment.processingDialog
                    if (shownDialog != null) {
                        shownDialog.show()
                    }
                }
                is DownloadProgressState -> {
                    val dialog = fragment.downloadDialog
                    if (dialog != null) {
                        // Passes each progress value to the download dialog without showing it.
                        // The dialog becomes visible only through the started state.
                        dialog.g(state.progress)
                    }
                }
                is UnlockToViewAnswerState -> {
                    // The unlock and subscribe branches both dismiss a showing download dialog and
                    // show a snackbar on the binding root, which is null once the view is gone.
                    val dialog = fragment.downloadDialog
                    if (dialog != null && dialog.isShowing) {
                        fragment.downloadDialog?.dismiss()
                    }
                    val binding = fragment.binding
                    Snackbars.show(binding?.root, fragment.getString(R.string.common_pdf_unlocking_message))
                }
                is SubscribeToViewAnswerState -> {
                    val dialog = fragment.downloadDialog
                    if (dialog != null && dialog.isShowing) {
                        fragment.downloadDialog?.dismiss()
                    }
                    val binding = fragment.binding
                    Snackbars.show(binding?.root, fragment.getString(R.string.common_subscribing_message))
                }
                is DownloadFailedState -> fragment.setErrorState(true, state.message)
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        13 -> {
            val state = p1 as RelatedCoursesState
            val fragment = target as RelatedCoursesFragment
            if (state is RelatedCoursesLoadedState) {
                val contentPayload = fragment.binding
                if (contentPayload != null) {
                    // A new adapter is created for every loaded state and filled by clearing and
                    // then adding all courses, so it holds exactly state.courses.
                    val coursesAdapter = RelatedCoursesAdapter(fragment)
                    val courses = state.courses
                    val items = coursesAdapter.items
                    items.clear()
                    items.addAll(courses)
                    coursesAdapter.notifyDataSetChanged()
                    val recyclerView = contentPayload.d as RecyclerView
                    recyclerView.setAdapter(coursesAdapter)
                    // A divider is added only if no DividerDecoration is attached yet, so repeated
                    // loaded states do not stack dividers on the same list.
                    if ((0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) is DividerDecoration }) {
                        recyclerView.addItemDecoration(DividerDecoration(fragment.requireContext(), 0))
                    }
                }
            } else if (state is RelatedCoursesErrorState) {
                // On error, the content group is hidden and the text view is shown. Other state
                // types leave the views unchanged.
                val contentPayload = fragment.binding
                if (contentPayload != null) {
                    (contentPayload.c as Group).setVisibility(View.GONE)
                    (contentPayload.e as TextView).setVisibility(View.VISIBLE)
                }
            }
            Unit
        }
        14 -> {
            val path = p1 as String
            val fragment = target as QuestionAdditionalInfoFragment
            // The view model receives the path first, and the fragment then reads it back. This
            // keeps both copies equal when refreshImage runs.
            fragment.viewModel().imagePath = path
            fragment.selectedImagePath = fragment.viewModel().imagePath
            fragment.refreshImage()
            Unit
        }
        15 -> {
            val action = p1 as Int?
            val fragment = target as StudentTutorInteractionFragment
            val clarificationAction = fragment.viewModel().clarificationAction
            // An action equal to the clarification action marks clarification as requested, logs
            // the event and passes 0 to pendingAction. Otherwise, only a match with the rate
            // action logs RATE_ANSWER and passes 0. Null or any other value does nothing.
            if (action == null || action != clarificationAction) {
                val rateAction = fragment.viewModel().rateAction
                if (action != null && action == rateAction) {
                    fragment.logEvent("RATE_ANSWER")
                    fragment.viewModel().pendingAction.j(0)
                }
            } else {
                fragment.setClarificationRequested(true)
                fragment.logEvent("user_clarification_requested")
                fragment.viewModel().pendingAction.j(0)
            }
            Unit
        }
        16 -> {
            val state = p1 as NotificationsState?
            val fragment = target as NotificationsFragment
            Objects.toString(fragment.viewModel())
            // Used as a statement, so a null state matches no branch and nothing happens.
            when (state) {
                is NotificationsEmptyState -> fragment.showEmptyState()
                is NotificationsErrorState -> {
                    // This branch and the loading, loaded and idle branches use binding!!, so they
                    // throw NullPointerException when the binding is null.
                    val binding = fragment.binding!!
                    (binding.contentLayout as LinearLayoutCompat).setVisibility(View.VISIBLE)
                    val errorView = binding.errorView as ErrorStateBinding
                    errorView.root.setVisibility(View.VISIBLE)
                    ((binding.loadingView as LoadingBinding).container as LinearLayoutCompat).setVisibility(View.GONE)
                    (binding.recyclerView as RecyclerView).setVisibility(View.GONE)
                    (binding.titleView as AppCompatTextView).setText(fragment.getString(R.string.error_404_title))
                    val retryText = fragment.getString(R.string.btn_try_again)
                    val retryButton = errorView.retryButton
                    retryButton.setText(retryText)
                    // isLoading is set true only by the loading and paging states and cleared by
                    // error, loaded and idle. The empty state leaves it as it was.
                    fragment.viewModel().isLoading = false
                    retryButton.setOnClickListener(FragmentClickListener(fragment, 13))
                }
                is NotificationsLoadingState -> {
                    fragment.viewModel().isLoading = true
                    val binding = fragment.binding!!
                    ((binding.loadingView as LoadingBinding).container as LinearLayoutCompat).setVisibility(View.VISIBLE)
                }
                is NotificationsLoadedState -> {
                    val binding = fragment.binding!!
                    (binding.contentLayout as LinearLayoutCompat).setVisibility(View.GONE)
                    ((binding.loadingView as LoadingBinding).container as LinearLayoutCompat).setVisibility(View.GONE)
                    val recyclerView = binding.recyclerView as RecyclerView
                    recyclerView.setVisibility(View.VISIBLE)
                    val res = state.items
                    // New items reach the adapter's list differ only when the list is non-null and
                    // non-empty, so an empty page keeps the current rows. The RecyclerView must
                    // already hold a NotificationsRecyclerViewAdapter, or the cast fails.
                    if (res != null && res.isNotEmpty()) {
                        val notificationsAdapter = recyclerView.adapter as NotificationsRecyclerViewAdapter
                        val newItems = state.items!!
                        if (newItems.isNotEmpty()) {
                            notificationsAdapter.listDiffer.b(newItems, null)
                        }
                    }
                    fragment.viewModel().isLoading = false
                    // nextPage is stored only when this is not the last page. On the last page it
                    // keeps its previous value.
                    if (!state.isLastPage) {
                        fragment.viewModel().nextPage = state.nextPage
                        Objects.toString(fragment.viewModel())
                    } else {
                        Objects.toString(fragment.viewModel())
                    }
                }
                is NotificationsPagingState -> fragment.viewModel().isLoading = true
                is NotificationsIdleState -> {
                    fragment.viewModel().isLoading = false
                    fragment.binding!!
                }
            }
            Unit
        }
        17 -> {
            val state = p1 as ReportAnswerState
            val fragment = target as ReportAnswerFragment
            when (state) {
                is ReportReasonsState -> {
                    val binding = fragment.binding
                    if (binding != null) {
                        // A fresh reasons adapter is created and filled by clearing and then
                        // adding all reasons before it is set on the expandable list. Without a
                        // binding, nothing is shown.
                        val reasonsAdapter = ReportReasonsAdapter(fragment)
                        val reasons = state.reasons
                        val dataSet = reasonsAdapter.reasons
                        dataSet.clear()
                        dataSet.addAll(reasons)
                        reasonsAdapter.notifyDataSetChanged()
                        (binding.d as ExpandableListView).setAdapter(reasonsAdapter)
                    }
                }
                is ReportSentState -> {
                    val binding = fragment.binding
                    if (binding != null) {
                        val progressView = binding.e as LinearLayout
                        // The progress view is hidden only if it is visible. The message snackbar
                        // then targets the dialog window's decor view, which is null when the
                        // fragment has no dialog or window.
                        if (progressView.visibility == View.VISIBLE) {
                            progressView.setVisibility(View.GONE)
                        }
                        val rootView = fragment.dialog?.window?.decorView
                        Snackbars.show(rootView, fragment.getString(R.string.m8_report_answer_message))
                    }
                }
                is ReportLoadingState -> {
                    val binding = fragment.binding
                    if (binding != null) {
                        (binding.e as LinearLayout).setVisibility(View.VISIBLE)
                    }
                }
                is ReportSuccessState -> {
                    val alertBuilder = f3.f_2(fragment.requireContext())
                    alertBuilder.b(R.string.report_answer_successful_message_2)
                    alertBuilder.g(R.string.m8_report_answer_good_question)
                    alertBuilder.e(R.string.common_title_close)
                    // The success and error dialogs both route their button to
                    // DialogButtonClickListener, with mode 0 for success and mode 1 for error.
                    alertBuilder.v = DialogButtonClickListener(fragment, 0)
                    alertBuilder.w = NegativeButtonCallback(26)
                    f3.i_2(alertBuilder).show()
                }
                is ReportErrorState -> {
                    val alertBuilder = f3.f_2(fragment.requireContext())
                    alertBuilder.b(R.string.generic_error_m8_skill)
                    alertBuilder.g(2131952515)
                    alertBuilder.v = DialogButtonClickListener(fragment, 1)
                    alertBuilder.z = false
                    alertBuilder.A = false
                    alertBuilder.B = 1.5f
                    f3.i_2(alertBuilder).show()
                }
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        // Ignores p1 and returns the target itself. A target of another type still throws on the
        // cast.
        18 -> target as c0.n_2
        19 -> {
            // The target may be null. In that case both calls that use it are skipped, but the
            // last call still receives null, and its result is what invoke returns.
            val activity = target as i.g_2?
            if (activity != null) {
                androidx.activity.u_2.a(activity, null, 3)
            }
            if (activity != null) {
                UiHelpers.applySystemBars(activity, 0)
            }
            androidx.activity.compose.b_2(activity, 11)
        }
        20 -> {
            val navigator = target as HomeNavigator
            val route = HomeRoute
            AbstractRouter.navigateClearing(navigator, route, route)
            Unit
        }
        21 -> {
            val index = p1 as Int
            val tab = HomeTab.fromIndex(index)
            (target as HomeViewModel).selectTab(tab)
            Unit
        }
        22 -> {
            val url = p1 as String
            val paymentViewModel = target as PaymentViewModel2
            // Confirmation runs in viewModelScope, so it is cancelled with the view model, and
            // this call returns without waiting for it.
            paymentViewModel.viewModelScope.launch(
                block = PaymentConfirmationCoroutine(null, paymentViewModel, url),
            )
            Unit
        }
        23 -> {
            val builder = p1 as NavGraphBuilder
            val navigator = target as ProfileNavigator
            // Registers five destinations in a fixed order. Each gets ProfileNavigationContent in
            // modes 0 to 4 and its own composable key, and every registration passes the same
            // trailing 254.
            val profileContent = ProfileNavigationContent(navigator, 0)
            com.bumptech.glide.d_2.p(
                builder, "profile", null, null, null, null, null,
                androidx.compose.runtime.internal.f_2(true, -1451506141, profileContent), 254,
            )
            val accountContent = ProfileNavigationContent(navigator, 1)
            com.bumptech.glide.d_2.p(
                builder, "account", null, null, null, null, null,
                androidx.compose.runtime.internal.f_2(true, 1844057356, accountContent), 254,
            )
            val subscriptionContent = ProfileNavigationContent(navigator, 2)
            com.bumptech.glide.d_2.p(
                builder, "subscriptionModification", null, null, null, null, null,
                androidx.compose.runtime.internal.f_2(true, -765010005, subscriptionContent), 254,
            )
            val termsContent = ProfileNavigationContent(navigator, 3)
            com.bumptech.glide.d_2.p(
                builder, "terms_and_polices", null, null, null, null, null,
                androidx.compose.runtime.internal.f_2(true, 920889930, termsContent), 254,
            )
            val sharingContent = ProfileNavigationContent(navigator, 4)
            com.bumptech.glide.d_2.p(
                builder, "question_sharing", null, null, null, null, null,
                androidx.compose.runtime.internal.f_2(true, -1688177431, sharingContent), 254,
            )
            Unit
        }
        24 -> {
            val title = p1 as String
            (target as RatingDialogHost).navigateTo("comment/$title")
            Unit
        }
        25 -> {
            val phoneNumber = p1 as String
            val view = target as SmsNavHostView
            view.navigateToRoute(VerifyCodeRoute(phoneNumber))
            Unit
        }
        26 -> {
            val headers = p1 as Za.A_2
            // Every map entry is copied into the headers builder. A key or value that is not a
            // String throws ClassCastException partway through, after earlier entries have already
            // been added.
            for (entry in (target as Map<*, *>).entries) {
                headers.x(entry.key as String, entry.value as String)
            }
            Unit
        }
        27 -> {
            val text = p1 as String
            val submitter = target as QuerySubmitter
            // onSubmit receives the text before dismiss is called on the submitter.
            submitter.onSubmit.invoke(text)
            submitter.dismiss()
            Unit
        }
        28 -> {
            val client = p1 as io.ktor.client.e_2
            val installedPlugins = client.j.a(
                io.ktor.client.plugins.G_2.a,
                DeferredInitializer(5),
            ) as io.ktor.util.k_2
            val configurations = client.l.b
            val plugin = target as io.ktor.client.plugins.F_2
            // The configuration is looked up by the plugin's key. A plugin with no stored
            // configuration throws NullPointerException here.
            val configure = configurations.get(plugin.key)!!
            val prepared = plugin.p(configure as Function1<Any?, Unit>)
            // The prepared instance goes to the plugin's k call with the client before f records
            // it in installedPlugins under the plugin's key.
            plugin.k(prepared, client)
            installedPlugins.f(plugin.key, prepared)
            Unit
        }
        else -> {
            (target as io.ktor.client.engine.okhttp.g_2).close()
            Unit
        }
    }
}
