/*
 * Shows the similar questions that the hosting AskQuestionActivity already holds and lets the user
 * open one of them or go on to the question form. onCreateView copies the SimilarQuestions object
 * from the host activity. onViewCreated then sets up the toolbar, wires the buttons, builds the
 * list adapter from getAllQuestions and hides the skeleton loader. Tapping an item stores its id
 * in SessionInfo, opens the question or document screen that matches its content type, and logs
 * analytics events.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apptentive.com.android.feedback.Apptentive
import com.mitevel.mitevel.API.Models.QA.SimilarQuestions
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Activities.Documents.DocumentPreviewActivity
import com.mitevel.mitevel.Activities.QA.QAFullViewActivity
import com.mitevel.mitevel.Adapters.QA.SimilarQuestionsAdapter
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Fragments.StandardSupportFragment
import com.mitevel.mitevel.R
import com.rey.material.widget.Button

class SimilarQuestionsFragment : StandardSupportFragment() {

    /**
     * Set from the host activity in onCreateView and read in onViewCreated, where it is unwrapped
     * with !!, so the activity must return a non-null value.
     */
    private var similarQuestions: SimilarQuestions? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val arguments = arguments
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        similarQuestions = (activity as AskQuestionActivity).getSimilarQuestions()
        screenName = "Similar Questions Fragment"
        return inflater.inflate(R.layout.fragment_similar_questions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The toolbar is nested inside the included toolbar_layout and looked up with an id from
        // the com.radaee.viewlib R class.
        val toolbar = requireView().findViewById<View>(R.id.toolbar_layout).findViewById<Toolbar>(com.radaee.viewlib.R.id.toolbar)

        val mActivity = activity as AppCompatActivity
        mActivity.setSupportActionBar(toolbar)
        if (mActivity.supportActionBar != null) {
            mActivity.supportActionBar!!.setTitle(getString(R.string.similar_questions))
            mActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // Control returns to the host activity, which shows the question form in place of this
        // list.
        requireView().findViewById<Button>(R.id.ask_tutors_button).setOnClickListener(){
            (activity as AskQuestionActivity).showQuestionForm()
            MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Similar Questions - Ask Tutors Tapped");

        }

        requireView().findViewById<TextView>(R.id.dismiss_button).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.message_box).visibility = View.GONE
        }

        requireView().findViewById<RecyclerView>(R.id.search_results).layoutManager = LinearLayoutManager(activity)
        // The lambda runs once for each tapped item and receives that item's data.
        requireView().findViewById<RecyclerView>(R.id.search_results).adapter  = SimilarQuestionsAdapter(similarQuestions!!.getAllQuestions()) { data ->
            val qaId = java.lang.Long.parseLong(data.question_id!!)
            // The comparison is case-sensitive against the localized string, and a null
            // contentType compares as false. An item that matches neither branch opens nothing but
            // still logs both events below.
            if (data.question_info?.contentType.equals(getString(R.string.question), ignoreCase = false)) {
                SessionInfo.get().setQaId(qaId)
                val intent = Intent(context, QAFullViewActivity::class.java)
                intent.putExtra("questionId", qaId)
                activity?.startActivity(intent)
            } else if (data.question_info?.contentType.equals(getString(R.string.document), ignoreCase = false)) {
                SessionInfo.get().setDocumentId(qaId)
                val intent = Intent(context, DocumentPreviewActivity::class.java)
                // The document id is passed as a String extra, while the question id is passed as
                // a Long.
                intent.putExtra("documentId", qaId.toString())
                activity?.startActivity(intent)
            }
            MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Similar Question Clicked")
            Apptentive.engage("similar_question_viewed")
        }

        // The data is already in memory, so the loading placeholder is hidden as soon as the
        // adapter is attached.
        requireView().findViewById<LinearLayout>(R.id.skeleton_loading_container).visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs each time the view is destroyed, so the exit event is sent even when the
        // fragment's view is only being recreated.
        Apptentive.engage("similar_questions_page_exited")
    }

    companion object {
        const val LOG_TAG = "SimilarQuesetionsFragment"

        @JvmStatic
        fun newInstance(): SimilarQuestionsFragment {
            val fragment = SimilarQuestionsFragment()
            // An empty Bundle is attached, and this fragment never reads any arguments.
            fragment.arguments = Bundle()

            return fragment
        }
    }

}
