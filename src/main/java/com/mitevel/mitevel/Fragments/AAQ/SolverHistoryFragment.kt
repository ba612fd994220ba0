/*
 * Shows the signed-in user's math solver history and bookmarks as one list, newest first, and lets
 * them reopen, bookmark, unbookmark or delete entries from it. Each user action starts an
 * asynchronous RestClient request with a callback object, and the onEvent overloads receive the
 * matching EventBus events to update the adapter, toggle the empty state or show toasts. The
 * fragment registers on the bus in onCreateView and unregisters in onDestroy. onViewCreated must
 * run before any event arrives, because it builds the adapter, views and dialogs that the handlers
 * use; it then shows either the login prompt or starts the history fetch. Tapping an item stores
 * the solution on the activity-scoped CombinedEntryAAQViewModel and asks AskQuestionActivity to
 * show the results.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.API.Callbacks.BookmarkContentCallback
import com.mitevel.mitevel.API.Callbacks.QA.DeleteSolverQuestionFromHistoryCallback
import com.mitevel.mitevel.API.Callbacks.QA.MathSolver.SymbolabMathResponseCallback
import com.mitevel.mitevel.API.Callbacks.QA.SolverHistoryCallback
import com.mitevel.mitevel.API.Models.QA.BookmarkContentRequestBody
import com.mitevel.mitevel.API.Models.QA.DeleteAllSolverHistoryQuestionsRequestBody
import com.mitevel.mitevel.API.Models.QA.DeleteSolverHistoryQuestionResponse
import com.mitevel.mitevel.API.Models.QA.SolverHistoryQuestion
import com.mitevel.mitevel.API.Models.QA.SolverHistoryResponse
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Adapters.QA.SolverHistoryAdapter
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.StandardSupportFragment
import com.mitevel.mitevel.Models.Events.BookmarkContentEvent
import com.mitevel.mitevel.Models.Events.DeleteAllSolverHistoryQuestionsCallback
import com.mitevel.mitevel.Models.Events.MathSolver.SymbolabMathResponseEvent
import com.mitevel.mitevel.Models.Events.SolverHistoryEvent
import com.mitevel.mitevel.Models.Events.SolverHistoryQuestionDeletedEvent
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.QA.MathSolverUtils
import com.mitevel.mitevel.Utils.Views.ViewUtils
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel

import de.greenrobot.event.EventBus

import java.io.IOException

import kotlin.math.roundToInt

import retrofit2.Call

class SolverHistoryFragment : StandardSupportFragment(), SolverHistoryAdapter.onActionListener {
    // UI-Related Helper Vars
    private val clearHistoryIndex = 1
    /**
     * Menu item id for the keep-bookmarks option. It must differ from clearHistoryIndex (1),
     * because onOptionsItemSelected dispatches on the id alone.
     */
    private val keepBookmarksIndex = 2
    /**
     * Built in onViewCreated, shown in onItemClicked and dismissed by the
     * SymbolabMathResponseEvent handler for this screen.
     */
    private var progressDialog: MaterialDialog? = null
    /**
     * Built in onViewCreated and shown only when a solve succeeds but the response carries no
     * solution.
     */
    private lateinit var noSolutionDialog: MaterialDialog
    private lateinit var questionsRecyclerView: RecyclerView
    private lateinit var emptyStateContainer: LinearLayout
    private lateinit var emptySubtext: TextView
    /**
     * Starts with an empty list and is filled only when a successful SolverHistoryEvent arrives.
     */
    private lateinit var historyAdapter: SolverHistoryAdapter

    // Data Helpers
    private lateinit var aaqViewModel: CombinedEntryAAQViewModel
    /**
     * Holds the latex of the last tapped item and is handed to the solve callback as its text.
     */
    private var OCRTextFromDB: String? = null
    /**
     * Counts failed deletions in a keep-bookmarks batch. It is read and reset to zero when an
     * event flagged isLast arrives.
     */
    private var failedItemCount = 0

    companion object {
        const val LOG_TAG = "Solver History Bookmarks"

        /**
         * Action tags passed into DeleteSolverQuestionFromHistoryCallback and read back from
         * event.actionType, so single swipes and batch deletions are handled differently.
         */
        const val SINGLE_QUESTION_REMOVED = "singleQuestionRemoved"
        /**
         * Compared against plain String events in onEvent(String) to learn the outcome of
         * clear-all.
         */
        const val DELETE_ALL_QUESTIONS_SUCCEEDED = "deleteAllQuestionsSucceeded"
        const val DELETE_ALL_QUESTIONS_FAILED = "deleteAllQuestionsFailed"
        const val KEEP_BOOKMARKED = "keepBookmarked"

        @JvmStatic
        fun newInstance(): SolverHistoryFragment {
            // Attaches an empty argument Bundle; onCreate reads no values from it.
            val fragment = SolverHistoryFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Set before any request is made, because every callback is built with screenName!! and
        // the event handlers compare event.screenName against it to skip events meant for other
        // screens.
        screenName = LOG_TAG
        // Register to Event Bus Service
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        setHasOptionsMenu(true)
        // Scoped to the activity, so values written here, such as the math response and question
        // text, can be read by anything else that takes the same ViewModel from that activity.
        aaqViewModel = ViewModelProvider(activity!!).get(CombinedEntryAAQViewModel::class.java)

        return inflater.inflate(R.layout.fragment_solver_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup Toolbar
        val toolbar = this.view!!.findViewById<View>(R.id.toolbar_layout)
                .findViewById<Toolbar>(com.radaee.viewlib.R.id.toolbar)
        // The cast and the !! assume the host is an AppCompatActivity; AskQuestionActivity is also
        // cast to directly later on.
        val appCompatActivity = activity as AppCompatActivity?
        appCompatActivity!!.setSupportActionBar(toolbar)
        val supportActionBar = appCompatActivity.supportActionBar
        supportActionBar?.title = getString(R.string.history)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear_white_18dp)

        // Initialize UI objects
        emptyStateContainer = view.findViewById(R.id.empty_state_container)
        emptySubtext = view.findViewById(R.id.empty_state_subtext)
        questionsRecyclerView = view.findViewById(R.id.history_questions)
        val layoutManager = LinearLayoutManager(context)
        questionsRecyclerView.layoutManager = layoutManager
        val questions: ArrayList<SolverHistoryQuestion> = ArrayList()
        // The fragment passes itself as the listener, so row taps, bookmark toggles and the empty
        // notification come back to the override methods below.
        historyAdapter = SolverHistoryAdapter(questions, context!!, this)
        questionsRecyclerView.adapter = historyAdapter

        // Add swipe to remove callback
        val simpleCallback: ItemTouchHelper.SimpleCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            var background = ColorDrawable(resources.getColor(R.color.black))
            val deleteIcon: Drawable?
            var iconLeftMargin: Int
            var iconRightMargin: Int

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The adapter's item id is the question id sent to the server. It is read before
                // onRemoveQuestionFromHistoryClicked removes the row and shifts later positions.
                val questionId = historyAdapter.getItemId(viewHolder.adapterPosition)
                onRemoveQuestionFromHistoryClicked(questionId, viewHolder.adapterPosition)
            }

            override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                // Draw the swipe background and delete icon while dragging
                val itemView = viewHolder.itemView
                val itemHeight = itemView.height
                // Centres the icon vertically on the row. For example, top 100, height 80 and a
                // 24-pixel icon give 100 + 40 - 12 = 128.
                val iconTopMargin = itemView.top + itemHeight / 2 - deleteIcon!!.intrinsicHeight / 2
                // On a right swipe, the black background grows from the left edge by dX and the
                // icon sits iconLeftMargin in from that edge.
                if (dX > 0) {
                    background.setBounds(itemView.left, itemView.top, itemView.left + dX.roundToInt(), itemView.bottom)

                    deleteIcon?.setBounds(itemView.left + iconLeftMargin, iconTopMargin, itemView.left + iconLeftMargin + deleteIcon.intrinsicWidth, iconTopMargin + deleteIcon.intrinsicHeight)
                } else if (dX < 0) {
                    // dX is negative here. For example, right 1080 and dX -200 give a background
                    // spanning 880 to 1080, with the icon inset from the right edge.
                    background.setBounds(itemView.right + dX.roundToInt(), itemView.top, itemView.right, itemView.bottom)
                    deleteIcon?.setBounds(itemView.right - iconRightMargin - deleteIcon.intrinsicWidth, iconTopMargin, itemView.right - iconRightMargin, iconTopMargin + deleteIcon.intrinsicHeight)
                } else {
                    // Zero bounds draw nothing while the row is at rest.
                    background.setBounds(0, 0, 0, 0)
                    deleteIcon?.setBounds(0, 0, 0, 0)
                }
                background.draw(c)
                deleteIcon?.draw(c)
            }

            init {
                // Runs when the callback object is created, so the icon and margins are set before
                // the first onChildDraw. The 30 dp margin is converted to pixels and used on both
                // sides.
                deleteIcon = context!!.getDrawable(R.drawable.ic_delete_white_24dp)
                iconLeftMargin = ViewUtils.getPixelsFromDp(30)
                iconRightMargin = iconLeftMargin
            }
        }
        val itemTouchHelper = ItemTouchHelper(simpleCallback)
        itemTouchHelper.attachToRecyclerView(questionsRecyclerView)

        // Create the progress dialog
        progressDialog = MaterialDialog.Builder(activity!!)
                .progress(true, 0)
                .cancelable(false)
                .content(R.string.processing_image)
                .build()

        // Create the no-solution-found dialog
        noSolutionDialog = MaterialDialog.Builder(activity!!)
                .title(R.string.unable_find_solution)
                .content(R.string.no_solution_body)
                .contentLineSpacing(1.618f)
                .positiveText(R.string.ask_expert_tutors)
                .negativeText(R.string.cancel)
                .onPositive { _: MaterialDialog, _: DialogAction -> (activity as AskQuestionActivity?)!!.showQuestionForm(LOG_TAG) }
                .build()

        // Fetch the history
        if (!CurrentUser.get().isLoggedIn) {
            // Logged-out users get the login prompt and no fetch is sent, so no SolverHistoryEvent
            // is expected.
            loginToUse()
        } else {
            // Only logged-in users trigger the request. Its result comes back through
            // onEvent(SolverHistoryEvent).
            fetchHistory()
        }
        // Calls super after all setup has finished.
        super.onViewCreated(view, savedInstanceState)

    }

    private fun fetchHistory() {
        // Fetches the "math" history. The request is asynchronous and its outcome is handled in
        // onEvent(SolverHistoryEvent).
        val call: Call<SolverHistoryResponse> = RestClient.get().solverQuestionService
                .geSolverQuestions("math", true, 100)
        call.enqueue(SolverHistoryCallback(screenName!!))
    }

    override fun onRemoveQuestionFromHistoryClicked(questionId: Long, position: Int) {
        // The server request and the local removal start together, so the row disappears before
        // the reply arrives. On failure, the delete event handler shows only a toast and the row
        // stays gone.
        val call: Call<DeleteSolverHistoryQuestionResponse> = RestClient.get().solverQuestionService
                .removeSolverQuestion("math", questionId)
        call.enqueue(DeleteSolverQuestionFromHistoryCallback(questionId, screenName!!,
                true, position, SINGLE_QUESTION_REMOVED))
        // Removes by position. The same position was passed to the callback above.
        historyAdapter.removeItem(position)

        // Track event in Amplitude
        MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Delete Question From History", "Content ID", java.lang.String.valueOf(questionId))
    }

    override fun onBookmarkQuestionClicked(questionId: Long, position: Int) {
        val addBookmarkArgs = BookmarkContentRequestBody()
        addBookmarkArgs.contentId = questionId
        // Add and remove both use contentType "math_solver". The last callback argument is true
        // here and false in onRemoveBookmarkQuestionClicked; both outcomes reach
        // onEvent(BookmarkContentEvent).
        addBookmarkArgs.contentType = "math_solver"
        RestClient.get().solverQuestionService.bookmarkContent(addBookmarkArgs)
                .enqueue(BookmarkContentCallback(questionId, position, LOG_TAG, true))

        // Track event in Amplitude
        val eventProps: MutableMap<String, String?> = HashMap()
        eventProps["Content ID"] = questionId.toString()
        eventProps["Source"] = "History Page"
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Add Bookmark", eventProps)
    }

    override fun onRemoveBookmarkQuestionClicked(questionId: Long, position: Int) {
        val removeBookmarkArgs = BookmarkContentRequestBody()
        removeBookmarkArgs.contentId = questionId
        removeBookmarkArgs.contentType = "math_solver"
        RestClient.get().solverQuestionService.removeBookmark(removeBookmarkArgs)
                .enqueue(BookmarkContentCallback(questionId, position, LOG_TAG, false))

        // Track event in Amplitude
        val eventProps: MutableMap<String, String?> = HashMap()
        eventProps["Content ID"] = questionId.toString()
        eventProps["Source"] = "History Page"
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Remove Bookmark", eventProps)
    }

    override fun onItemClicked(mathml: String, latex: String, questionId: Long, isBookmarked: Boolean) {
        // The stored latex is also the text passed to the callback. event.OCRText later becomes
        // aaqViewModel.OCRQuestionText.
        OCRTextFromDB = latex
        // The dialog was built with the processing_image text, so its content is swapped before it
        // is shown.
        progressDialog?.setContent(R.string.solving_problem)
        progressDialog?.show()
        val call = RestClient.get().symbolabService.getMathSolution(latex)
        // questionId and isBookmarked travel through the callback, so the response event can pass
        // them on to showMathResults.
        call.enqueue(SymbolabMathResponseCallback(screenName!!, OCRTextFromDB!!, questionId, isBookmarked))

        // Track event in Amplitude
        MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Solver Question Tapped", "Content ID", java.lang.String.valueOf(questionId))
    }

    private fun onClearAllQuestionsOptionClicked() {
        val deleteAllArgs = DeleteAllSolverHistoryQuestionsRequestBody()
        // With shouldRemoveBookmarks set to true, clear-all also drops bookmarked questions. The
        // local list is emptied only when the success string event arrives.
        deleteAllArgs.shouldRemoveBookmarks = true
        RestClient.get().solverQuestionService.removeAllSolverQuestions("math", deleteAllArgs)
                .enqueue(DeleteAllSolverHistoryQuestionsCallback())

        // Track event in Amplitude
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Clear All History")
    }

    private fun onKeepBookmarksOnlyClicked() {
        // Sends one delete request per item whose isBookmarked is "0". Rows are removed by id only
        // as each success event arrives.
        val currentlyListedQuestions = historyAdapter.items
        if (currentlyListedQuestions != null) {
            // isLast is true only for the final index that is sent for deletion. Earlier indices
            // report false.
            val lastIndex = currentlyListedQuestions.indexOfLast { it.isBookmarked == "0" }
            for (i in 0..currentlyListedQuestions.size - 1) {
                val question = currentlyListedQuestions[i]
                if (question.isBookmarked == "0") {
                    val call: Call<DeleteSolverHistoryQuestionResponse> = RestClient.get().solverQuestionService
                            .removeSolverQuestion("math", question.id)
                    call.enqueue(DeleteSolverQuestionFromHistoryCallback(question.id!!, screenName!!,
                            i == lastIndex, i, KEEP_BOOKMARKED))
                }
            }
        }

        // Track event in Amplitude
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Keep Bookmarks Only")
    }

    override fun notifyItemsEmpty() {
        // Called by the adapter through the listener interface to switch to the empty state.
        toggleEmptyState(true)
    }

    /**
     * Shows exactly one of the empty container and the list at a time.
     */
    fun toggleEmptyState(showEmptyState: Boolean) {
        if (showEmptyState) {
            emptyStateContainer.visibility = View.VISIBLE
            questionsRecyclerView.visibility = View.GONE
        } else {
            emptyStateContainer.visibility = View.GONE
            questionsRecyclerView.visibility = View.VISIBLE
        }
    }

    private fun showErrorPage() {
        // The error subtext and empty state are shown only when the user is logged in. Otherwise
        // the screen stays as it was.
        if (CurrentUser.get().isLoggedIn) {
            // Reuses the empty-state container with an error subtext. Logged-out users keep the
            // login prompt set in loginToUse.
            emptySubtext.text = getString(R.string.unable_to_fetch_questions)
            toggleEmptyState(true)
        }
    }

    private fun loginToUse() {
        emptySubtext.text = getString(R.string.login_to_see_history)
        toggleEmptyState(true)
    }

    @Throws(IOException::class)
    fun onEvent(event: SolverHistoryEvent) {
        // A missing or non-200 code shows the error page instead of the list.
        if (event.responseCode == null || event.responseCode != 200) {
            showErrorPage()
        } else {
            // Merge bookmarks and history into a single list
            val mergedList: ArrayList<SolverHistoryQuestion> = ArrayList()
            // Bookmarks are added before history. The stable descending sort below keeps that
            // order only among items with equal dates.
            mergedList.addAll(event.bookmarks!!)
            mergedList.addAll(event.questionHistory!!)
            if (!mergedList.isNullOrEmpty()) {
                // Sort the questions by most recent
                if (mergedList.size > 1) {
                    mergedList.sortByDescending { question -> question.createdOnAsDate }
                }

                // Fetch the MathQuill HTML template from the assets folder
                val inputStream = context!!.assets.open("mathquill-0.10.1/mathquill.html")
                val mathquillHTMLBytes = ByteArray(inputStream.available())
                inputStream.read(mathquillHTMLBytes)
                inputStream.close()

                // Set the question text to HTML
                for (q in mergedList) {
                    val mathql = q.latex!!
                    val mathmlOutput = MathSolverUtils.cleanUpLatex(mathql)
                    // Each item gets its own copy of the template, with "replaceMe" replaced by
                    // its cleaned-up latex.
                    q.textToDisplay = String(mathquillHTMLBytes).replace("replaceMe", mathmlOutput)
                }
                historyAdapter.addItems(mergedList)
                toggleEmptyState(false)
            } else {
                toggleEmptyState(true)
            }
        }
    }

    fun onEvent(event: BookmarkContentEvent) {
        // On success, flips the bookmark state of the row at the position captured when the action
        // was clicked, for both add and remove. Any other response shows a generic failure toast.
        if (event.responseCode == 200 && screenName == LOG_TAG) {
            historyAdapter.updateBookmarkStatus(event.position)
        } else {
            Toast.makeText(context!!, R.string.action_failed, Toast.LENGTH_SHORT).show()
        }
    }

    fun onEvent(event: SolverHistoryQuestionDeletedEvent) {
        // Ensure that the event is dispatched to current screen
        if (event.screenName == screenName) {
            val responseCode = event.responseCode
            // A failed single delete only shows a toast. The row was already removed in
            // onRemoveQuestionFromHistoryClicked.
            if (event.actionType == SINGLE_QUESTION_REMOVED && responseCode != 200) {
                Toast.makeText(context!!, R.string.single_question_delete_action_failed, Toast.LENGTH_SHORT).show()
            } else if (event.actionType == KEEP_BOOKMARKED) {
                if (event.responseCode == 200) {
                    // Removes by id because earlier removals in the same batch shift positions.
                    historyAdapter.removeItemById(event.questionId)
                } else {
                    failedItemCount++
                }
            }
            // Shows one summary toast per batch when its last event arrives with failures counted,
            // then resets the count for the next batch.
            if (event.isLast && failedItemCount > 0) {
                Toast.makeText(context!!, R.string.multiple_question_delete_action_failed, Toast.LENGTH_SHORT).show()
                failedItemCount = 0
            }
        }
    }

    fun onEvent(event: String) {
        // Clear-all outcomes arrive as plain strings. Any other string is ignored.
        if (event == DELETE_ALL_QUESTIONS_FAILED) {
            Toast.makeText(context!!, R.string.action_failed, Toast.LENGTH_SHORT).show()
        } else if (event == DELETE_ALL_QUESTIONS_SUCCEEDED) {
            historyAdapter.removeAllItems()
            toggleEmptyState(true)
        }
    }

    fun onEvent(event: SymbolabMathResponseEvent) {
        // Events for other screens return early, so this screen's progress dialog is dismissed
        // only for its own requests.
        if (event.screenName != screenName!!) {
            return
        }
        progressDialog?.dismiss()
        if (event.success) {
            // set the math solution for fragments to read
            aaqViewModel.symbolabMathResponse = event.response
            // set the question text
            aaqViewModel.OCRQuestionText = event.OCRText
            // A successful call without a solution opens the dialog whose positive button leads to
            // AskQuestionActivity.showQuestionForm.
            if (!(aaqViewModel.symbolabMathResponse?.solution != null)) {
                noSolutionDialog.show()
                MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Symbolab - Failure")
            } else {
                // Cleared before the results are shown, so the ViewModel holds no image path
                // alongside this history question.
                aaqViewModel.croppedImagePath = null
                (activity as AskQuestionActivity?)!!.showMathResults(false, event.isBookmarked!!,
                        event.questionId!!)
                MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Symbolab - Success")
            }
        } else {
            // A failed request shows the toast and leaves the ViewModel unchanged.
            Toast.makeText(activity!!, context!!.getString(R.string.unable_to_reach_symbolab_server),
                    Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The order values 1 and 2 place clear-history above keep-bookmarks in the menu.
        menu.add(Menu.NONE, clearHistoryIndex, 1, getString(R.string.clear_history))
        menu.add(Menu.NONE, keepBookmarksIndex, 2, getString(R.string.keep_bookmarks))
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            clearHistoryIndex -> onClearAllQuestionsOptionClicked()
            keepBookmarksIndex -> onKeepBookmarksOnlyClicked()
        }
        // Returns true for every item, including ids that match neither option.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this)
    }
}
