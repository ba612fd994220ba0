/*
 * Shows math solver results held by the activity-scoped CombinedEntryAAQViewModel in one
 * RecyclerView, built from a ConcatAdapter in a fixed order: solver rows, then similar questions,
 * then a still-need-help section. onCreateView registers with EventBus and inflates the layout.
 * onViewCreated sets up the toolbar for the host activity, optionally posts the query to history,
 * reads bookmark state from the arguments, builds the adapters and wires the rating buttons.
 * EventBus responses fill in questionId, which bookmarking needs, and turn successful bookmark
 * calls into icon updates; onDestroyView unregisters and drops the binding.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import apptentive.com.android.feedback.Apptentive

import com.mitevel.mitevel.API.Callbacks.BookmarkContentCallback
import com.mitevel.mitevel.API.Callbacks.QA.AddSolverQuestionToHistoryCallback
import com.mitevel.mitevel.API.Callbacks.VoidCallBack
import com.mitevel.mitevel.API.Models.QA.AddQuestionToHistoryRequestBody
import com.mitevel.mitevel.API.Models.QA.AddSolverQuestionToHistoryResponse
import com.mitevel.mitevel.API.Models.QA.BookmarkContentRequestBody
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity
import com.mitevel.mitevel.Adapters.QA.SimilarQuestionsCombinedListAdapter
import com.mitevel.mitevel.Adapters.QA.StillNeedHelpComponentAdapter
import com.mitevel.mitevel.Adapters.QA.SymbolabMathSolverAdapter
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Models.Events.BookmarkContentEvent
import com.mitevel.mitevel.Models.MathSolver.SymbolabResult
import com.mitevel.mitevel.Models.QA.ProcessedSimilarQuestionResult
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Content.QAUtils
import com.mitevel.mitevel.Utils.Wrappers.LiveDataEvent
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel
import com.mitevel.mitevel.databinding.FragmentMathSolverBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

import dagger.hilt.android.AndroidEntryPoint

import de.greenrobot.event.EventBus

import java.net.HttpURLConnection

/**
 * Acts as the listener for all three adapters, so taps on the bookmark icon, the ask-tutor button
 * and similar results all come back to this fragment, which routes by host activity type.
 */
