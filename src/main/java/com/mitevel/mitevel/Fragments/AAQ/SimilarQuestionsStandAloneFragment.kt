/*
 * Shows the similar questions and documents already found for a new question and lets the user
 * open one, close the screen or go on to ask tutors. It reads the match result once from the
 * shared combined-entry view model when the view is built, then picks labels from its exact-match
 * flag and fills the list from its results. Taps on a list row come back through
 * onSimilarResultClicked. The buttons hand control to whichever host activity holds the fragment,
 * so the same screen works in both AskQuestionActivity and CameraFirstMainActivity.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity
import com.mitevel.mitevel.Adapters.QA.SimilarQuestionsStandAloneListAdapter
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Content.QAUtils
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel
import com.joanzapata.iconify.widget.IconTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class SimilarQuestionsStandAloneFragment : Hilt_SimilarQuestionsStandAloneFragment(),
    SimilarQuestionsStandAloneListAdapter.SimilarQuestionsInteractionListener {

    /**
     * Read from the arguments bundle under MODE and later passed to
     * CameraFirstMainActivity.showQuestionForm; newInstance sets no arguments, so it stays null
     * unless a caller adds a bundle.
     */
    private var mode: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let {
            mode = it.getString(MODE)
        }
        val rootView = inflater.inflate(R.layout.fragment_standalone_similar_questions, container, false)
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.super_light_gray)

        // This reads the value once; nothing in this class observes the live data, so later
        // updates do not refresh this view. If the value or flag is null, the comparison below is
        // not true and the "maybe answered" branch runs.
        val isExactMatch = combinedEntryAAQViewModel.similarQuestionsLiveData.value?.peekContent()?.isExactMatch

        val questionAnswerLabel = rootView.findViewById<TextView>(R.id.question_answered_label)
        val doesThisAnswerQuestionLabel = rootView.findViewById<TextView>(R.id.does_this_answer_question_label)
        val checkMarkIcon = rootView.findViewById<AppCompatImageView>(R.id.check_mark_icon)

        // An exact match hides the "does this answer" prompt and leaves the check mark visible;
        // any other case, null included, shows the prompt and hides the check mark.
        if (isExactMatch == true) {
            questionAnswerLabel.setText(R.string.question_already_answered)
            doesThisAnswerQuestionLabel.visibility = View.GONE
        } else {
            questionAnswerLabel.setText(R.string.question_maybe_answered)
            doesThisAnswerQuestionLabel.visibility = View.VISIBLE
            checkMarkIcon.visibility = View.GONE
        }

        val recyclerView = rootView.findViewById<RecyclerView>(R.id.similar_question_results)
        val adapter = SimilarQuestionsStandAloneListAdapter(requireContext(), this)
        // The same snapshot as above supplies the rows; a null results list leaves the list empty.
        adapter.submitList(combinedEntryAAQViewModel.similarQuestionsLiveData.value?.peekContent()?.results)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        rootView.findViewById<IconTextView>(R.id.close_icon).setOnClickListener {
            // Inside AskQuestionActivity, closing ends that activity; in CameraFirstMainActivity
            // it starts a new question instead. Any other host ignores the tap.
            when (activity) {
                is AskQuestionActivity -> {
                    activity?.finish()
                }

                is CameraFirstMainActivity -> {
                    (activity as CameraFirstMainActivity).askANewQuestion()
                }
            }
        }

        rootView.findViewById<Button>(R.id.ask_tutors_button).setOnClickListener {
            when (activity) {
                is AskQuestionActivity -> {
                    (activity as AskQuestionActivity).showQuestionForm(LOG_TAG)
                }

                else -> {
                    (activity as CameraFirstMainActivity).showQuestionForm(mode)
                }
            }
        }

        return rootView
    }

    /**
     * Maps the result type to a content type and opens the matching screen. Questions need an id
     * that parses as a Long, while documents pass the id as a String. Any other type shows a toast
     * and reports a new Throwable that carries the type and id.
     */
    override fun onSimilarResultClicked(type: String, id: String) {
        val contentTypeForSemanticResultType = QAUtils.getContentTypeForSemanticResultType(type)
        if (contentTypeForSemanticResultType.equals("question")) {
            val deepLinkIntent = Intent(activity, NewQAFullViewActivity::class.java)
            deepLinkIntent.putExtra("questionId", id.toLong())
            deepLinkIntent.putExtra("isFromDeeplink", true)
            deepLinkIntent.putExtra("Source", "Combined Entry - Similar questions")
            startActivity(deepLinkIntent)
        } else if (contentTypeForSemanticResultType.equals("document")) {
            val documentIntent = Intent(activity, DocumentActivity::class.java)
            documentIntent.putExtra("documentId", id)
            startActivity(documentIntent)
        } else {
            Toast.makeText(requireContext(), getString(R.string.unsupported_content_type), Toast.LENGTH_SHORT).show()
            SessionInfo.get().reportException(
                Throwable(),
                "Unsupported content type: $type, content id: $id"
            )
        }
    }

    companion object {
        val MODE = "mode"
        val LOG_TAG = "SimilarQuestionsStandAloneFragment"
        @JvmStatic
        fun newInstance() = SimilarQuestionsStandAloneFragment()
    }
}
