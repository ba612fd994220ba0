/*
 * Lets the user pick a reason for reporting a piece of content in a dialog. Creating the dialog
 * fills the view model's reportReasons with a fixed tree of reasons chosen by reportType, posts
 * the same list as a LoadedState and observes it. onReportReasonsLoaded then marks checked groups
 * and may preselect a sub-reason named in the resource URL. onCreateView binds the layout and
 * wires the cancel and done buttons. selectReason stores the choice in the view model, expands
 * only the chosen group and enables the done button once the choice is complete.
 */
package com.mitevel.mitevel.Fragments

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import com.mitevel.mitevel.databinding.FragmentReportContentBinding
import com.mitevel.mitevel.databinding.PrimaryMagentaButtonBinding
import com.mitevel.mitevel.databinding.SecondaryWhiteButtonBinding
import com.mitevel.mitevel.ViewModels.ContentType
import com.mitevel.mitevel.ViewModels.LoadedState
import com.mitevel.mitevel.ViewModels.ReportQuestionViewModel
import com.rey.material.widget.Button
import androidx.core.content.ContextCompat
import app.model2.ReportReason
import androidx.viewbinding.ViewBindings

class ReportReasonDialogFragment() : HiltFragmentBaseSecondary() {
    // The values go into the arguments, which the system keeps when it makes the dialog anew.
    constructor(resourceId: Long, resourceUrl: String, reportType: ContentType) : this() {
        arguments = Bundle().apply { putLong("resourceId", resourceId); putString("resourceUrl", resourceUrl); putSerializable("reportType", reportType) }
    }
    /**
     * These getters read the arguments on every access, so requireArguments throws if no arguments
     * were set, and resourceUrl throws through !! if its key is missing.
     */
    val resourceId: Long get() = requireArguments().getLong("resourceId")
    val resourceUrl: String get() = requireArguments().getString("resourceUrl")!!
    val reportType: ContentType get() = requireArguments().getSerializable("reportType") as ContentType

    /**
     * Scoped to this fragment, so each dialog instance gets its own ReportQuestionViewModel.
     */
    val viewModel by viewModels<ReportQuestionViewModel>()
    /**
     * Set in onCreateView only after every required child view is found; while it is null,
     * selectReason still updates the view model but skips all view changes.
     */
    var binding: FragmentReportContentBinding? = null

