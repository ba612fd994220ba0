/*
 * Routes four streams into UnlockedDocFragment. Branch 0 takes StiEvent values and recolours a
 * question button according to its workflow state. Branches 1 and 2 together form a gate:
 * whichever of questions-loaded and pdfReady arrives last calls sendQuestionStates and reads the
 * other condition from the fragment. Any other branch takes StiState, refreshes question statuses
 * and places the question buttons. Buttons are looked up in questionButtons by occurrence id, so
 * an event for an occurrence without a button does nothing.
 */
package com.mitevel.mitevel.Fragments.Documents

import com.mitevel.mitevel.Models.Documents.QuestionObject
import com.mitevel.mitevel.API.Models.QA.QuestionWorkflowState
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Views.QuestionButton
import com.mitevel.mitevel.ViewModels.DocumentQuestionsState
import com.mitevel.mitevel.ViewModels.QuestionsLoadedState
import com.mitevel.mitevel.ViewModels.STI.ErrorState
import com.mitevel.mitevel.ViewModels.STI.LoadedState
import com.mitevel.mitevel.ViewModels.STI.QuestionLoadedState
import com.mitevel.mitevel.ViewModels.STI.StiEvent
import com.mitevel.mitevel.ViewModels.STI.StiFooterState
import com.mitevel.mitevel.ViewModels.STI.StiState
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources

// Observers of the unlocked document fragment; branch selects which
// state stream is handled.
class UnlockedDocEventHandler(
    private val fragment: UnlockedDocFragment,
    private val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> when (val ev = p1 as StiEvent) {
                is QuestionLoadedState -> {
                    val id = ev.questionId
                    val state = ev.state
                    // Events without an occurrence id are ignored, because buttons are keyed by
                    // it.
                    val occurrenceId: Any = ev.extractedQuestionOccurrenceId ?: return
                    // Workflow states not listed here leave the button unchanged.
                    when (state) {
                        "EVALUATE_ANSWER" -> {
                            val btn = fragment.questionButtons[occurrenceId] as QuestionButton? ?: return
                            btn.showIcon()
                            btn.setImageDrawable(AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_formatting))
                            btn.setIconBackgroundColor(R.color.clr_agree)
                        }
                        "GET_TUTOR_ANSWER" -> {
                            val btn = fragment.questionButtons[occurrenceId] as QuestionButton? ?: return
                            btn.showIcon()
                            btn.setImageDrawable(AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.expert_icon))
                            btn.setIconBackgroundColor(R.color.clr_accent)
                        }
                        "WAIT_FOR_PAYMENT", "WAIT_FOR_SMS_VERIFICATION" -> {
                            val btn = fragment.questionButtons[occurrenceId] as QuestionButton? ?: return
                            btn.showIcon()
                            btn.setImageDrawable(AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_action_dollar_no_circle))
                            btn.setIconBackgroundColor(R.color.clr_question_unanswered)
                        }
                    }
                }
                is StiFooterState -> {}
            }
            1 -> {
                val state = p1 as DocumentQuestionsState
                if (state is QuestionsLoadedState) {
                        // Questions that arrive before the PDF is ready are not sent here; branch
                        // 2 sends them once the readiness flag turns true.
                        if (fragment.pdfReadyLiveData.value == true) {
                            fragment.sendQuestionStates(UnlockedDocFragment.collectUnlockedIds(state.questions as List<QuestionObject>), state.questions as List<QuestionObject>, state.isRefresh)
                        }
                }
            }
            2 -> {
                // A null or false flag does nothing, as does a view-model state that is not
                // QuestionsLoadedState.
                val isLoaded = p1 as Boolean?
                if (fragment.viewModel.state.value is QuestionsLoadedState && isLoaded == true) {
                        val state = fragment.viewModel.state.value as QuestionsLoadedState
                        val questions = (fragment.viewModel.state.value as QuestionsLoadedState).questions
                        fragment.sendQuestionStates(UnlockedDocFragment.collectUnlockedIds(questions as List<QuestionObject>), questions as List<QuestionObject>, state.isRefresh)
                }
            }
            else -> {
                val state = p1 as StiState
                when (state) {
                    is LoadedState -> {
                        // Each object with a non-zero question id takes its status from
                        // questionWorkflowStates, keyed by the id as a string; for example id 42
                        // reads entry "42". The lookup is asserted non-null, so every such id
                        // needs an entry.
                        state.dqObjects.forEach {
                            val data = it.workflowStatusObject
                            if (data != null && data.questionId != 0L) {
                                val workflowState = state.questionWorkflowStates[data.questionId.toString()] as QuestionWorkflowState?
                                it.updateQuestionStatus(workflowState!!)
                            }
                        }
                        // In both the loaded and error states, showPendingHighlight runs only
                        // after the buttons have been placed.
                        fragment.placeQuestionButtons(state.dqObjects, state.isRefresh)
                        fragment.showPendingHighlight()
                    }
                    is ErrorState -> {
                        // The error state still places the buttons it carries but leaves their
                        // statuses as they are.
                        fragment.placeQuestionButtons(state.dqObjects, state.isRefresh)
                        fragment.showPendingHighlight()
                    }
                }
            }
        }
    }
}
