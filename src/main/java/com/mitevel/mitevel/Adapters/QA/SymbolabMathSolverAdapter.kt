/*
 * Renders math-solver results as a list whose row kind comes from each item's resultType: 1 is the
 * student's question with an optional bookmark icon, 4 is an ask-tutors help cell, and any other
 * value is a titled result. Bookmark state lives in the adapter's canBookmarkResult and
 * isBookmarked fields. updateBookmarkStatus changes isBookmarked and posts a payload, so the
 * payload overload of onBindViewHolder redraws only the question row's icon. Taps on the icon go
 * out through actionListener and taps on the help button through itemClickListener, and the
 * adapter never changes isBookmarked on a tap by itself.
 */
package com.mitevel.mitevel.Adapters.QA

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.MathSolver.SymbolabResult
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.MathQuestionContainerBinding
import com.mitevel.mitevel.databinding.StillNeedHelpCellBinding
import com.mitevel.mitevel.databinding.SymbolabMathItemBinding

class SymbolabMathSolverAdapter(
    var items: List<SymbolabResult>,
    val actionListener: onActionListener,
    var canBookmarkResult: Boolean,
    var isBookmarked: Boolean,
    val itemClickListener: (code: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * This is the payload key sent with notifyItemChanged, and bindOnlySingleField compares
     * against it so that only the bookmark icon is redrawn.
     */
    private var PAYLOAD_TITLE_BOOKMARK_ICON = "bookmarkIcon"

    interface onActionListener {

        fun onBookmarkIconClicked(shouldBookmark: Boolean)
    }

    inner class SymbolabViewHolder(val binding: SymbolabMathItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(result: SymbolabResult) {
            binding.title.text = result.title
            // A null displayText is shown as empty text.
            binding.mathTextWebview.setText(result.displayText ?: "")
        }
    }

    /**
     * This is set from the parent each time a holder is created, so it stays uninitialized until
     * the first onCreateViewHolder call.
     */
    lateinit var context: Context

    inner class HelpViewHolder(val binding: StillNeedHelpCellBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(clickListener: (code: Int) -> Unit) {
            binding.askButton.setOnClickListener {
                // The ask-tutors tap passes code 1 to itemClickListener, then records an analytics
                // event.
                clickListener.invoke(1)
                MyApplication.getAnalyticsTracker()
                    .trackAmplitudeEventWithoutProperties("Math Solver - Ask Tutors Tapped")
            }
        }
    }

    inner class QuestionViewHolder(val binding: MathQuestionContainerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(result: SymbolabResult) {
            binding.queryTextWebview.setText(result.displayText ?: "")
            // On every full bind the icon is refreshed from the adapter's current flags, not from
            // the result item.
            updateBookmarkView()
        }

        /**
         * Used for partial updates through payloads
         */
        fun bindOnlySingleField(payloadTitle: String) {
            // Any other payload string is ignored.
            if (payloadTitle == PAYLOAD_TITLE_BOOKMARK_ICON) {
                updateBookmarkView()
            }
        }


        fun updateBookmarkView() {
            // When bookmarking is disabled, the icon is hidden and no click listener is attached.
            if (!canBookmarkResult) {
                binding.bookmarkIcon.visibility = View.GONE
                return
            }
            binding.bookmarkIcon.visibility = View.VISIBLE
            binding.bookmarkIcon.setOnClickListener {
                // The tap reports the requested new state, which is the inverse of isBookmarked at
                // tap time. The icon is not changed here; it changes only when
                // updateBookmarkStatus or a full rebind runs.
                actionListener.onBookmarkIconClicked(!isBookmarked)
            }
            if (isBookmarked) {
                binding.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_magenta_24dp)
            } else {
                binding.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_border_only_24dp)
            }
        }
    }

    fun updateBookmarkStatus(isBookmarked: Boolean) {
        this.isBookmarked = isBookmarked
        // This finds the first row of type 1; for example, items with resultTypes [1, 2, 4] give
        // position 0. If there is no question row, only the field is updated and nothing is
        // redrawn.
        val questionViewPosition = getItemPositionByType(1)
        if (questionViewPosition >= 0) {
            notifyItemChanged(questionViewPosition, PAYLOAD_TITLE_BOOKMARK_ICON)
        }
    }

    private fun getItemPositionByType(viewType: Int): Int {
        if (itemCount >= 0) {
            // A linear scan in position order returns the first match, or falls through to -1 when
            // no row matches or the list is empty.
            for (i in 0 until itemCount) {
                if (getItemViewType(i) == viewType) {
                    return i
                }
            }
        }
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        context = parent.context
        val holder: RecyclerView.ViewHolder
        // Types 1 and 4 get their own holders, and every other value falls to the result layout.
        // These branches must stay in step with the casts in onBindViewHolder.
        when (viewType) {
            1 -> {
                //full question as entered by student
                val binding = MathQuestionContainerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = QuestionViewHolder(binding)
            }
            4 -> {
                val binding = StillNeedHelpCellBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = HelpViewHolder(binding)
            }
            else -> {
                //standard symbolab result
                val binding = SymbolabMathItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = SymbolabViewHolder(binding)
            }
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Each item's resultType is used directly as the view type, so its values must match the
        // cases handled in onCreateViewHolder.
        return items[position].resultType
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast in each branch relies on onCreateViewHolder having built the holder class for
        // the same view type.
        when (getItemViewType(position)) {

            1 -> (holder as QuestionViewHolder).bind(items[position])
            // The help cell binds only the click listener and ignores the item's contents.
            4 -> {
                (holder as HelpViewHolder).bind(itemClickListener)
            }
            else -> {
                (holder as SymbolabViewHolder).bind(items[position])
            }
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        // With no payloads, the base method delegates to the two-argument onBindViewHolder for a
        // full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Several notifications can be merged into one payload list, so every entry is handled
            // in turn. Holders other than QuestionViewHolder ignore payloads and keep their
            // current content.
            for (payloadTitle in payloads) {
                when (holder) {
                    is QuestionViewHolder -> {
                        holder.bindOnlySingleField(payloadTitle as String)
                    }
                }
            }
        }
    }

}
