/*
 * Shows solver history questions in a RecyclerView, one row each, with the question HTML in a
 * WebView, a date, a trash icon and a bookmark icon. The adapter only reports taps to the
 * onActionListener. List changes come back through removeItem, removeItemById and
 * updateBookmarkStatus. The items list drives what is shown, while the questions map, filled only
 * by addItems, lets removeItemById find an entry by id.
 */
package com.mitevel.mitevel.Adapters.QA

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.mitevel.mitevel.API.Models.QA.SolverHistoryQuestion
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.TimeUtils
import com.joanzapata.iconify.widget.IconTextView

class SolverHistoryAdapter(val items: ArrayList<SolverHistoryQuestion>, private val context: Context, private val listener: SolverHistoryAdapter.onActionListener) : RecyclerView.Adapter<SolverHistoryAdapter.HistoryItemViewHolder>() {

    /**
     * Index from id to question for removeItemById; a null id is a valid key, and a repeated id
     * keeps the last question added.
     */
    private val questions = LinkedHashMap<Long?, SolverHistoryQuestion>()
    private val PAYLOAD_TITLE_BOOKMARK_ICON = "bookmarkIcon"

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): HistoryItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.solver_history_question, parent, false)
        return HistoryItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null argument does nothing; the whole list is rebound rather than notified as an inserted
     * range.
     */
    fun addItems(items: ArrayList<SolverHistoryQuestion>?) {
        if (items == null) return
        this.items.addAll(items)
        for (i in items.indices) {
            questions[items[i].id] = items[i]
        }
        notifyDataSetChanged()
    }

    fun removeAllItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Throws if the question at this position has a null id.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id!!
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one shift up by one, so rebinding them makes their click handlers
        // capture their new positions.
        notifyItemRangeChanged(position, itemCount)
        if (items.isEmpty()) {
            listener.notifyItemsEmpty()
        }
    }

    fun removeItemById(id: Long) {
        synchronized(this) {
            // An unknown id looks up null, remove returns false and nothing is redrawn, but the
            // empty check below still runs.
            if (this.items.remove(questions[id])) {
                notifyDataSetChanged()
            }
            if (items.isEmpty()) {
                listener.notifyItemsEmpty()
            }
        }
    }

    override fun onBindViewHolder(viewHolder: HistoryItemViewHolder, position: Int) {
        val question = items[position]
        viewHolder.bind(question, position, context)
    }

    override fun onBindViewHolder(viewHolder: HistoryItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Each payload is cast to String, so any other payload type throws; a payload refresh
            // redraws only the named field and leaves the WebView as loaded.
            payloads.forEach { payload ->
                val question = items[position]
                viewHolder.bindOnlySingleField(question, payload as String)
            }
        } else {
            super.onBindViewHolder(viewHolder, position, payloads)
        }
    }

    fun updateBookmarkStatus(position: Int) {
        val question = items[position]
        // Only the exact string "0" counts as not bookmarked, so "1", null or any other value
        // becomes "0".
        if (question.isBookmarked == "0") { // not bookmarked
            question.isBookmarked = "1"
        } else { // is bookmarked
            question.isBookmarked = "0"
        }
        // The payload sends onBindViewHolder down the partial path, swapping only the bookmark
        // icon and its tap handler.
        notifyItemChanged(position, PAYLOAD_TITLE_BOOKMARK_ICON)
    }

    interface onActionListener {
        fun onItemClicked(mathml: String, latex: String, questionId: Long, isBookmarked: Boolean)
        fun onRemoveQuestionFromHistoryClicked(questionId: Long, position: Int)
        fun onBookmarkQuestionClicked(questionId: Long, position: Int)
        fun onRemoveBookmarkQuestionClicked(questionId: Long, position: Int)
        fun notifyItemsEmpty()
    }

    inner class HistoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(question: SolverHistoryQuestion, position: Int, context: Context) {
            itemView.findViewById<TextView>(R.id.question_asked_date).text = TimeUtils.getReadableDateFormat(context, question.date)
            updateBookmarkView(question)
            itemView.findViewById<IconTextView>(R.id.trash_icon).setOnClickListener {
                // position is fixed at bind time and stays right only because removals rebind the
                // shifted rows.
                listener.onRemoveQuestionFromHistoryClicked(question.id!!, position)
            }
            val webView: WebView = itemView.findViewById(R.id.question_text_webview)
            webView.settings.javaScriptEnabled = true

            // Relative references in textToDisplay resolve against the bundled mathquill asset
            // folder.
            webView.loadDataWithBaseURL("file:///android_asset/mathquill-0.10.1/", question.textToDisplay!!, "text/html", "UTF-8", null)
            itemView.setOnClickListener {
                // The bookmark flag is true only for the exact string "1".
                listener.onItemClicked(question.mathml!!, question.latex!!, question.id!!, question.isBookmarked == "1")
            }
        }

        fun bindOnlySingleField(question: SolverHistoryQuestion, payloadTitle: String) {
            if (payloadTitle == PAYLOAD_TITLE_BOOKMARK_ICON) {// bookmark
                updateBookmarkView(question)
            }
        }

        fun updateBookmarkView(question: SolverHistoryQuestion) {
            val bookmarkView = itemView.findViewById<AppCompatImageView>(R.id.bookmark_icon_)
            if (question.isBookmarked == "0") { // not bookmarked
                bookmarkView.setImageResource(R.drawable.ic_bookmark_border_only_24dp)
                bookmarkView.setOnClickListener {
                    // position here is the holder's own property, read when the icon is tapped,
                    // since this method takes no position parameter.
                    listener.onBookmarkQuestionClicked(question.id!!, position)
                }
            } else { // is bookmarked
                bookmarkView.setImageResource(R.drawable.ic_bookmark_magenta_24dp)
                bookmarkView.setOnClickListener {
                    listener.onRemoveBookmarkQuestionClicked(question.id!!, position)
                }
            }
        }
    }
}