@AndroidEntryPoint
class MathSolverFragment : Hilt_MathSolverFragment(), SymbolabMathSolverAdapter.onActionListener,
        StillNeedHelpComponentAdapter.OnInteractionListener,
        SimilarQuestionsCombinedListAdapter.SimilarQuestionsInteractionListener {

    companion object {
        /**
         * Read in onCreateView, but neither newInstance overload puts it, so mode is null unless
         * the Bundle is built elsewhere; it is only passed on to
         * CameraFirstMainActivity.showQuestionForm.
         */
        const val MODE = "mode"
        const val SHOULD_ADD_TO_HISTORY = "shouldAddToHistory"
        const val IS_BOOKMARKED = "isBookmarked"
        const val QUESTION_ID = "questionId"
        const val LOG_TAG = "MathSolverFragment"

        /**
         * Without a question id, questionId stays null until a successful history response
         * supplies one, and bookmark taps do nothing before that.
         */
        @JvmStatic
        fun newInstance(shouldAddToHistory: Boolean, isBookmarked: Boolean): MathSolverFragment {
            return MathSolverFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SHOULD_ADD_TO_HISTORY, shouldAddToHistory)
                    putBoolean(IS_BOOKMARKED, isBookmarked)
                }
            }
        }

        /**
         * Supplies the id up front, so bookmarking works before any history response arrives.
         */
        fun newInstance(shouldAddToHistory: Boolean, isBookmarked: Boolean, questionId: Long): MathSolverFragment {
            return MathSolverFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SHOULD_ADD_TO_HISTORY, shouldAddToHistory)
                    putBoolean(IS_BOOKMARKED, isBookmarked)
                    putLong(QUESTION_ID, questionId)
                }
            }
        }

        /**
         * Passed as the position to BookmarkContentCallback; the solver result is the only
         * bookmarkable item here, so the position is fixed.
         */
        const val questionIndex = 0
    }

    private var _binding: FragmentMathSolverBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var symbolabResults: MutableList<SymbolabResult>
    /**
     * Only the starting state handed to the solver adapter; later changes go to the adapter
     * through updateBookmarkStatus and are not written back here.
     */
    private var isBookmarked = false
    /**
     * Set from the arguments in onViewCreated and replaced by onEvent when a history request
     * succeeds; null disables bookmarking.
     */
    private var questionId: Long? = null
    private var mode: String? = null
    private lateinit var concatAdapter: ConcatAdapter
    private var symbolabAdapter: SymbolabMathSolverAdapter? = null
    private val combinedEntryAAQViewModel: CombinedEntryAAQViewModel by activityViewModels()
    /**
     * Set in onCreateView to true only when the host is AskQuestionActivity, so the bookmark
     * option is offered only there.
     */
    private var canBookmarkMathResult = true

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Missing arguments leave mode null instead of failing.
        arguments?.let {
            mode = it.getString(MODE)
        }
        screenName = "Math Solver Fragment"
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Page View - Math Solver Results")
        // Registration here is paired with the unregister in onDestroyView; both onEvent handlers
        // receive events only between the two.
        EventBus.getDefault().register(this)
        setHasOptionsMenu(false)
        // A new list on each view creation keeps rows from being added twice when the view is
        // rebuilt from the back stack.
        symbolabResults = ArrayList()

        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.navy_blue)
        canBookmarkMathResult = activity is AskQuestionActivity

        _binding = FragmentMathSolverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar: Toolbar = binding.toolbarLayoutMath.standardToolbar
        // The cast throws if the host is not an AppCompatActivity; only the two host types below
        // get a title and up navigation.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        when (activity) {
            is AskQuestionActivity -> {
                activity.supportActionBar?.title = getString(R.string.solution)
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            is CameraFirstMainActivity -> {
                // The title is set after the setup call so that the fixed string replaces any
                // destination label the setup applies.
                NavigationUI.setupWithNavController(toolbar, findNavController())
                toolbar.title = getString(R.string.solution)
            }
        }


        // requireArguments throws without arguments, and the cast throws if the key is absent;
        // both newInstance overloads always put it.
        val shouldAddToHistory = requireArguments()[SHOULD_ADD_TO_HISTORY] as Boolean
        if (shouldAddToHistory) {
            addQuestionToHistory()
        }

        isBookmarked = requireArguments()[IS_BOOKMARKED] as Boolean
        // Casting to a nullable Long gives null when the fragment was made with the overload that
        // has no questionId.
        questionId = requireArguments()[QUESTION_ID] as Long?

        concatAdapter = ConcatAdapter()

        //add the first item
        loadSymbolabResults()
        (binding.mathResults.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The order of addAdapter calls sets the list order, so similar questions always appear
        // after the solver rows and before still-need-help.
        loadSimilarQuestionsResults()
        loadStillNeedHelpAdapter()

        // Attached only after all three adapters are added, so the first layout already holds
        // every section.
        binding.mathResults.adapter = concatAdapter
        val ratingContainer = view.findViewById<ConstraintLayout>(R.id.rating_container)
        ratingContainer.visibility = View.VISIBLE
        (view.findViewById<View>(R.id.rating_prompt) as TextView).text = getString(R.string.was_math_answer_helpful)
        val likeAnswer = view.findViewById<FloatingActionButton>(R.id.like_answer)
        val dislikeAnswer = view.findViewById<FloatingActionButton>(R.id.dislike_Answer)
        likeAnswer.setOnClickListener {
            // Both buttons log to the backend and to analytics, then hide the container, so each
            // view accepts one rating.
            RestClient.get().analyticsService.logPageView("Symbolab Helpful Rating Button Tapped", 0, SessionInfo.get().sessionId)
                .enqueue(VoidCallBack())
            ratingContainer.visibility = View.GONE
            MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Symbolab Rating Button Tapped", "rating", "helpful")
            Toast.makeText(it.context, getString(R.string.thank_you_for_feedback), Toast.LENGTH_SHORT).show()
        }
        dislikeAnswer.setOnClickListener {
            RestClient.get().analyticsService.logPageView("Symbolab Unhelpful Rating Button Tapped", 0, SessionInfo.get().sessionId)
                .enqueue(VoidCallBack())
            ratingContainer.visibility = View.GONE
            MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Symbolab Rating Button Tapped", "rating", "unhelpful")
            Toast.makeText(it.context, getString(R.string.thank_you_for_feedback), Toast.LENGTH_SHORT).show()
        }
    }

    private fun addQuestionToHistory() {
        // Only a non-empty query is sent, as LaTeX with an empty MathML field and marked solved;
        // the new question id comes back through onEvent(AddSolverQuestionToHistoryResponse).
        combinedEntryAAQViewModel.symbolabMathResponse?.query?.let {
            if (it.isNotEmpty()) {
                val requestBody = AddQuestionToHistoryRequestBody().also { body ->
                    body.latex = it
                    body.mathml = ""
                    body.solved = true
                }
                RestClient.get().solverQuestionService
                        .addQuestionToHistory("math", requestBody)
                        .enqueue(AddSolverQuestionToHistoryCallback())
            }
        }
    }

    /**
     * Logged-out users only see a toast. Logged-in users with a null questionId get no request and
     * no feedback. Otherwise the same request body goes to bookmarkContent or removeBookmark
     * depending on shouldBookmark, and the icon changes only after onEvent(BookmarkContentEvent)
     * sees HTTP 200.
     */
    override fun onBookmarkIconClicked(shouldBookmark: Boolean) {
        if (!CurrentUser.get().isLoggedIn) {
            Toast.makeText(context, getText(R.string.login_to_bookmark), Toast.LENGTH_SHORT).show()
        } else {
            // questionId is a mutable property, so the compiler does not smart-cast it inside this
            // check; that is why the callbacks below use !!.
            if (questionId != null) {
                val requestBody = BookmarkContentRequestBody().also {
                    it.contentType = "math_solver"
                    it.contentId = questionId
                }

                val analyticsProperties = HashMap<String, String>().apply {
                    set("Content ID", questionId.toString())
                    set("Source", "Solutions Page")
                }

                // The add path reports screenName, set in onCreateView, while the remove path
                // reports LOG_TAG, so the two callbacks carry different screen values.
                if (shouldBookmark) {
                    RestClient.get().solverQuestionService.bookmarkContent(requestBody)
                        .enqueue(
                            BookmarkContentCallback(
                                contentId = questionId!!,
                                position = questionIndex,
                                screen = screenName!!,
                                shouldBookmark = shouldBookmark
                            )
                        )

                    MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Add Bookmark", analyticsProperties)
                } else {
                    RestClient.get().solverQuestionService.removeBookmark(requestBody)
                        .enqueue(
                            BookmarkContentCallback(
                                contentId = questionId!!,
                                position = questionIndex,
                                screen = LOG_TAG,
                                shouldBookmark = shouldBookmark
                            )
                        )

                    MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Remove Bookmark", analyticsProperties)
                }
            }
        }
    }

    private fun loadSymbolabResults() {
        // The skeleton is hidden whether or not a solution exists; without one no solver rows are
        // added, and the list shows only similar questions and still-need-help.
        binding.mathSkeletonLoadingContainer.visibility = View.GONE
        if (combinedEntryAAQViewModel.symbolabMathResponse?.hasSolution() == true) {
            val inputLatex = combinedEntryAAQViewModel.symbolabMathResponse?.query
            binding.mathResults.layoutManager = LinearLayoutManager(activity)

            val stream = requireContext().assets.open("mathquill-0.10.1/mathquill.html")
            val size = stream.available()
            val buffer = ByteArray(size)

            stream.read(buffer)
            stream.close()

            // Rows are question, input, solution and an optional steps row. The question and input
            // rows both show the query.
            var temp = SymbolabResult().apply {
                title = requireContext().getString(R.string.question_capitalized)
                displayText = inputLatex
                resultType = 1
            }
            symbolabResults.add(temp)

            temp = SymbolabResult().apply {
                title = requireContext().getString(R.string.input)
                displayText = combinedEntryAAQViewModel.symbolabMathResponse?.query
                resultType = 3
            }
            symbolabResults.add(temp)

            temp = SymbolabResult().apply {
                title = "Solution"
                displayText = (combinedEntryAAQViewModel.symbolabMathResponse?.solution?.toString()) ?: ""
                resultType = 2
            }
            symbolabResults.add(temp)

            // The steps row is added only when steps is non-null, yet it shows fullSteps, which
            // becomes an empty string when null.
            if (combinedEntryAAQViewModel.symbolabMathResponse?.steps != null) {
                temp = SymbolabResult().apply {
                    title = "Steps"
                    displayText = combinedEntryAAQViewModel.symbolabMathResponse?.fullSteps ?: ""
                    resultType = 2
                }
                symbolabResults.add(temp)
            }

            // The adapter receives the shared row list, whether bookmarking is allowed and the
            // starting bookmark state; its callback opens the question form only when the flag
            // equals 1 and ignores other values.
            symbolabAdapter = SymbolabMathSolverAdapter(symbolabResults, this@MathSolverFragment, canBookmarkMathResult, isBookmarked) { bitflag ->
                if (bitflag == 1) {
                    when {
                        activity is AskQuestionActivity -> {
                            (activity as AskQuestionActivity).showQuestionForm("MathSolverFragment")
                        }
                        activity is CameraFirstMainActivity -> {
                            (activity as CameraFirstMainActivity).showQuestionForm(mode)
                        }
                    }
                }
            }
            concatAdapter.addAdapter(symbolabAdapter!!)
        }
    }

    @Suppress("unused")
    fun onEvent(event: AddSolverQuestionToHistoryResponse) {
        // A successful response with no question sets questionId back to null, which turns
        // bookmarking off again.
        if (event.success) {
            this@MathSolverFragment.questionId = event.question?.id
        }
    }

    @Suppress("unused")
    fun onEvent(bookmarkContentEvent: BookmarkContentEvent) {
        // Only HTTP 200 changes the icon, and it moves to the requested state carried by the
        // event; any other code leaves the icon as it was.
        if (bookmarkContentEvent.responseCode == HttpURLConnection.HTTP_OK) {
            symbolabAdapter!!.updateBookmarkStatus(bookmarkContentEvent.shouldBookmark)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Fires on every view destruction, including when the view is rebuilt for the back stack.
        Apptentive.engage("math_solver_page_exited")
        _binding = null
    }

    /**
     * The order matters: "\\text{ }" is removed before double backslashes collapse, or it would
     * turn into "\text{ }" and stay. For example, "x\\text{ }y<2" becomes "xy&lt;2", and "\\frac"
     * becomes "\frac". Blank input comes back unchanged.
     */
    private fun cleanUpLatex(latex: String): String {
        if (latex.isBlank()) return latex
        return latex
                .replace("\\\\text{ }", "")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\\\\", "\\")
    }

    private fun loadSimilarQuestionsResults() {
        val adapter = SimilarQuestionsCombinedListAdapter(requireContext(), this)
        // peekContent reads the event without consuming it, so other observers still get it; a
        // null value or no result submits null, which leaves this section empty.
        adapter.submitList((combinedEntryAAQViewModel.similarQuestionsLiveData.value as LiveDataEvent<ProcessedSimilarQuestionResult?>?)?.peekContent()?.results)
        concatAdapter.addAdapter(adapter)
    }

    private fun loadStillNeedHelpAdapter() {
        concatAdapter.addAdapter(StillNeedHelpComponentAdapter(this))
    }

    /**
     * Uses the same routing as the solver adapter's callback: AskQuestionActivity gets a fixed
     * source string, CameraFirstMainActivity gets mode, and other hosts do nothing.
     */
    override fun onAskTutorButtonClicked() {
        when {
            activity is AskQuestionActivity -> {
                (activity as AskQuestionActivity).showQuestionForm("MathSolverFragment")
            }
            activity is CameraFirstMainActivity -> {
                (activity as CameraFirstMainActivity).showQuestionForm(mode)
            }
        }
    }

    override fun onSimilarResultClicked(type: String, id: String) {
        // A question id must parse as a Long, or toLong throws. Documents pass the id as a string.
        // Any other mapped type shows a toast and reports a bare Throwable with the type and id in
        // the message.
        val contentType = QAUtils.getContentTypeForSemanticResultType(type)
        when {
            contentType == "question" -> {
                val questionIntent = Intent(activity, NewQAFullViewActivity::class.java)
                questionIntent.putExtra("questionId", id.toLong())
                questionIntent.putExtra("isFromDeeplink", true)
                questionIntent.putExtra("Source", "Combined Entry - Similar questions")
                startActivity(questionIntent)
            }
            contentType == "document" -> {
                val docIntent = Intent(activity, DocumentActivity::class.java)
                docIntent.putExtra("documentId", id)
                startActivity(docIntent)
            }
            else -> {
                Toast.makeText(requireContext(), getString(R.string.unsupported_content_type), Toast.LENGTH_SHORT).show()
                SessionInfo.get().reportException(Throwable(), "Unsupported content type: " + type + ", content id: " + id)
            }
        }
    }
}
