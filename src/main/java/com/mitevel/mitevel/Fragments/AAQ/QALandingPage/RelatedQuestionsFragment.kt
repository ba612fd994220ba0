/*
 * Shows a tab of related questions taken from a view model shared with the host activity.
 * onCreateView checks that the required children exist, binds the layout and hands each emitted
 * state to RelatedQuestionsCallback. That callback reads the binding and calls openRelatedQuestion
 * when a question is clicked. The binding lives only between onCreateView and onDestroyView.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity
import com.mitevel.mitevel.Models.QA.RelatedQuestionObject
import com.mitevel.mitevel.ViewModels.RelatedQuestionsViewModel
import com.mitevel.mitevel.databinding.FragmentRelatedQuestionsTabBinding
import androidx.viewbinding.ViewBindings

class RelatedQuestionsFragment : Fragment() {
	/**
	 * Scoped to the host activity, so fragments in that activity share the same question data.
	 */
	private val viewModel by activityViewModels<RelatedQuestionsViewModel>()
	var binding: FragmentRelatedQuestionsTabBinding? = null

override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(2131558577, container, false)
		// Every required child must be present; otherwise fail with the missing view's resource name
		var id = 2131362483
		val group = ViewBindings.findChildViewById(view, 2131362483) as Group?
		if (group != null) {
			// id is set before each lookup, so a failure reports the view that was actually
			// missing.
			id = 2131362976
			val recyclerView = ViewBindings.findChildViewById(view, 2131362976) as RecyclerView?
			if (recyclerView != null) {
				id = 2131363237
				val textView = ViewBindings.findChildViewById(view, 2131363237) as TextView?
				if (textView != null) {
					id = 2131363270
					if (ViewBindings.findChildViewById(view, 2131363270) as TextView? != null) {
						// The layout root must be a ConstraintLayout, or this cast throws.
						val layout = view as ConstraintLayout
						binding = FragmentRelatedQuestionsTabBinding.bind(layout)
						// Tying the callback to viewLifecycleOwner stops delivery once the view
						// and its binding are gone.
						viewModel.relatedQuestions.observe(viewLifecycleOwner, Observer(RelatedQuestionsCallback(this)))
						return layout
					}
				}
			}
		}
		// id holds the first lookup that returned null.
		val message = "Missing required view with ID: " + view.resources.getResourceName(id)
		throw NullPointerException(message)
	}

	fun openRelatedQuestion(it: RelatedQuestionObject) {
		Intent(requireContext(), NewQAFullViewActivity::class.java).apply {
			addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			// The question ID is sent as a String under the key "id", so the receiving activity
			// must read it as a string.
			putExtra("id", it.questionId.toString())
		}.also(::startActivity)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// RelatedQuestionsCallback checks for this null before it touches any views.
		binding = null
	}
}
