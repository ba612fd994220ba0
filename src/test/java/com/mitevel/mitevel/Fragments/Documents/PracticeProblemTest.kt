/*
 * Drives the document screen against the test backend to check how a practice problem's question
 * sheet behaves. tapProblem seeds a signed-in user, an unlocked document and one practice problem,
 * then launches DocumentActivity. It draws the PDF view once before waiting for the problem's
 * button, and taps it. Each test then finds the DocumentQuestionFragment among the document
 * fragment's children and checks either the question stored after asking tutors or which view the
 * sheet opens on. The waitFor loops idle the main looper because the sheet and its state arrive
 * asynchronously.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.content.Intent
import com.mitevel.mitevel.waitFor
import android.graphics.Bitmap
import android.graphics.Canvas
import com.radaee.reader.PDFLayoutView
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.BackendRule
import com.mitevel.mitevel.Models.Documents.QuestionObject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.SuccessOccurrenceState
import com.mitevel.mitevel.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** In an unlocked document the user opens a practice problem and asks tutors to explain it; the stand-in stores it as the user's question. */
@RunWith(RobolectricTestRunner::class)
class PracticeProblemTest {
    /**
     * The rule starts a fresh backend for each test and resets the preference singletons, so the
     * user and document seeded here don't carry over between tests.
     */
    @get:Rule val backend = BackendRule()

    @Test
    fun practiceProblemSentToTutorsIsStoredAsTheUsersQuestion() {
        // With an answer given, the sheet is awaited until its unlock prompt exists, since that
        // prompt's primary button is what asks tutors.
        val document = tapProblem(880, "Find the derivative of x^2 sin x.", "2x sin x + x^2 cos x")
        // then the sheet's offer of a tutor's explanation
        val sheet = waitFor(pauseMillis = 50) { document.childFragmentManager.fragments.filterIsInstance<DocumentQuestionFragment>().firstOrNull()?.takeIf { it.unlockPromptView != null } }
        sheet.unlockPromptView!!.findViewById<TextView>(R.id.primary_blue_button).performClick()
        // Each round moves the looper's clock on 500 ms so the view model's request can finish.
        // The safe cast gives null for any other state, so waitFor keeps polling until a
        // SuccessOccurrenceState holds the created question's id, or fails after 200 rounds.
        val sent = waitFor(pauseMillis = 50) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); sheet.learningPanelViewModel.stateLiveData.value as? SuccessOccurrenceState }

        // The created id is looked up in the backend itself, so the assertions check what was
        // stored rather than what the screen shows.
        val stored = backend.backend.question(sent.createdQuestionId)
        assertEquals("Find the derivative of x^2 sin x.", stored["text"])
        assertEquals(backend.backend.user("ada@example.com").userId, stored["userId"])
    }

    /** A practice problem the document gives no answer for opens on the sheet's offer of a tutor's answer, not on an answer card. */
    @Test
    fun practiceProblemWithoutAnAnswerOffersATutor() {
        // A null answer makes the backend hold a problem with no answer, which is the case under
        // test.
        val document = tapProblem(881, "Prove that 91 is not prime.", null)
        // Either view counts as a loaded sheet, so the wait ends whichever way the sheet opens;
        // the assertions below then decide which one it was.
        val sheet = waitFor(pauseMillis = 50) { document.childFragmentManager.fragments.filterIsInstance<DocumentQuestionFragment>().firstOrNull()?.takeIf { it.noAnswerView != null || it.unlockPromptView != null } }

        assertTrue(sheet.noAnswerView != null && sheet.noAnswerView!!.isShown)
        assertFalse(sheet.binding!!.viewAnswer.isShown)
    }

    /** Ada's unlocked document with one practice problem: its pages are drawn, the problem's button shows on its page, and the user taps it. */
    private fun tapProblem(occurrenceId: Long, text: String, answer: String?): UnlockedDocFragment {
        backend.signIn("ada@example.com", "secret1")
        backend.backend.addDocument(4401, "Calculus Problem Set", "MATH 101", 3, 0)
        backend.backend.addPracticeProblem(4401, occurrenceId, text, answer, 1)
        // The user's unlock entry for 4401 is what lets the wait below find an UnlockedDocFragment
        // rather than a preview.
        backend.backend.user("ada@example.com").unlockedDocuments[4401L] = "2026-01-01T00:00:00Z"

        // documentId travels as the string "4401", while the backend is keyed by the number 4401.
        val intent = Intent(RuntimeEnvironment.getApplication(), DocumentActivity::class.java).putExtra("documentId", "4401")
        val activity = Robolectric.buildActivity(DocumentActivity::class.java, intent).setup().get()
        // The fragment can sit under child fragment managers, so the recursive fragments() list is
        // searched rather than the activity's top level only.
        val document = waitFor(pauseMillis = 50) { fragments(activity.supportFragmentManager).filterIsInstance<UnlockedDocFragment>().firstOrNull() }
        // pendingRequests is cast without a check to a list of QuestionObject; the wait ends once
        // the view model holds the seeded problem.
        val problem = waitFor(pauseMillis = 50) { (document.viewModel.pendingRequests as List<QuestionObject>).firstOrNull() }
        val pages = document.requireView().findViewById<PDFLayoutView>(R.id.pdf_view)
        // maxOf(…, 1) keeps the bitmap at least 1×1, because Bitmap.createBitmap throws for a zero
        // width or height when the view has not been sized yet.
        pages.draw(Canvas(Bitmap.createBitmap(maxOf(pages.width, 1), maxOf(pages.height, 1), Bitmap.Config.ARGB_8888)))
        // questionButtons is keyed by occurrence id; the wait returns the button once the drawn
        // page holds it, and touch taps its centre.
        touch(waitFor(pauseMillis = 50) { document.questionButtons[problem.occurrenceId] })
        return document
    }

    /**
     * Depth-first: a manager's own fragments come first, then each one's children in turn; an
     * activity fragment A with child B yields [A, B].
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments + manager.fragments.flatMap { fragments(it.childFragmentManager) }
}