    /**
     * Runs each time the dialog is built: the reason list is rebuilt and set on the LiveData
     * before the observer is attached, so the observer receives that value once the fragment is
     * started.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        setOnShowListener(DialogShowListener(this@ReportReasonDialogFragment))
        with(viewModel) {
            // The view model's reportType is copied from the arguments so that it matches the list
            // built below.
            this.reportType = this@ReportReasonDialogFragment.reportType
            val reportResultState = this.reportResultState
            // Questions get six top-level groups, four of them with sub-reasons; every other
            // content type gets only the three rights-related reasons as a flat list.
            if (this@ReportReasonDialogFragment.reportType == ContentType.QUESTION) {
                val poorIntegrity = ReportReason(
                    "It has a poor academic integrity",
                    "academic_integrity"
                )
                val rightsInfringement = ReportReason(
                    "It infringes my rights",
                    "infringes_rights",
                    subReasons = arrayListOf(
                        ReportReason("Copyright infringement", "copyright", isDefaultCheckedFlag = true),
                        ReportReason("Privacy infringement", "privacy"),
                        ReportReason("Other legal matter (please specify)", "legal", true)
                    )
                )
                val noAnswer = ReportReason("It doesn't include answers", "no_answer")

                val incorrectInformationReasons = ReportReason(
                    "It contains incorrect information",
                    "information",
                    subReasons = arrayListOf(
                        ReportReason("Inaccurate questions or answers", "question_answer"),
                        ReportReason("Inaccurate title or thumbnail", "title_thumbnail"),
                        ReportReason("Irrelevant to this course", "irrelevant_course")
                    )
                )
                val noValueOrBlack = ReportReason("No value or blank content", "blank")
                val spellingOrGrammarMistakes = ReportReason("Spelling or grammar mistakes", "spelling")
                val illegibleOrHardToRead = ReportReason("Illegible or hard to read", "illegible")
                val lowScanQuality = ReportReason("Low scan quality", "scan")

                val qualityRelated = ReportReason(
                    "It is poor quality",
                    "quality",
                    subReasons = arrayListOf(
                        noValueOrBlack,
                        spellingOrGrammarMistakes,
                        illegibleOrHardToRead,
                        lowScanQuality
                    )
                )
                val advertising = ReportReason("Advertising or spam", "advertising")
                val inappropriateContent = ReportReason("Inappropriate content", "inappropriate")
                val other = ReportReason("It is something else", "other", subReasons = arrayListOf(
                    advertising,
                    inappropriateContent,
                    ReportReason("Another reason (please specify)", "another_reason", true)
                ))

                val questionReasons = arrayListOf(
                    poorIntegrity,
                    rightsInfringement,
                    noAnswer,
                    incorrectInformationReasons,
                    qualityRelated,
                    other
                )
                // The same list goes into reportReasons and into LoadedState, so group indices
                // from the loaded data can index reportReasons in selectReason. reportReasons is
                // cleared before addAll, so it always holds exactly this list.
                reportReasons.clear()
                reportReasons.addAll(questionReasons)
                reportResultState.setValue(LoadedState(questionReasons))
            } else {
                // These are the same three entries as the rights sub-reasons of the question tree,
                // but here they are the top-level groups.
                val infringesRights = arrayListOf(
                    ReportReason("Copyright infringement", "copyright", isDefaultCheckedFlag = true),
                    ReportReason("Privacy infringement", "privacy"),
                    ReportReason("Other legal matter (please specify)", "legal", true)
                )
                reportReasons.clear()
                reportReasons.addAll(infringesRights)
                reportResultState.setValue(LoadedState(infringesRights))
            }
            // Observes with the fragment as lifecycle owner, so updates stop when the fragment is
            // destroyed.
            reportResultState.observe(this@ReportReasonDialogFragment) { onReportReasonsLoaded(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before onCreateDialog builds
        // the dialog.
        setStyle(STYLE_NORMAL, 2132017162)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558578, container, false)
        // Each required child is looked up in turn; the first missing one is reported below
        var missingId = 2131362029
        val cardRoot = ViewBindings.findChildViewById<View>(view, 2131362029)
        if (cardRoot != null) {
            // The cancel button sits inside the card, so it is searched for in cardRoot, and its
            // absence is reported with its own id rather than through missingId.
            val cancelButton = ViewBindings.findChildViewById<View>(cardRoot, 2131363011) as Button?
            if (cancelButton == null) {
                val resourceName = cardRoot.resources.getResourceName(2131363011)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            cardRoot as CardView
            val cardBinding = SecondaryWhiteButtonBinding.bind(cardRoot)
            missingId = 2131362056
            val doneButtonRoot = ViewBindings.findChildViewById<View>(view, 2131362056)
            if (doneButtonRoot != null) {
                val buttonBarBinding = PrimaryMagentaButtonBinding.bind(doneButtonRoot)
                missingId = 2131362393
                val reasonsList = ViewBindings.findChildViewById<View>(view, 2131362393) as ExpandableListView?
                if (reasonsList != null) {
                    missingId = 2131362632
                    val reasonsLayout = ViewBindings.findChildViewById<View>(view, 2131362632) as LinearLayout?
                    if (reasonsLayout != null) {
                        val root = view as ConstraintLayout
                        missingId = 2131363255
                        val description = ViewBindings.findChildViewById<View>(view, 2131363255) as AppCompatTextView?
                        if (description != null) {
                            missingId = 2131363256
                            // This second text view is only checked for presence; every child is
                            // verified before FragmentReportContentBinding binds the root.
                            if (ViewBindings.findChildViewById<View>(view, 2131363256) as AppCompatTextView? != null) {
                                binding = FragmentReportContentBinding.bind(root)
                                val dialogTitle = getString(2131952832)
                                val doneButton = buttonBarBinding.primaryButton as Button
                                doneButton.setText(dialogTitle)
                                cancelButton.setText(getString(2131951873))
                                // The same listener class handles both buttons, told apart by mode
                                // 0 for cancel and mode 1 for done.
                                cancelButton.setOnClickListener(FragmentClickListener(this, 0))
                                doneButton.setOnClickListener(FragmentClickListener(this, 1))
                                description.run {
                                    val redSpan = ForegroundColorSpan(ContextCompat.getColor(context, 2131100436))
                                    // The span covers exactly the first "*" in the text; e.g. for
                                    // "Reason *" the index is 7 and the range 7 to 8 is colored.
                                    val descriptionSpannable = SpannableString(text)
                                    val index = text.indexOf("*")
                                    descriptionSpannable.setSpan(redSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    text = descriptionSpannable
                                }
                                return root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id of the first missing view into its readable name for the
        // error.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * isChecked is computed across all sub-reasons, so each group ends checked when any of its
     * sub-reasons yields true. Groups without sub-reasons are left untouched.
     */
    private fun onReportReasonsLoaded(resultState: Any?) = (resultState as? LoadedState)?.data?.forEachIndexed { questionIndex, question ->
        question.subReasons?.forEachIndexed() { index, answer ->
            with(answer.isDefaultChecked && viewModel.questionReport == null) {
                question.isChecked = this || (index > 0 && question.isChecked)
                // answerId-offset is one-based: an offset of 2 matches sub-reason index 1, and
                // only when resourceId equals the view model's questionId. A missing or
                // non-numeric offset gives null and never matches. The check runs in every group,
                // so each group with enough sub-reasons calls selectReason, and the last such call
                // decides the selection.
                if (resourceUrl.toUri().getQueryParameter("answerId-offset")?.toIntOrNull()?.minus(1) == index && resourceId == viewModel.questionId) {
                    selectReason(questionIndex, index)
                }
            }
        }
    }

