/*
 * Feeds answer cards into a RecyclerView by inflating AnswerCardViewHolderRedesign rows, which get
 * the login flag and unlock count and report their clicks back to this adapter. The adapter passes
 * those events on to an onAdapterInteractionListener. A chevron click flips the card's expanded
 * state in the shared list, tells the listener, and then asks for a payload rebind that only
 * resizes the cell. getItemCount reports a single row, so only the first element of answerCardList
 * is ever bound.
 */
package com.mitevel.mitevel.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mitevel.mitevel.Intefaces.Search.AnswerCardInterface
import com.mitevel.mitevel.Models.ViewHolders.AnswerCardViewHolderRedesign
import com.mitevel.mitevel.databinding.AnswerCardRedesignBinding

class AnswerCardAdapter(
    var context: Context?,
    var answerCardList: MutableList<AnswerCardInterface>,
    var listener: onAdapterInteractionListener?,
    private val userLoggedIn: Boolean,
    private val unlocksRemaining: Long
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), AnswerCardViewHolderRedesign.OnInteractionListener {

    /**
     * Payload tag sent with notifyItemChanged. The three-argument onBindViewHolder matches it by
     * string equality to pick the resize-only path.
     */
    var EXPAND_OR_COLLAPSE_ACTION = "expandOrCollapseIcon"

    /**
     * Keeps the given list reference rather than a copy and redraws every row.
     */
    fun updateData(list: MutableList<AnswerCardInterface>) {
        answerCardList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = AnswerCardRedesignBinding.inflate(LayoutInflater.from(context), parent, false)
        return AnswerCardViewHolderRedesign(
            binding,
            userLoggedIn,
            unlocksRemaining,
            this
        )

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AnswerCardViewHolderRedesign).bind(answerCardList[position])
    }

    /**
     * Override to check for payloads and bind only required parts instead of onBindViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, and the base implementation sends it to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Any other payload value is ignored, so that row is left as it was.
            for (payload in payloads) {
                when (payload) {
                    EXPAND_OR_COLLAPSE_ACTION -> (holder as AnswerCardViewHolderRedesign).updateCellSize(
                        answerCardList[position]
                    )
                }
            }
        }
    }

    /**
     * The listener must be non-null here or the !! throws. The chevron and link callbacks instead
     * skip a null listener.
     */
    override fun onHeightChanged(expanded: Boolean) {
        listener!!.onHeightChanged(expanded)
    }

    override fun onUnlockAnswerClicked(contentId: Long, contentType: String) {
        listener!!.onUnlockAnswerClicked(contentId, contentType)
    }

    override fun onChevronClicked(position: Int) {
        // Example: a collapsed card (shouldExpand false) is set to true, the listener receives
        // true, and the row is then resized through the payload path.
        val isAlreadyExpanded = answerCardList[position].shouldExpand()
        answerCardList[position].updateExpandedState(!isAlreadyExpanded)
        listener?.onChevronClicked(answerCardList[position].shouldExpand())
        // notify recycler that the item has changed, with the expand/collapse payload
        notifyItemChanged(position, EXPAND_OR_COLLAPSE_ACTION)
    }

    override fun onAnswerSourceLinkClicked(position: Int) {
        // sourceUrl must be non-null for this card or the !! throws.
        listener?.onAnswerSourceLinkClicked(answerCardList[position].sourceUrl!!)
    }

    override fun getItemCount(): Int {
        return 1
    }

    interface onAdapterInteractionListener {
        fun onHeightChanged(expanded: Boolean)
        fun onUnlockAnswerClicked(contentId: Long, contentType: String)
        fun onChevronClicked(isExpanded: Boolean)
        fun onAnswerSourceLinkClicked(sourceLink: String)
    }

}
