/*
 * Shows a downloaded PDF in the base document view and lays a scrollable overlay of tappable
 * question markers over it, one per question occurrence, at positions scaled from page-image
 * pixels to rendered page size. onCreate asks the shared view model for a first window of pages
 * and wires a mediator, so markers are placed only once both a loaded question list and a first
 * rendered page exist, whichever comes last. Paging past the window fetches the next one. Scroll
 * and zoom are mirrored between the PDF view and the overlay scroll view, and updateZoom rescales
 * marker positions. Tapping a marker highlights its selection and opens the question sheet.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Utils.Views.CustomScrollView
import com.mitevel.mitevel.Utils.Views.QuestionButton
import com.mitevel.mitevel.ViewModels.InteractionViewModel
import com.mitevel.mitevel.ViewModels.STI.AnswerFeedbackViewModel
import com.mitevel.mitevel.ViewModels.UnlockedDocViewModel
import com.mitevel.mitevel.ViewModels.QuestionsLoadedState
import com.mitevel.mitevel.ViewModels.PlaceholderState
import com.mitevel.mitevel.ViewModels.mergeDocumentPages
import com.radaee.reader.PDFLayoutView
import com.radaee.view.ILayoutView
import com.radaee.view.PDFParallelListener
import com.mitevel.mitevel.databinding.DocumentViewHeaderBinding
import com.mitevel.mitevel.ViewClass.UnlockedDoc.DocumentHeaderView
import highlights.PendingHighlight
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.QuestionObject
import com.mitevel.mitevel.Models.Documents.QuestionStatus
import com.mitevel.mitevel.ViewModels.STI.loadWorkflowStatesLambda
import onboarding.DocumentOnboardingDialog
import prefs.UserPrefs
import androidx.core.content.ContextCompat
import com.mitevel.mitevel.databinding.FragmentUnlockedDocBinding
import com.mitevel.mitevel.Utils.dpToPx
import androidx.viewbinding.ViewBindings

class UnlockedDocFragment : BaseDocumentFragment(), DocumentsRetainable {
    /**
     * Copied into the activity intent in onCreate.
     */
    private var pdfPath: String? = null
    private var pdfPassword: String? = null
    /**
     * Sent with every page-window request and passed on to the question sheet.
     */
    var documentId: Long = 0
    var binding: FragmentUnlockedDocBinding? = null
    /**
     * Set only when the view model already holds a document at onCreateView; otherwise it stays
     * uninitialized and the header is hidden.
     */
    private lateinit var document: Document
    val viewModel: UnlockedDocViewModel by activityViewModels()

    private val actionViewModel: InteractionViewModel by activityViewModels()

    /**
     * Zoom at which the overlay positions were last scaled; updateZoom moves markers only when the
     * zoom differs from it.
     */
    private var zoomLevel = 0F
    /**
     * Start page of the current question window; placeQuestionButtons drops questions before it
     * unless stripUnfetched is set.
     */
    private var firstPage = 0
    /**
     * Last page reported by OnPDFPageChanged, used to pick the question to focus on.
     */
    private var currentPage = 0
    /**
     * Question id from the launching intent, parsed as a Long when markers are created to find the
     * question to open on arrival.
     */
    private var focusQaId: String? = null
    var documentHash: String = ""
    /**
     * Page from the intent, or -1 when none was given.
     */
    private var pendingPageNum: Int = -1

    private val stiViewModel: AnswerFeedbackViewModel by viewModels(
        // The fragment is a tab of the document activity, not a child fragment: the activity owns it
        ownerProducer = { requireActivity() }
    )
    /**
     * Merges question state and PDF readiness so buttons are placed once both are available.
     */
    val mediator: MediatorLiveData<Any?> = MediatorLiveData()

    /**
     * False until the first page renders; OnPDFPageRendered flips it to true once.
     */
    val pdfReadyLiveData = MutableLiveData(false)
    private val questionButtonSize = 44.dpToPx()
    private val spacingPx = 10.dpToPx()
    /**
     * Id given to the highlight rule so updateZoom can skip it when looking for the bottom spacer.
     */
    val highlightViewId = -2073789202
    /**
     * Number of pages in each question window.
     */
    private val pagesPerLoad = 5
    /**
     * Markers keyed by occurrenceId, so a repeated placement restyles an existing marker instead
     * of adding another.
     */
    val questionButtons = mutableMapOf<Any, View>()
    /**
     * Counts how often the loading indicator was shown, so it appears at most once per fragment
     * instance.
     */
    private var shownCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The path and password are also put on the activity intent, so other code reading that
        // intent sees the same values.
        arguments?.let {
            pdfPath = it.getString("PDFPath")
            pdfPassword = it.getString("PDFPswd")
            documentId = it.getLong("DocumentId")
            documentHash = it.getString("DocumentHash", "")
            activity?.intent?.putExtra("PDFPath", pdfPath)
            activity?.intent?.putExtra("PDFPswd", pdfPassword)
        }

        focusQaId = activity?.intent?.getStringExtra("focusQAId")

        // -1 marks that no target page was requested.
        pendingPageNum = activity?.intent?.getIntExtra("pageNum", -1)!!

        // With a focus id and page, the first request must reach the target page. For pageNum 19,
        // targetPage is 20, pages 1..20 are fetched and firstPage becomes 15. Targets above 50
        // fall back to the first window and drop the focus. Targets of 5 or less are already
        // covered by the first window.
        if (focusQaId != null && pendingPageNum != -1) {
            val targetPage = pendingPageNum + 1
            if (pagesPerLoad + 1 <= targetPage && targetPage < 51) {
                viewModel.refreshDocument(documentId, 1, targetPage)
                firstPage = targetPage - pagesPerLoad
            } else if (targetPage > 50) {
                viewModel.refreshDocument(documentId, 1, pagesPerLoad)
                focusQaId = null
                pendingPageNum = -1
            } else {
                viewModel.refreshDocument(documentId, 1, pagesPerLoad)
            }
        } else {
            viewModel.refreshDocument(documentId, 1, pagesPerLoad)
        }

        // A refresh request from the feedback view model reloads every page from 1 through the
        // current window.
        stiViewModel.refreshRequested.observe(this) {
            loadPages()
        }

        // Questions arrived; place markers only if a page has already rendered, since scaling
        // needs page sizes from m_view.
        mediator.addSource(viewModel.stateView) { state ->
            if (state is QuestionsLoadedState && pdfReadyLiveData.value == true) {
                placeQuestionButtons(state.questions as List<QuestionObject>, false)
                showPendingHighlight()
            }
        }

        // First render finished; place markers only if questions are already loaded.
        mediator.addSource(pdfReadyLiveData) { ready ->
            val state = viewModel.stateView.value
            if (ready == true && state is QuestionsLoadedState) {
                placeQuestionButtons(state.questions as List<QuestionObject>, false)
                showPendingHighlight()
            }
        }

        // keeps the mediator's sources active
        mediator.observe(this) { }

        stiViewModel.updatedQuestion.observe(this) {
            replaceQuestion(it)
        }

        // The flag is written right after show, so the onboarding dialog appears once per install
        // even if it is dismissed at once.
        if (!UserPrefs.getInstance().preferences.getBoolean("seenDocumentExperienceOnboarding", false)) {
            DocumentOnboardingDialog().show(childFragmentManager, DocumentOnboardingDialog::class.java.name)
            UserPrefs.getInstance().preferences.edit().putBoolean("seenDocumentExperienceOnboarding", true).apply()
        }
    }

    companion object {
        /** The unlocked view of a downloaded document: its PDF path and password, id and hash. */
        @JvmStatic
        fun newInstance(path: String, password: String, documentId: Long, documentHash: String?) = UnlockedDocFragment().apply {
            arguments = Bundle().apply {
                putString("PDFPath", path)
                putString("PDFPswd", password)
                putLong("DocumentId", documentId)
                putString("DocumentHash", documentHash)
            }
        }

        /**
         * Collects the questionId of every question whose workflow status is present and the current user's,
         * keeping input order and duplicates. An empty input gives an empty list.
         */
        fun collectUnlockedIds(vQuestions: List<QuestionObject>): ArrayList<Long> {
            val seenIds = arrayListOf<Long>()
            for (qs in vQuestions) {
                if (qs.workflowStatusObject != null) {
                    if (qs.workflowStatusObject.fromCurrentUser) {
                        seenIds.add(qs.workflowStatusObject.questionId)
                    }
                }
            }
            return seenIds
        }
    }

    /**
     * Swaps in the updated question with the same occurrenceId, then republishes the whole list as
     * loaded even when no match was found, so the markers are restyled from the new statuses.
     */
    fun replaceQuestion(questionObject: QuestionObject) {
        viewModel.pendingRequests.let { answerList ->
            val index = answerList.indexOfFirst { q -> (q as QuestionObject).occurrenceId == questionObject.occurrenceId }
            if (index != -1) answerList[index] = questionObject
            viewModel.state.value = QuestionsLoadedState(answerList, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Cleared before the base call so the base builds into this fragment's layout.
        useOriginalLayout = false
        val vs = inflater.inflate(2131558579, container, false)
        // missingId is advanced before each lookup, so the exception names the first required
        // child that is absent.
        var missingId = 2131362336
        val contentView = ViewBindings.findChildViewById<View>(vs, 2131362336)
        if (contentView != null) {
            val content = DocumentViewHeaderBinding.bind(contentView)
            missingId = 2131362647
            val mainContainer = ViewBindings.findChildViewById<View>(vs, 2131362647) as FrameLayout?
            if (mainContainer != null) {
                missingId = 2131362782
                val questionButton = ViewBindings.findChildViewById<View>(vs, 2131362782) as QuestionButton?
                if (questionButton != null) {
                    missingId = 2131362845
                    val pdfLayoutView = ViewBindings.findChildViewById<View>(vs, 2131362845) as PDFLayoutView?
                    if (pdfLayoutView != null) {
                        missingId = 2131362881
                        // The progress bar is only checked for presence here; later code reaches
                        // it through binding.
                        if (ViewBindings.findChildViewById<View>(vs, 2131362881) as ProgressBar? != null) {
                            missingId = 2131362984
                            val scrollView = ViewBindings.findChildViewById<View>(vs, 2131362984) as CustomScrollView?
                            if (scrollView != null) {
                                val root = vs as RelativeLayout
                                binding = FragmentUnlockedDocBinding.bind(root)
                                // The inflated view is not attached yet (attachToRoot is false),
                                // so its rootView is the view itself.
                                m_layout = root.rootView as RelativeLayout
                                super.onCreateView(inflater, container, savedInstanceState)
                                // If useOriginalLayout is true after the base call, the plain base
                                // layout is returned without the header or the scroll sync.
                                if (useOriginalLayout) return m_layout

                                if (viewModel.document != null) {
                                    document = viewModel.document!!
                                }
                                if (this::document.isInitialized) {
                                    (requireActivity() as DocumentActivity).supportActionBar?.setTitle(document.title)
                                    DocumentHeaderView(
                                        content,
                                        WeakReference(requireContext()),
                                        document,
                                        viewModel.documentPreviewInfo
                                    )
                                } else {
                                    content.root.visibility = View.GONE
                                }

                                // Touches on the overlay scroll view are forwarded to the PDF
                                // view, so gestures over the markers still scroll and fling the
                                // document.
                                binding!!.scView.setPdfParallelListener(object : PDFParallelListener {
                                    override fun onFling(startX: Int, startY: Int, velocityX: Int, velocityY: Int, minX: Int, maxX: Int, minY: Int, maxY: Int) = m_view.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY)
                                    override fun onDown() = m_view.vScrollAbort()
                                    override fun onSingleTap(x: Float) {}
                                    override fun onScroll(dy: Float) = m_view.scrollY(dy)
                                    override fun onZoom(pageno: Int) {}
                                    override fun onActionDown() = m_view.vScrollAbort()
                                })
                                // In the other direction, PDF scroll and zoom rescale the overlay
                                // and move the scroll view to the PDF's Y, keeping markers aligned
                                // with their pages.
                                m_view.setPDFParallelListener(object : PDFParallelListener {
                                    override fun onFling(startX: Int, startY: Int, velocityX: Int, velocityY: Int, minX: Int, maxX: Int, minY: Int, maxY: Int) {}
                                    override fun onDown() {}
                                    override fun onSingleTap(x: Float) {}
                                    override fun onScroll(dy: Float) = updateZoom(m_view.PDFGetZoom(), m_view.vGetY().toFloat())
                                    override fun onZoom(pageno: Int) = updateZoom(m_view.PDFGetZoom(), m_view.vGetY().toFloat())
                                    override fun onActionDown() {}
                                })

                                return binding!!.root as RelativeLayout
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + vs.resources.getResourceName(missingId))
    }

    /**
     * Rescales each overlay child's y by the ratio of new document height to current container
     * height. A marker at 500 in a 2000 px container, with a new total height of 3000, moves to
     * 750.
     */
    fun updateZoom(newZoom: Float, scrollPosition: Float) {
        if (newZoom != zoomLevel) {
            for (i in 0 until binding!!.mainContainer.childCount) {
                binding!!.mainContainer.getChildAt(i)
                    .apply {
                        y = y / binding!!.mainContainer.height * m_view.vGetTHeight()
                    }
            }
            zoomLevel = newZoom
        }
        // The last non-highlight child is the bottom spacer; its top margin is set to the document
        // height so the overlay can scroll as far as the PDF.
        binding!!.mainContainer.children.last { it.id != highlightViewId }
            .apply {
                val params = layoutParams as FrameLayout.LayoutParams
                params.topMargin = m_view.vGetTHeight()
                layoutParams = params
            }
        binding!!.scView.scrollTo(
            binding!!.scView.scrollX,
            scrollPosition.toInt()
        )
    }

    /**
     * Picks the first question on the current page whose scaled vertical span, offset by the
     * page's Y, contains the given scroll position, then opens it with the zoom reset.
     */
    fun scrollToFocusedQuestion(scaledScrollY: Float) {
        val state = viewModel.stateView.value
        if (state is QuestionsLoadedState) {
            val qToFocus = (state.questions as List<QuestionObject>).filter { qs ->
                qs.location.page.pageNumber == currentPage
            }.find { qs ->
                val page = qs.location.page.pageNumber
                val pageImageHeight = qs.location.page.height.toFloat()
                val selectionTop =
                    scaleHeight(page, pageImageHeight, qs.location.y.toFloat()) + m_view.vGetPageY(page)
                val selectionBottom =
                    scaleHeight(page, pageImageHeight, qs.location.height.toFloat()) + selectionTop
                scaledScrollY in selectionTop..selectionBottom
            }

            qToFocus?.let { q ->
                m_view.resetZoomLevel()
                val page = q.location.page.pageNumber
                val pageImageWidth = q.location.page.width
                val pageImageHeight = q.location.page.height
                val selectionLeftX = q.location.x
                val selectionTopY = q.location.y
                val selectionWidth = q.location.width
                val selectionHeight = q.location.height

                val imageWidth = pageImageWidth.toFloat()
                // X is scaled by width the same way scaleHeight scales Y: x 300 on a 1200 px image
                // rendered 900 wide gives 225.
                val scaledSelectionLeftX = selectionLeftX / imageWidth * m_view.vGetPageWidth(page)
                val imageHeight = pageImageHeight.toFloat()

                showQuestionDetail(
                    page,
                    scaledSelectionLeftX,
                    scaleHeight(page, imageHeight, selectionTopY.toFloat()),
                    m_view.vGetPageWidth(page) * (selectionWidth / imageWidth),
                    scaleHeight(page, imageHeight, selectionHeight.toFloat()),
                    q,
                )
            }
        }
    }

    /**
     * Hides the loading indicator first, then adds or updates one marker per visible question and
     * appends a new bottom spacer on every call.
     */
    fun placeQuestionButtons(vQuestions: List<QuestionObject>, stripUnfetched: Boolean) {
        binding!!.nodeLoadingIndicator.visibility = View.GONE
        val visibleQuestions =
            vQuestions.filter {
                if (stripUnfetched) {
                    it.status != QuestionStatus.Hidden
                } else {
                    it.location.page.pageNumber >= firstPage &&
                            it.status != QuestionStatus.Hidden
                }
            }

        visibleQuestions.forEach { q ->
            val page = q.location.page.pageNumber
            val pageImageHeight = q.location.page.height
            val pageImageWidth = q.location.page.width
            val selectionLeftX = q.location.x
            val selectionTopY = q.location.y
            val selectionWidth = q.location.width
            val selectionHeight = q.location.height
            // Converts the selection from page-image pixels to rendered pixels on that page.
            val scaledSelectionLeftX = selectionLeftX.toFloat() / pageImageWidth.toFloat() * m_view.vGetPageWidth(page)
            val scaledSelectionTopY = scaleHeight(page, pageImageHeight.toFloat(), selectionTopY.toFloat())
            val scaledSelectionWidth = selectionWidth.toFloat() / pageImageWidth.toFloat() * m_view.vGetPageWidth(page)
            val scaledSelectionHeightSize = scaleHeight(page, pageImageHeight.toFloat(), selectionHeight.toFloat())
            val params = FrameLayout.LayoutParams(questionButtonSize, questionButtonSize)
            // Markers sit against the right edge of the overlay.
            params.gravity = Gravity.END

            // An existing marker keeps its position but is restyled and rebound, so taps open the
            // latest question data.
            val questionButton = questionButtons[q.occurrenceId]?.let { existing ->
                val qb = (existing as QuestionButton)
                styleQuestionButton(qb, q)
                qb.setOnClickListener {
                    showQuestionDetail(
                        page,
                        scaledSelectionLeftX,
                        scaledSelectionTopY,
                        scaledSelectionWidth,
                        scaledSelectionHeightSize,
                        q,
                    )
                }
                existing
            } ?: run {
                val qb = QuestionButton(requireContext(), null)
                styleQuestionButton(qb, q)
                // The Y is the average of the selection top and (selection bottom − button size),
                // plus the page's Y. With top 100, height 60 and size 44 that is 50 + 58 = 108 on
                // the page.
                qb.y = (m_view.vGetPageY(page) +
                        (scaledSelectionTopY / 2 + (scaledSelectionTopY + scaledSelectionHeightSize - questionButtonSize) / 2).toInt()).toFloat()
                qb.layoutParams = params

                qb.setOnClickListener {
                    showQuestionDetail(
                        page,
                        scaledSelectionLeftX,
                        scaledSelectionTopY,
                        scaledSelectionWidth,
                        scaledSelectionHeightSize,
                        q,
                    )
                }

                binding!!.mainContainer.addView(qb)

                // Only newly created markers are checked against the focus id; a match is stored
                // in the view model for showPendingHighlight.
                val focusId = focusQaId
                if (focusId != null) {
                    try {
                        val parsedId = focusId.toLong()
                        if (q.createdQuestionId == parsedId) {
                            val highlight = PendingHighlight()
                            highlight.question = q
                            highlight.page = page
                            highlight.scaledSelectionLeftX = scaledSelectionLeftX
                            highlight.scaledSelectionTopY = scaledSelectionTopY
                            highlight.scaledSelectionWidth = scaledSelectionWidth
                            highlight.scaledSelectionHeightSize = scaledSelectionHeightSize
                            viewModel.pendingHighlight = highlight
                        }
                    } catch (e: NumberFormatException) {
                        // invalid qId
                    }
                }

                qb
            }

            // Stores the marker under its occurrenceId so later calls find it again.
            questionButtons[q.occurrenceId] = questionButton
        }

        // transparent spacer placed at the bottom of the document
        val pdfPadding =
            m_view.vGetTHeight()
        val px = View(requireContext())
        px.setBackgroundColor(Color.TRANSPARENT)
        val lp = FrameLayout.LayoutParams(questionButtonSize, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.topMargin = pdfPadding
        px.layoutParams = lp
        binding!!.mainContainer.addView(px)
    }

    // converts a value in page image pixels into the rendered page height
    fun scaleHeight(
        page: Int,
        pageImageHeight: Float,
        selectionLeftX: Float,
    ): Float {
        val relTop = selectionLeftX / pageImageHeight
        return m_view.vGetPageHeight(page) * relTop
    }

    fun styleQuestionButton(
        qb: QuestionButton,
        q: QuestionObject,
    ) {
        // Statuses are grouped into four icon and colour pairs; other statuses leave whatever look
        // the button already had, including a reused marker's earlier style.
        when (q.status) {
            QuestionStatus.Answered, QuestionStatus.AnsweredByAI, QuestionStatus.ExplainedByAI -> {
                qb.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231150))
                qb.setIconBackgroundColor(2131100400)
            }
            QuestionStatus.Error -> {
                qb.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231152))
                qb.setIconBackgroundColor(2131100412)
            }
            QuestionStatus.NeedsActionForAnswer, QuestionStatus.NeedsActionForExplanation -> {
                qb.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231147))
                qb.setIconBackgroundColor(2131099888)
            }
            QuestionStatus.SubmittedRequestForAnswer, QuestionStatus.SubmittedRequestForExplanation, QuestionStatus.SubmittedRequestForExplanationAI -> {
                qb.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231153))
                qb.setIconBackgroundColor(2131099876)
            }
            // other states keep the default look
            else -> {}
        }
    }

    /**
     * Highlights the selection, then opens the question sheet with the question, document id and
     * hash, and sets this fragment as its host.
     */
    fun showQuestionDetail(
        page: Int,
        scaledSelectionLeftX: Float,
        scaledSelectionTopY: Float,
        scaledSelectionWidth: Float,
        scaledSelectionHeightSize: Float,
        q: QuestionObject,
    ) {

        highlightQuestion(page, scaledSelectionTopY, scaledSelectionHeightSize)

        val sheet = DocumentQuestionFragment()
        val bundle = Bundle()
        bundle.putSerializable("question", q)
        bundle.putLong("referer_document_id", documentId)
        bundle.putString("document_hash", documentHash)
        sheet.arguments = bundle
        sheet.host = this
        // The tag is the class's Kotlin string form, passed to childFragmentManager.
        sheet.show(childFragmentManager, DocumentQuestionFragment::class.toString())
    }

    /**
     * Resets zoom and resyncs the overlay at zoom 1, then adds a full-width rule over the
     * selection and scrolls both views to it.
     */
    fun highlightQuestion(
        page: Int,
        offsetY: Float,
        scaledSelectionHeightSize: Float,
    ) {
        m_view.resetZoomLevel()
        updateZoom(1f, m_view.vGetY().toFloat())
        binding!!.mainContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        val ruleLayoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                scaledSelectionHeightSize.toInt() + spacingPx,
            )

        ruleLayoutParams.marginStart = 16.dpToPx()
        ruleLayoutParams.marginEnd = 16.dpToPx()

        val rule =
            View(requireContext()).apply {
                id = highlightViewId
                x = 0f
                y = m_view.vGetPageY(page) + offsetY - (spacingPx / 2)
                setBackgroundResource(2131230819)
                layoutParams = ruleLayoutParams
            }

        binding!!.mainContainer.addView(rule)

        // Every other overlay child, markers and spacers alike, becomes INVISIBLE rather than
        // gone, so layout and scroll extent stay the same.
        binding!!.mainContainer.children.forEach {
            if (it.id != rule.id) {
                it.visibility = View.INVISIBLE
            }
        }

        // Scrolls to three spacings above the selection. With page Y 2000, offset 150 and spacing
        // 30 px, both views scroll to 2060.
        val scrollAmount = offsetY + m_view.vGetPageY(page)
        val offsetAmount = scrollAmount.toInt() - spacingPx * 3

        m_view.scrollY(offsetAmount)
        binding!!.scView.scrollTo(0, offsetAmount)
    }

    /**
     * When the reported page reaches the window's last page, the window moves there. Starting at
     * firstPage 0, page 4 gives 5 ≥ 5, so firstPage becomes 5 and pages 5..10 are requested.
     */
    override fun OnPDFPageChanged(pageNum: Int) {
        super.OnPDFPageChanged(pageNum)
        currentPage = pageNum

        if (pageNum + 1 >= firstPage + pagesPerLoad) {
            firstPage = pageNum + 1
            viewModel.refreshDocument(
                documentId,
                firstPage,
                pagesPerLoad + firstPage,
            )
        }
    }

    override fun OnPDFDoubleTapped(
        pageNum: Int,
        pos_x: Float,
        pos_y: Float,
    ): Boolean {
        // A double tap changes zoom, so the overlay is rescaled and resynced after the base
        // handles it.
        val zoomResponse = super.OnPDFDoubleTapped(pageNum, pos_x, pos_y)
        updateZoom(m_view.PDFGetZoom(), m_view.vGetY().toFloat())
        return zoomResponse
    }

    /**
     * Only the first render while not ready records the zoom and signals readiness. postValue
     * delivers later on the main thread, where the mediator then places markers.
     */
    override fun OnPDFPageRendered(pageNum: ILayoutView.IVPage?) {
        super.OnPDFPageRendered(pageNum)
        if (pdfReadyLiveData.value == false) {
            zoomLevel = m_view.PDFGetZoom()
            pdfReadyLiveData.postValue(true)
            if (shownCount < 1) {
                // Shown until placeQuestionButtons hides it.
                binding!!.nodeLoadingIndicator.visibility = View.VISIBLE
                shownCount++
            }
        }
    }

    /**
     * Keeps the base from switching to its own layout.
     */
    override fun setLayoutRequirements() {
        useOriginalLayout = false
    }

    fun loadPages() {
        val unlockedDocViewModel = viewModel
        val id = documentId
        val lastPage = firstPage + pagesPerLoad
        // The placeholder state is posted before the reload, which refetches from page 1 through the end of
        // the current window. With firstPage 10, that is 1..15.
        unlockedDocViewModel.state.value = PlaceholderState.firstInstance
        // Runs in the activity-scoped view model's scope, so the merge is not tied to this
        // fragment's view.
        unlockedDocViewModel.viewModelScope.launch {
            unlockedDocViewModel.mergeDocumentPages(id, 1, lastPage)
        }
    }

    /**
     * Opens the question stored by placeQuestionButtons after a 500 ms delay, giving the newly
     * placed layout time before the highlight and sheet.
     */
    fun showPendingHighlight() {
        val pending = viewModel.pendingHighlight
        if (pending != null) {
            m_view.getScrollY()
            m_view.getScrollY()
            m_view.requestFocus()
            val handler = Handler(Looper.myLooper()!!)
            // Values are copied out before pendingHighlight is cleared below, so the delayed task
            // keeps them while later loads do not open the sheet again.
            val page = pending.page
            val scaledSelectionLeftX = pending.scaledSelectionLeftX
            val scaledSelectionTopY = pending.scaledSelectionTopY
            val scaledSelectionWidth = pending.scaledSelectionWidth
            val scaledSelectionHeightSize = pending.scaledSelectionHeightSize
            val question = pending.question
            handler.postDelayed({
                // The fragment may have been detached during the delay; childFragmentManager must
                // not be used then.
                if (!isAdded) return@postDelayed
                showQuestionDetail(
                    page,
                    scaledSelectionLeftX,
                    scaledSelectionTopY,
                    scaledSelectionWidth,
                    scaledSelectionHeightSize,
                    question,
                )
            }, 500L)
            viewModel.pendingHighlight = null
        }
    }

    /**
     * Loads workflow states for the given question ids in the feedback view model's scope, passing
     * the refresh flag and question objects on.
     */
    fun sendQuestionStates(questionIdList: ArrayList<Long>, dqObjects: List<QuestionObject>, refresh: Boolean) {
        val feedbackViewModel = stiViewModel
        feedbackViewModel.viewModelScope.launch {
            feedbackViewModel.loadWorkflowStatesLambda(questionIdList, refresh, dqObjects)
        }
    }

    /**
     * AI-solved or AI-explained statuses count as on-demand solves; otherwise the type is chosen
     * by questionType, ignoring case. An Answered question of type "PPO" gives
     * "problem_component".
     */
    fun trackQuestionView(h: QuestionObject) {
        val usedFullSolutionFeature =
            h.status == QuestionStatus.AnsweredByAI ||
                h.status == QuestionStatus.SubmittedRequestForExplanationAI ||
                h.status == QuestionStatus.ExplainedByAI
        val lastAiSolveInteractionType =
            when (usedFullSolutionFeature) {
                true -> "on_demand_ai_solve"
                false ->
                    when (h.questionType.lowercase()) {
                        "ppo" -> "problem_component"
                        else -> "answers"
                    }
            }

        actionViewModel.setLastInteractionType(lastAiSolveInteractionType)
    }

    /**
     * The action bar title and the toolbar's custom title are shown in turn: one is visible while
     * the other is blank or gone.
     */
    fun showDocumentTitle(showTitle: Boolean) {
        val documentActivity = requireActivity() as DocumentActivity
        if (showTitle) {
            documentActivity.supportActionBar?.setTitle(document.title)
            val toolbarBinding = documentActivity.binding
            if (toolbarBinding != null) {
                (toolbarBinding.documentToolbar.customTitle as AppCompatTextView).visibility = View.GONE
            }
        } else {
            documentActivity.supportActionBar?.setTitle("")
            val toolbarBinding = documentActivity.binding
            if (toolbarBinding != null) {
                (toolbarBinding.documentToolbar.customTitle as AppCompatTextView).visibility = View.VISIBLE
            }
        }
    }
}