    /**
     * Stores the chosen group, and the sub-reason unless answerIndex is -1, then updates the list
     * and the done button. questionIndex is used directly to index reportReasons, so it must be in
     * range.
     */
    fun selectReason(questionIndex: Int, answerIndex: Int) {
        with(viewModel) {
            questionReport = reportReasons[questionIndex]
            // An answerIndex of -1 leaves answerReport null, which means the group itself is the
            // choice.
            answerReport = answerIndex.takeIf { it != -1 }?.let {
                reportReasons[questionIndex].subReasons?.get(answerIndex)
            }

            binding?.run {
                (elbReasons as ExpandableListView).run {
                    val adapter = adapter

                    for (i in 0..adapter.count) {
                        // Only the chosen group is expanded, with animation; every other group is
                        // collapsed.
                        if (i == questionIndex) {
                            expandGroup(i, true)
                        } else {
                            collapseGroup(i)
                        }
                    }
                }

                val isQuestionSelected = questionIndex != -1
                val isAnswerSelected = answerIndex != -1
                val hasSubAnswers = !reportReasons[questionIndex].subReasons.isNullOrEmpty()
                // E.g. with the quality group and answerIndex -1, hasSubAnswers is true and no
                // answer is chosen, so done stays disabled; picking its sub-reason 2 enables it.
                val noSubAnswersOrAnswerSelected = !hasSubAnswers || isAnswerSelected && hasSubAnswers
                val isAnyQuestionOrAnswerSelected = isQuestionSelected && noSubAnswersOrAnswerSelected
                val doneButton = btnSubmit.primaryButton as Button
                with(isAnyQuestionOrAnswerSelected) {
                    doneButton.isEnabled = this
                    // A disabled done button is drawn at half opacity.
                    doneButton.alpha = if (doneButton.isEnabled) 1f else 0.5f
                }
            }
        }
    }

}
