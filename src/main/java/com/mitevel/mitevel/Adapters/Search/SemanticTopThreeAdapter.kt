/*
 * Shows a short list of semantic search matches and picks a question or a document row layout from
 * each item's type string. getItemViewType maps the type, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder casts the holder to that kind and fills it. Each holder sends taps
 * back to onSimilarItemClicked, which dispatches on the same type strings. The list object is
 * shared with the caller.
 */
package com.mitevel.mitevel.Adapters.Search

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.Search.SemanticMatchQuestion
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.CHTextUtils
import com.mitevel.mitevel.databinding.SemanticMatchDocumentQuestionResultCellBinding
import com.mitevel.mitevel.databinding.SemanticMatchQuestionResultCellBinding
import com.squareup.picasso.Picasso

class SemanticTopThreeAdapter(
    var activity: Activity,
    var semanticTopThreeResults: MutableList<SemanticMatchQuestion>
) : SearchContentAdapter() {

    /**
     * These are the view-type codes that getItemViewType returns and that both onCreateViewHolder
     * and onBindViewHolder compare against.
     */
    val QUESTION_TYPE = 1
    val DOCUMENT_TYPE = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        // Only QUESTION_TYPE gets the question layout. Any other code, including -1, inflates the
        // document layout.
        if (viewType == QUESTION_TYPE) {
            val binding = SemanticMatchQuestionResultCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = SemanticMatchQuestionViewHolder(binding)
        } else {
            val binding = SemanticMatchDocumentQuestionResultCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = SemanticMatchDocumentQuestionViewHolder(binding)
        }


        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)

        // This branch mirrors onCreateViewHolder: a non-question code always produced a document
        // holder there, so the else cast matches it. Passing position == 0 lets only the first row
        // show the similar-results heading.
        if (itemViewType == QUESTION_TYPE) {
            (holder as SemanticMatchQuestionViewHolder).loadData(
                semanticTopThreeResults[position],
                this,
                position == 0
            )
        } else {
            (holder as SemanticMatchDocumentQuestionViewHolder).loadData(
                semanticTopThreeResults[position],
                this,
                position == 0
            )
        }
    }

    override fun getItemCount(): Int {
        return semanticTopThreeResults.size
    }

    /**
     * "document" maps to DOCUMENT_TYPE and "question" to QUESTION_TYPE. Any other string gives -1,
     * which both layout branches handle as a document.
     */
    override fun getItemViewType(position: Int): Int {
        if (semanticTopThreeResults[position].type == "document") {
            return DOCUMENT_TYPE
        } else if (semanticTopThreeResults[position].type == "question") {
            return QUESTION_TYPE
        }

        return -1
    }

    /**
     * Clears and refills the list passed to the constructor, so the caller's list object changes
     * too, then redraws every row.
     */
    fun updateData(similarMatchesList: List<SemanticMatchQuestion>) {
        semanticTopThreeResults.clear()
        semanticTopThreeResults.addAll(similarMatchesList)
        notifyDataSetChanged()
    }

    /**
     * An unknown type string opens nothing and shows the generic error toast instead.
     */
    fun onSimilarItemClicked(type: String, id: Long, coreUrl: String) {
        // Set before branching so that the toast below has a context to use.
        context = activity
        if (type == "document") {
            openDocumentActivity(id, coreUrl)
        } else if (type == "question") {
            openQuestionActivity(id, coreUrl)
        } else {
            Toast.makeText(context, context.getString(R.string.generic_error), Toast.LENGTH_SHORT)
                .show()
        }
    }

    class SemanticMatchQuestionViewHolder(
        var binding: SemanticMatchQuestionResultCellBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun loadData(
            result: SemanticMatchQuestion,
            listener: SemanticTopThreeAdapter,
            isFirstElement: Boolean = false
        ) {
            binding.title.text = CHTextUtils.clearHtml(result.question)
            binding.summary.text = CHTextUtils.clearHtml(result.peekableAnswer)
            // The views group is hidden for zero or negative counts. For example, 12 views shows
            // the icon and "12".
            if (result.views > 0) {
                binding.numViewsIcon.visibility = View.VISIBLE
                binding.numViewsText.text = "${result.views}"
                binding.groupNumViews.visibility = View.VISIBLE
            } else {
                binding.groupNumViews.visibility = View.GONE
            }

            // Set again on each loadData call, so a recycled row reports the result it currently
            // shows.
            binding.nonProgressContainer.setOnClickListener {
                listener.onSimilarItemClicked(result.type, result.id, result.coreUrl)
            }

            // Visibility is set in both branches because a recycled row may still show the heading
            // from an earlier position.
            if (isFirstElement) {
                binding.similarResultsTitle.visibility = View.VISIBLE
            } else {
                binding.similarResultsTitle.visibility = View.GONE
            }
        }
    }

    class SemanticMatchDocumentQuestionViewHolder(
        var binding: SemanticMatchDocumentQuestionResultCellBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun loadData(
            result: SemanticMatchQuestion,
            listener: SemanticTopThreeAdapter,
            isFirstElement: Boolean = false
        ) {
            binding.questionTitle.text = CHTextUtils.clearHtml(result.question)
            binding.answerPreview.text = CHTextUtils.clearHtml(result.peekableAnswer)

            // The thumbnail path is appended to a fixed host. The default thumbnail shows while
            // the image loads and if loading fails.
            Picasso.get()
                .load("https://www.study-docs.example${result.thumbNailUrl}")
                .placeholder(R.drawable.default_document_thumbnail)
                .error(R.drawable.default_document_thumbnail)
                .into(binding.previewImage)

            if (isFirstElement) {
                binding.similarResultsTitle.visibility = View.VISIBLE
            } else {
                binding.similarResultsTitle.visibility = View.GONE
            }

            binding.nonProgressContainer.setOnClickListener {
                listener.onSimilarItemClicked(result.type, result.id, result.coreUrl)
            }
        }
    }

}
