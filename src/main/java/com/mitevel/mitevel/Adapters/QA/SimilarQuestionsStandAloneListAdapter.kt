/*
 * Shows similar questions as separate similar_match_result_cell rows, diffed by ListAdapter with
 * SimilarQuestionsDiffCallBack. Each row marks exact matches and renders the question HTML inside
 * a styled wrapper in a WebView. It passes its type and id to the listener when tapped.
 */
package com.mitevel.mitevel.Adapters.QA

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.QA.SimilarQuestionsDiffCallBack

class SimilarQuestionsStandAloneListAdapter(var context: Context,  var listener: SimilarQuestionsInteractionListener) : ListAdapter<SimilarQuestionObject, SimilarQuestionsStandAloneListAdapter.SimilarQuestionsViewHolder>(SimilarQuestionsDiffCallBack()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarQuestionsViewHolder {
        return SimilarQuestionsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.similar_match_result_cell, parent, false), listener)
    }

    override fun onBindViewHolder(holder: SimilarQuestionsViewHolder, position: Int) {
        val question = getItem(position)
            holder.bindView(question)
    }

    class SimilarQuestionsViewHolder(val view: View, val listener: SimilarQuestionsInteractionListener) : RecyclerView.ViewHolder(view) {
        fun bindView(question: SimilarQuestionObject) {
            val similarMatchLabel = view.findViewById<TextView>(R.id.similar_match_label)
            // A score of exactly 1.0 shows the label. Any other score hides it, which also clears
            // it on a recycled row.
            if (question.score == 1.0) {
                similarMatchLabel.visibility = View.VISIBLE
                similarMatchLabel.setText(R.string.exact_match)
                similarMatchLabel.background = AppCompatResources.getDrawable(view.context, R.drawable.curved_green_background)
            } else similarMatchLabel.visibility = View.GONE
            val webView = view.findViewById<WebView>(R.id.question_text)
            // Throws if the question has no HTML text.
            val questionTextHtml = question.questionActual!!
            val mime = "text/html"
            val encoding = "UTF-8"

            // Wraps the text in a page that links qa_full_view_styles.css and puts it in a
            // ch_formatted_text div. The relative stylesheet path resolves against the asset base
            // URL passed below.
            val wrappedHtmlContent = "<html><head><link href='qa_full_view_styles.css' type='text/css' rel='stylesheet'/></head><body><div class=\"ch_formatted_text\">$questionTextHtml</div></body></html>"
            webView.loadDataWithBaseURL("file:///android_asset/editor/",  wrappedHtmlContent, mime, encoding, null)
            // Set on every bind, so a tap reports this row's current question.
            itemView.setOnClickListener {
                listener.onSimilarResultClicked(question.type, question.id)
            }
        }

    }

    interface SimilarQuestionsInteractionListener {
        fun onSimilarResultClicked(type: String, id: String)
    }
}
