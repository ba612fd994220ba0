/*
 * Renders a question, its answers, attachments, comments and taxonomy tag into one inflated
 * layout, and switches each part between full and blurred or hidden content depending on whether
 * the user is subscribed. onCreateView checks for and collects every required view into a
 * ScreenBinding, builds two dialogs and hosts Compose content. After that, bindQuestion,
 * bindAnswerView and showAnswers write into that binding. All three return without doing anything
 * once onDestroyView has cleared it. onAskClicked and openBuyUnlocks route the user to login or
 * purchase screens through three result launchers registered at construction. unlockQuestion
 * starts a coroutine in the activity-shared QuestionViewModel.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import actions.BindingClickListener
import app.qa.thread.AttachmentAdapter
import app.qa.thread.ThreadAdapter
import androidx.viewbinding.ViewBindings
import clicks.QuestionClickListener
import androidx.core.content.ContextCompat
import commentlist.CommentsAdapter
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity
import com.mitevel.mitevel.Activities.Payments.BuyUnlocksActivity
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity
import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Models.QA.QuestionTabModel
import com.mitevel.mitevel.Utils.Views.NoPaddingTextView
import com.mitevel.mitevel.Utils.Views.NonClickableWebview
import com.mitevel.mitevel.ViewModels.QuestionViewModel
import com.mitevel.mitevel.ViewModels.UnlockQuestionContinuation
import com.joanzapata.iconify.widget.IconTextView
import com.rey.material.widget.Button
import contracts.IntentResultContract
import app.ui.binding.ScreenBinding
import databinding.ToolbarBinding
import app.ui3.DividerItemDecoration
import app.ui3.SeparatorItemDecoration
import com.afollestad.materialdialogs.MaterialDialog
import dispatch.ActionDispatcher
import events.FragmentEventHandler
import formatting.BitMixer
import io.ktor.client.plugins.api.c_2
import kotlinx.coroutines.launch
import app.lambdas.LambdaDispatcher
import listeners.ClickHandler
import sections.CommentsSectionBinding
import touch.NoOpTouchListener
import utils.AppUtils
import viewutils.loadHtmlContent
import viewutils.setBlurredText

class QALandingFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every bind method and showActionBanner
     * reads it first and does nothing while it is null, so calls made after the view is gone are
     * harmless no-ops.
     */
    var binding: ScreenBinding? = null
    /**
     * Scoped to the host activity, so this fragment shares the same QuestionViewModel instance
     * with anything else in that activity and keeps it across fragment view recreation.
     */
    val viewModel: QuestionViewModel by activityViewModels()
    /**
     * Indeterminate and non-cancellable. It is rebuilt on each onCreateView, and unlockQuestion
     * reuses it by swapping its content text before showing it.
     */
    var loadingDialog: MaterialDialog? = null
    var progressDialog: MaterialDialog? = null
    /**
     * Starts false and becomes true only when onAskClicked sees a logged-in, subscribed user.
     * setValue must run on the main thread, which the click path satisfies.
     */
    val subscriptionGate = MutableLiveData(false)
    /**
     * Returns the very same MutableLiveData object, not a copy, so observers of either name see
     * the same updates.
     */
    val subscriptionStatus get() = subscriptionGate

    /**
     * Registered as field initializers so registration happens before the fragment reaches
     * STARTED, as registerForActivityResult requires. Each launcher passes a different number (0,
     * 1, 2) to its LandingResultCallback so the callback can tell which screen returned.
     */
    val buySubscriptionLauncher = registerForActivityResult(IntentResultContract(0), LandingResultCallback(this, 0))
    val buyUnlocksLauncher = registerForActivityResult(IntentResultContract(0), LandingResultCallback(this, 1))
    val loginLauncher = registerForActivityResult(IntentResultContract(0), LandingResultCallback(this, 2))

    /**
     * Fills the banner held in pluginHost. The host's views are cast to CardView, Button and
     * NoPaddingTextView, the card is made visible, titleRes becomes the button label, msgRes the
     * message, and onAction runs on a button click. Nothing happens when the binding is null.
     */
    fun showActionBanner(@StringRes titleRes: Int, @StringRes msgRes: Int, onAction: () -> Unit) {
        binding?.pluginHost?.apply {
            (c as CardView).setVisibility(View.VISIBLE)
            val title = getString(titleRes)
            val actionButton = d as Button
            actionButton.setText(title)
            (e as NoPaddingTextView).text = getString(msgRes)
            actionButton.setOnClickListener(NullableActionClickListener(0, onAction))
        }
    }

    /**
     * Login is checked first, so isSubscribed is ignored for logged-out users. For example (false,
     * true) opens the login screen, (true, true) only flips subscriptionGate, and (true, false)
     * opens the subscription purchase screen.
     */
    fun onAskClicked(isLoggedIn: Boolean, isSubscribed: Boolean) {
        if (isLoggedIn) {
            if (isSubscribed) {
                subscriptionGate.setValue(true)
            } else {
                val intent = Intent(activity, BuySubscriptionActivity::class.java)
                // Include a "trigger" tag to keep track of what source triggered this event
                intent.putExtra("trigger", "question")
                buySubscriptionLauncher.launch(intent)
            }
        } else {
            val intent = Intent(activity, LoginSignUpActivity::class.java)
            loginLauncher.launch(intent)
        }
    }

    /**
     * Fills the toolbar binding's answer views for one answer. Subscribers get HTML or markdown
     * rendering, comments and the answer button. Everyone else gets blurred text, and those extra
     * parts are never shown. Any section whose data is null or empty is left at its current
     * visibility.
     */
    fun bindAnswerView(question: QuestionDataObject, answer: QAThreadObject, isSubscribed: Boolean) {
        val binding = binding ?: return

        binding.divider.setVisibility(View.VISIBLE)
        binding.titleView.setVisibility(View.VISIBLE)

        binding.toolbarBinding.apply {
            primaryAction.setVisibility(View.VISIBLE)
            secondaryAction.setVisibility(View.GONE)

            flagButton.setOnClickListener(QuestionClickListener(13, question, binding))
            moreButton.setOnClickListener(BindingClickListener(binding, 9))

            // Shown when the question's owner marked this answer as helpful
            val isRated = answer.ratings.any { it.userId == question.userId && it.positive }
            ratedIcon.setVisibility(if (isRated) View.VISIBLE else View.GONE)

            // When stepByStepText is null the whole step-by-step block is skipped, so its
            // container keeps whatever visibility the layout or an earlier call gave it.
            answer.stepByStepText?.let { stepText ->
                val stepByStepSection = stepByStepSection
                // Subscribers see the HTML in the web view on a "#F8F8F8" background. Others see
                // the same text blurred in a plain TextView. Exactly one of the two views is
                // visible afterwards.
                if (isSubscribed) {
                    (stepByStepSection.contentText as TextView).setVisibility(View.GONE)
                    val stepWebView = stepByStepSection.contentWebView as NonClickableWebview
                    stepWebView.loadHtmlContent(4, stepText, "#F8F8F8")
                    (stepByStepSection.contentWebView as NonClickableWebview).setVisibility(View.VISIBLE)
                } else {
                    (stepByStepSection.contentWebView as NonClickableWebview).setVisibility(View.GONE)
                    val stepTextView = stepByStepSection.contentText as TextView
                    stepTextView.setBlurredText(stepText)
                    (stepByStepSection.contentText as TextView).setVisibility(View.VISIBLE)
                }
                (stepByStepSection.container as ConstraintLayout).setVisibility(View.VISIBLE)
            }

            val displayAnswer = answer.answer
            // isNullOrEmpty covers both a missing and a blank answer. In either case none of the
            // answer views are touched.
            if (!displayAnswer.isNullOrEmpty()) {
                val textView = answerText
                val webView = answerWebView

                if (isSubscribed) {
                    textView.setVisibility(View.GONE)
                    // The plain text view is hidden in both subscriber branches. A generated
                    // answer is converted to markdown and shown in answerLatex with a different
                    // label, while other answers load as HTML into the web view.
                    if (question.hasGeneratedAnswer()) {
                        // Show generated answer
                        val markdownView = answerLatex
                        markdownView.setVisibility(View.VISIBLE)
                        webView.setVisibility(View.GONE)
                        answerLabel.text = getString(2131952796)
                        markdownView.setMarkdownText(AppUtils.convertToMarkdown(displayAnswer))
                    } else {
                        webView.setVisibility(View.VISIBLE)
                        webView.loadHtmlContent(6, displayAnswer, null)
                    }
                }
                else {
                    webView.setVisibility(View.GONE)
                    textView.setVisibility(View.VISIBLE)
                    textView.setBlurredText(displayAnswer)
                }
            }

            val attachments = answer.attachments
            // Unlike bindQuestion, this path needs a non-empty list before the attachments list is
            // shown. The adapter receives isSubscribed so it can vary its items. The callback's
            // leading 1 separates this call site from bindQuestion's 0.
            if (!attachments.isNullOrEmpty()) {
                val attachmentsView = attachmentsList
                attachmentsView.setVisibility(View.VISIBLE)
                val attachmentCallback = AttachmentClickCallback(1, this@QALandingFragment, answer, question)
                val attachmentAdapter = AttachmentAdapter(attachmentCallback, isSubscribed)
                attachmentAdapter.setAttachments(attachments)
                attachmentsView.adapter = attachmentAdapter
            }

            val comments = answer.comments
            // All three conditions must hold: a non-null list, at least one comment, and a
            // subscribed user. With 3 comments the count text is the format string filled with 3.
            if (comments != null && comments.isNotEmpty() && isSubscribed) {
                val section = commentsSection
                (section.container as ConstraintLayout).setVisibility(View.VISIBLE)
                (section.countText as TextView).text = requireContext().getString(2131952771, comments.size)
                (section.header as LinearLayout).setOnClickListener(
                    CommentsClickListener(binding, this@QALandingFragment, comments, 1)
                )
                val commentsList = section.list as RecyclerView
                commentsList.addItemDecoration(DividerItemDecoration(binding.root.context, 0))
                val commentsAdapter = CommentsAdapter(1)
                commentsAdapter.setItems(comments)
                (section.list as RecyclerView).adapter = commentsAdapter
            }

            // The click listener is attached in every case, but the button is only reachable by
            // subscribers because it is GONE otherwise.
            answerButton.setVisibility(if (isSubscribed) View.VISIBLE else View.GONE)
            answerButton.setOnClickListener(AnswerDialogClickListener(1, this@QALandingFragment, answer, question))
            // Takes the question owner's id, the same id the isRated check above compares against.
            ratingsView.bindRatings(answer.ratings, question.userId)
        }
    }

    /**
     * The observer is registered once per fragment instance with the fragment itself as owner, not
     * the view lifecycle. It keeps receiving values while the fragment is started, even across
     * view recreation, and hands each value to FragmentEventHandler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val eventHandler = FragmentEventHandler(this, 12)
        viewModel.attachmentReadyState.observe(this) { eventHandler.invoke(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, so the inflated view is returned unattached and the Fragment
        // machinery adds it to the container.
        val view = inflater.inflate(2131558575, container, false)

        // Bind the layout's views by ID, failing on the first one that is missing
        val bannerView = ViewBindings.findChildViewById(view, 2131361953)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361953))
        val actionButton = ViewBindings.findChildViewById(bannerView, 2131362059) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + bannerView.resources.getResourceName(2131362059))
        // The result is discarded. The lookup only enforces that this card exists, and the same
        // holds for the other unassigned lookups below.
        ViewBindings.findChildViewById(bannerView, 2131362296) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + bannerView.resources.getResourceName(2131362296))
        val messageText = ViewBindings.findChildViewById(bannerView, 2131363269) as NoPaddingTextView?
            ?: throw NullPointerException("Missing required view with ID: " + bannerView.resources.getResourceName(2131363269))
        // Groups the banner card, its button and its message text into the host object that
        // showActionBanner later reads.
        val pluginHost = c_2(bannerView as CardView, actionButton, messageText, 4, false)
        val contentLayout = ViewBindings.findChildViewById(view, 2131362057) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362057))
        val iconView = ViewBindings.findChildViewById(view, 2131362083) as IconTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362083))
        ViewBindings.findChildViewById(view, 2131362263) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362263))
        val composeView = ViewBindings.findChildViewById(view, 2131362373) as ComposeView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362373))
        val attachmentsGroup = ViewBindings.findChildViewById(view, 2131362481) as Group?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362481))
        val emptyGroup = ViewBindings.findChildViewById(view, 2131362486) as Group?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362486))
        val answerSectionView = ViewBindings.findChildViewById(view, 2131362606)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362606))
        // The answer section and comments section are bound through their own binding classes.
        // bindAnswerView writes into toolbarBinding, and both bindAnswerView and bindQuestion
        // write into commentsSection.
        val toolbarBinding = ToolbarBinding.bind(answerSectionView)
        val commentsView = ViewBindings.findChildViewById(view, 2131362607)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362607))
        val commentsSection = CommentsSectionBinding.bind(commentsView)
        ViewBindings.findChildViewById(view, 2131362633) as LinearLayoutCompat?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362633))
        val listView = ViewBindings.findChildViewById(view, 2131362973) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362973))
        val attachmentsList = ViewBindings.findChildViewById(view, 2131362974) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362974))
        val scrollView = ViewBindings.findChildViewById(view, 2131362996) as NestedScrollView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362996))
        val divider = ViewBindings.findChildViewById(view, 2131363034)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363034))
        val titleView = ViewBindings.findChildViewById(view, 2131363232) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363232))
        val subtitleView = ViewBindings.findChildViewById(view, 2131363241) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363241))
        ViewBindings.findChildViewById(view, 2131363252) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363252))
        val emptyView = ViewBindings.findChildViewById(view, 2131363264) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363264))
        ViewBindings.findChildViewById(view, 2131363265) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363265))
        val errorView = ViewBindings.findChildViewById(view, 2131363267) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363267))
        val webView = ViewBindings.findChildViewById(view, 2131363431) as NonClickableWebview?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363431))

        // The layout's root must be a ConstraintLayout, otherwise this cast throws a
        // ClassCastException.
        val root = view as ConstraintLayout
        // Every view passed here was checked above to be non-null, so the binding never holds a
        // missing view. The argument order must match ScreenBinding's constructor.
        this.binding = ScreenBinding(
            root, pluginHost, contentLayout, iconView, composeView, attachmentsGroup,
            emptyGroup, toolbarBinding, commentsSection, listView, attachmentsList, scrollView,
            divider, titleView, subtitleView, emptyView, errorView, webView
        )

        // progress(true, 0) makes an indeterminate spinner. Neither back presses nor touches
        // outside can dismiss it, so the code that shows it must dismiss it.
        loadingDialog = MaterialDialog.Builder(requireContext()).apply {
            content(2131952298); progress(true, 0); cancelable(false); canceledOnTouchOutside(false)
        }.build()
        // progress(false, 100) makes a determinate bar running from 0 to 100, also not dismissible
        // by the user.
        this.progressDialog = MaterialDialog.Builder(requireContext()).apply {
            title(2131951734); content(2131952588); progress(false, 100); cancelable(false); canceledOnTouchOutside(false)
        }.build()

        // binding was assigned just above, so this check only guards the compiler's nullable read.
        val binding = this.binding
        if (binding != null) {
            val landingComposeView = binding.composeView
            landingComposeView.setViewCompositionStrategy(ViewCompositionStrategy.f)
            // The Compose content receives this fragment instance.
            landingComposeView.setContent {
                QALandingComposeContent(this@QALandingFragment)
            }
        }

        return root
    }

    /**
     * Dropping the binding makes later bind calls return early. The loading dialog is dismissed
     * before its reference is cleared so a showing dialog does not outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Returns early when there is no binding or the list is empty, leaving the subtitle and list
     * unchanged. With 4 answers the subtitle is the format string filled with 4.
     */
    fun showAnswers(question: QuestionDataObject, answers: ArrayList<QAThreadObject>, isSubscribed: Boolean, buttonText: String?, onAction: (() -> Unit)?) {
        val binding = binding ?: return

        if (answers.isEmpty()) return
        binding.subtitleView.text = getString(2131952630, answers.size)

        val separator = SeparatorItemDecoration(requireContext(), 0, 6)
        val dividerDecoration = DividerItemDecoration(requireContext(), 1)
        val listView = binding.listView
        listView.addItemDecoration(separator)
        listView.addItemDecoration(dividerDecoration)

        // The adapter gets the subscription flag, the question owner's id, the optional button
        // text and action, and two dispatchers bound to this fragment and question.
        val adapter = ThreadAdapter(
            isSubscribed,
            question.userId,
            buttonText,
            onAction,
            ActionDispatcher(1, this, question),
            LambdaDispatcher(6, this, question)
        )
        // Clearing and refilling the adapter's own list copies the elements in, so the adapter
        // does not share the caller's ArrayList. notifyDataSetChanged runs before the adapter is
        // attached to the list.
        val threads = adapter.answers
        threads.clear()
        threads.addAll(answers)
        adapter.notifyDataSetChanged()
        listView.adapter = adapter

        // Inside apply, setVisibility and setOnClickListener target contentLayout, while the
        // divider is reached explicitly through binding. The click handler receives the full
        // answers list.
        binding.contentLayout.apply {
            setVisibility(View.VISIBLE)
            binding.divider.setVisibility(View.VISIBLE)
            setOnClickListener(ClickHandler(binding, this@QALandingFragment, answers, 2))
        }
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached when this is
     * called.
     */
    fun openBuyUnlocks() {
        val intent = Intent(requireContext(), BuyUnlocksActivity::class.java)
        buyUnlocksLauncher.launch(intent)
    }

    /**
     * Fills the question header, tag text, attachments and comments. answer may be null, in which
     * case only the header and tags are filled.
     */
    fun bindQuestion(questionTab: QuestionTabModel, answer: QAThreadObject?, isSubscribed: Boolean) {

        val binding = binding ?: return
        val question = questionTab.questionData

        // The host must be a NewQAFullViewActivity, otherwise this cast throws. The title is
        // parsed as compact-mode HTML before being handed to the action bar.
        val activity = requireActivity() as NewQAFullViewActivity
        activity.supportActionBar?.r(Html.fromHtml(question.title, Html.FROM_HTML_MODE_COMPACT))

        (binding.toolbarBinding.bannerHost.c as CardView).setVisibility(View.GONE)

        binding.emptyGroup.setVisibility(View.VISIBLE)
        binding.emptyView.text = question.subject
        // A null answer loads an empty string, which clears the web view rather than leaving stale
        // content.
        binding.webView.loadHtmlContent(6, answer?.displayText.orEmpty(), null)
        binding.iconView.setOnClickListener(AnswerDialogClickListener(0, this, answer, question))

        // Reads the same binding property again. The tag block runs only while the binding is
        // still set.
        val tagsBinding = this.binding
        if (tagsBinding != null) {
            val taxonomy = questionTab.taxonomy
            val tagsView = tagsBinding.errorView
            // An empty tag text hides the view entirely. Otherwise the formatted taxonomy name is
            // found inside fullText and that range gets both spans.
            if (taxonomy.fullText.length == 0) {
                tagsView.setVisibility(View.GONE)
            } else {
                // Make the taxonomy name inside the tag text clickable and colored
                val fullText = taxonomy.fullText
                val spanText = BitMixer.format(8, taxonomy.name)
                val onTagClick = LambdaDispatcher(7, this, taxonomy)
                // The span range comes from the first match. For fullText "Tagged in Algebra" and
                // spanText "Algebra", start is 10 and end is 17.
                val start = fullText.indexOf(spanText)
                val end = spanText.length + start
                val spannable = SpannableString(fullText)
                // The click span and the color span cover the same start to end range.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps either from growing if text is inserted at its
                // edges.
                spannable.setSpan(androidx.compose.ui.text.platform.g_2(onTagClick), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val color = ContextCompat.getColor(tagsView.context, 2131100388)
                spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tagsView.setOnTouchListener(NoOpTouchListener(2))
                // A highlight color of 0 is transparent, so tapping the clickable span shows no
                // press highlight.
                tagsView.highlightColor = 0
                tagsView.text = spannable
            }
        }

        if (answer != null) {
            val attachments = answer.attachments
            // Here only a non-null list is required, so an empty list still makes the attachments
            // group visible. The callback's leading 0 separates this call site from
            // bindAnswerView's 1.
            if (attachments != null) {
                binding.attachmentsGroup.setVisibility(View.VISIBLE)
                val attachmentCallback = AttachmentClickCallback(0, this, answer, question)
                val attachmentAdapter = AttachmentAdapter(attachmentCallback, isSubscribed)
                attachmentAdapter.setAttachments(attachments)
                binding.attachmentsList.adapter = attachmentAdapter
            }
        }

        if (answer != null) {
            val comments = answer.comments
            // Same three-part condition as in bindAnswerView: a non-null list, at least one
            // comment, and a subscribed user. The header listener's trailing 0 distinguishes this
            // section from that one.
            if (comments != null && comments.isNotEmpty() && isSubscribed) {
                val section = binding.commentsSection
                (section.container as ConstraintLayout).setVisibility(View.VISIBLE)
                (section.countText as TextView).text = requireContext().getString(2131952771, comments.size)
                (section.header as LinearLayout).setOnClickListener(CommentsClickListener(binding, this, comments, 0))
                val commentsList = section.list as RecyclerView
                commentsList.addItemDecoration(DividerItemDecoration(binding.root.context, 0))
                val commentsAdapter = CommentsAdapter(1)
                commentsAdapter.setItems(comments)
                commentsList.adapter = commentsAdapter
            }
        }
    }

    /**
     * Shows the loading dialog with the unlock message, then starts the unlock in viewModelScope.
     * The coroutine lives as long as the view model, not the fragment view. If the dialog is null,
     * for example after onDestroyView, the show is skipped but the unlock still launches.
     */
    fun unlockQuestion(questionId: Long) {
        loadingDialog?.setContent(2131952946)
        loadingDialog?.show()
        val questionViewModel = viewModel
        questionViewModel.viewModelScope.launch(block = UnlockQuestionContinuation(questionViewModel, questionId, null))
    }
}
