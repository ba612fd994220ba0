/*
 * Shows related textbooks from a view model shared with the host activity, either as a two-column
 * grid or as an empty message. onCreateView inflates the binding, then onViewCreated subscribes to
 * the view model's state, and onDestroyView clears the binding so that late state updates do
 * nothing. Tapping a textbook opens the details activity with that textbook's id and a source
 * extra.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Activities.Documents.NewDocumentPreviewActivity
import com.mitevel.mitevel.Adapters.QA.QALandingPage.RelatedTextbooksAdapter
import com.mitevel.mitevel.ReactNative.TextbookSolutionsDetailsActivity
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.Utils.Views.GridSpaceItemDecorator
import com.mitevel.mitevel.ViewModels.RelatedTextBookSolutionsViewModel
import com.mitevel.mitevel.ViewModels.RelatedTextBookSolutionsViewModel.RelatedTextbooksTabViewState
import com.mitevel.mitevel.databinding.FragmentTextbookSolutionsTabBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RelatedTextBookSolutionsTabFragment: Hilt_RelatedTextBookSolutionsTabFragment() {

    /**
     * Scoped to the host activity, so this fragment shares one instance with any other fragment of
     * that activity that uses activityViewModels for the same type.
     */
    private val relatedTextBookSolutionsViewModel: RelatedTextBookSolutionsViewModel by activityViewModels()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentTextbookSolutionsTabBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here rather than in onCreate because viewLifecycleOwner can only be read once the
        // view has been created.
        setUpViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentTextbookSolutionsTabBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setUpViewModel() {
        // The view lifecycle owns this observer, so each new view receives the current state; the
        // handlers use binding?. and do nothing while no view exists.
        relatedTextBookSolutionsViewModel.relatedTextbooksTabStateLiveData.observe(viewLifecycleOwner) {
            handleUIState(it)
        }
    }

    /**
     * Only LoadedState and EmptyState change the UI, and any other state leaves the view as it is.
     */
    private fun handleUIState(state: RelatedTextBookSolutionsViewModel.RelatedTextbooksTabViewState) {
        if (state is RelatedTextbooksTabViewState.LoadedState) {
            handleLoadedState(state)
        } else if (state is RelatedTextbooksTabViewState.EmptyState) {
            handleEmptyState()
        }
    }

    private fun handleLoadedState(state: RelatedTextbooksTabViewState.LoadedState) {
        binding?.run {
            // Span count 2 must match the column count given to GridSpaceItemDecorator below.
            rvRelatedTextbookSolutions.layoutManager = GridLayoutManager(requireContext(), 2, OrientationHelper.VERTICAL, false)
            rvRelatedTextbookSolutions.adapter = RelatedTextbooksAdapter { textbook ->
                if (requireActivity() is NewDocumentPreviewActivity) {
                    relatedTextBookSolutionsViewModel.trackTextbookTapped()
                }
                val textbookDetailsIntent = Intent(activity, TextbookSolutionsDetailsActivity::class.java)
                textbookDetailsIntent.putExtra("textbook_id", textbook.textbookId)
                textbookDetailsIntent.putExtra("source", "“QA Page”")
                startActivity(textbookDetailsIntent)
            }.apply {
                setData(state.relatedTextbooks)
            }
            // Spacing values are given in dp and converted to pixels by dpToPx.
            rvRelatedTextbookSolutions.addItemDecoration(GridSpaceItemDecorator(2, 32.dpToPx(), 26.dpToPx()))
        }
    }

    private fun handleEmptyState() {
        binding?.run {
            groupContent.visibility = View.GONE
            tvEmpty.visibility = View.VISIBLE
            // Other hosts keep the empty text set in the layout.
            if (requireActivity() is NewDocumentPreviewActivity) {
                tvEmpty.text = getString(R.string.textbook_solutions_document_empty_state)
            }
        }
    }
}
