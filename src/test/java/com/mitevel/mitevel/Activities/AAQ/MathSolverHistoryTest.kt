package com.mitevel.mitevel.Activities.AAQ

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.API.Models.QA.AddQuestionToHistoryRequestBody
import com.mitevel.mitevel.API.Models.QA.BookmarkContentRequestBody
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Adapters.QA.SolverHistoryAdapter
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Fragments.AAQ.AskQuestionPictureFragment
import com.mitevel.mitevel.Fragments.AAQ.MathSolverFragment
import com.mitevel.mitevel.Fragments.AAQ.SolverHistoryFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.touch
import com.mitevel.mitevel.waitFor
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Math solver + history: a read equation is solved by the solver (Symbolab's place, on the backend stand-in), the solution screen shows it and adds it to the user's solver history. */
@RunWith(RobolectricTestRunner::class)
class MathSolverHistoryTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() {
        // The solver's own client (Symbolab's host) goes to the same stand-in
        System.setProperty("mitevel.symbolab.url", backend.backend.url() + "/")
        backend.signIn()
    }

    @After
    fun tearDown() {
        System.clearProperty("mitevel.symbolab.url")
    }

    @Test
    fun solvedEquationIsShownAndKeptInHistory() {
        // The math solver: AskQuestionActivity with source "Math Solver" opens on its camera screen (a device with a camera).
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val activity = Robolectric.buildActivity(AskQuestionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AskQuestionActivity::class.java).putExtra("Source", "Math Solver")).setup().get()
        val camera = waitFor { activity.supportFragmentManager.findFragmentByTag(AskQuestionPictureFragment.LOG_TAG)?.view }
        val aaq = ViewModelProvider(activity)[CombinedEntryAAQViewModel::class.java]

        // The picture read as LaTeX goes to the solver, as the combined entry flow does after MathPix.
        val solved = runBlocking { aaq.aaqRepository.getMathSolution("2x+3=7") }.body()!!
        assertEquals("x=2", solved.solution)
        aaq.symbolabMathResponse = solved
        activity.showMathResults(true, false)
        val solution = waitFor { activity.supportFragmentManager.findFragmentByTag(MathSolverFragment.LOG_TAG)?.takeIf { it.view != null } }
        assertEquals(listOf("2x+3=7"), waitFor { backend.backend.solverHistory("ada@example.com").takeIf { it.isNotEmpty() } }.map { it["latex"] })

        // Back on the camera, its history icon opens the history, which lists it; tapping it solves it again onto a solution screen for that entry.
        activity.onBackPressed()
        // (once the solution screen has left: while it still lies over the camera it takes the tap)
        waitFor(advanceMillis = 50) { (solution.view == null).takeIf { it } }
        touch(camera.findViewById<View>(R.id.open_history_view_icon))
        val list = waitFor { activity.supportFragmentManager.findFragmentByTag(SolverHistoryFragment.LOG_TAG)?.view?.findViewById<RecyclerView>(R.id.history_questions)?.takeIf { it.childCount > 0 } }
        val listed = (list.adapter as SolverHistoryAdapter).items
        assertEquals(listOf("2x+3=7"), listed.map { it.latex })
        touch(list.getChildAt(0))
        val again = waitFor { activity.supportFragmentManager.findFragmentByTag(MathSolverFragment.LOG_TAG)?.takeIf { it !== solution } }
        assertEquals(listed[0].id, again.requireArguments().getLong(MathSolverFragment.QUESTION_ID))
    }

    @Test
    fun keepBookmarksOnlyDeletesTheUnbookmarked() {
        // Two solved equations in the history, the second one bookmarked (as the solution screen and the history's star keep them).
        val solver = RestClient.get().solverQuestionService
        val ids = listOf("2x+3=7", "x+1=2").map { latex ->
            solver.addQuestionToHistory("math", AddQuestionToHistoryRequestBody().also { it.latex = latex; it.mathml = ""; it.solved = true }).execute().body()!!.question!!.id!!
        }
        solver.bookmarkContent(BookmarkContentRequestBody().also { it.contentType = "math_solver"; it.contentId = ids[1] }).execute()

        // The camera's history icon opens the history; its menu's "keep bookmarks" deletes the unbookmarked equation only.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val activity = Robolectric.buildActivity(AskQuestionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AskQuestionActivity::class.java).putExtra("Source", "Math Solver")).setup().get()
        touch(waitFor { activity.supportFragmentManager.findFragmentByTag(AskQuestionPictureFragment.LOG_TAG)?.view }.findViewById<View>(R.id.open_history_view_icon))
        waitFor { activity.supportFragmentManager.findFragmentByTag(SolverHistoryFragment.LOG_TAG)?.view?.findViewById<RecyclerView>(R.id.history_questions)?.takeIf { it.childCount > 0 } }
        shadowOf(activity).clickMenuItem(2)

        assertEquals(listOf("x+1=2"), waitFor { backend.backend.solverHistory("ada@example.com").takeIf { it.size == 1 } }.map { it["latex"] })
    }
}
