/*
 * Shows a list of related questions, filled from a RelatedQuestionsViewModel shared with the host
 * activity. onCreateView inflates the binding and observes relatedQuestions. handleUIState builds
 * the list on a loaded state and shows the empty message on an idle state. Tapping a row starts
 * NewQAFullViewActivity with that question's id.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity
import com.mitevel.mitevel.Adapters.QA.QALandingPage.RelatedQuestionsAdapter
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.Utils.Views.DashedLineItemDecorator
import com.mitevel.mitevel.ViewModels.ItemIdleState
import com.mitevel.mitevel.ViewModels.ItemState
import com.mitevel.mitevel.ViewModels.RelatedQuestionsLoadedState
import com.mitevel.mitevel.ViewModels.RelatedQuestionsViewModel
import com.mitevel.mitevel.Models.QA.RelatedQuestionObject
import com.mitevel.mitevel.databinding.FragmentRelatedQuestionsTabBinding

class RelatedQuestionTabFragment: Fragment() {

    //1. ViewBinding
    private var _binding: FragmentRelatedQuestionsTabBinding? = null
    /**
     * Returns null before onCreateView and after onDestroyView, so binding?. blocks then do
     * nothing.
     */
    private val binding get() = _binding

    //2. ViewModel
    private val relatedQuestionsViewModel : RelatedQuestionsViewModel by activityViewModels()

    //3. Life Cycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRelatedQuestionsTabBinding.inflate(inflater,container,false)
        setUpViewModel()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    //4. Observer
    private fun setUpViewModel(){
        // Observed against the view's lifecycle, so each new view receives the current state.
        relatedQuestionsViewModel.relatedQuestions.observe(viewLifecycleOwner){
            handleUIState(it)
        }
    }

    //5. UI State Handling
    private fun handleUIState(relatedQuestionsTabViewState: ItemState){
        // Here ItemIdleState, not an error state, shows the empty message; any other ItemState
        // leaves the view unchanged.
        when(relatedQuestionsTabViewState){
            is RelatedQuestionsLoadedState ->{
                handleLoadedState(relatedQuestionsTabViewState)
            }
            is ItemIdleState ->{
                handleEmptyState()
            }
            else -> {}
        }
    }

    private fun handleLoadedState(loadedState: RelatedQuestionsLoadedState){
        binding?.apply {
            // The adapter's click lambda receives the tapped item and opens its full view.
            rvRelatedQuestions.adapter = RelatedQuestionsAdapter{
                val intent = Intent(requireContext(), NewQAFullViewActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The id is sent as a String under the key "id", so the receiving activity must
                // read it as a String extra.
                intent.putExtra("id",it.questionId.toString())
                startActivity(intent)
            }.also {
                // relatedQuestions is cast to List<RelatedQuestionObject> before it reaches the
                // adapter; a value that is not a List would throw ClassCastException here.
                it.setData(loadedState.relatedQuestions as List<RelatedQuestionObject>)
            }
            // Rows are separated by a dashed-line decoration, sized at 12 dp converted through
            // dpToPx.
            rvRelatedQuestions.addItemDecoration(DashedLineItemDecorator(requireContext(),12.dpToPx()))
        }
    }

    private fun handleEmptyState(){
        binding?.apply {
            groupContent.isVisible = false
            tvEmpty.isVisible = true
        }
    }
}
