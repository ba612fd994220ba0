/*
 * Renders similar questions as one joined card made of similar_match_result_combined_entry rows.
 * Each row gets rounded top, bottom or full corners by its position, and only the first row shows
 * the section title. Lists are diffed by ListAdapter with SimilarQuestionsDiffCallBack. Each row
 * renders its question HTML in a WebView and passes its type and id to the listener on tap.
 */
package com.mitevel.mitevel.Adapters.QA

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.QA.SimilarQuestionsDiffCallBack

class SimilarQuestionsCombinedListAdapter(
    var context: Context,
    var listener: SimilarQuestionsInteractionListener
) :
    ListAdapter<SimilarQuestionObject, SimilarQuestionsCombinedListAdapter.SimilarQuestionsViewHolder>(
        SimilarQuestionsDiffCallBack()
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarQuestionsViewHolder {
        return SimilarQuestionsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.similar_match_result_combined_entry, parent, false), listener
        )
    }
    override fun onBindViewHolder(holder: SimilarQuestionsViewHolder, position: Int) {
        val question = getItem(position)
        holder.bindView(question, getBackgroundFromPosition(position), position == 0)
    }

    /**
     * Picks a shape from the position and the current count. One item gets all corners rounded.
     * With three items, position 0 gets the top-rounded shape, 1 plain white and 2 the
     * bottom-rounded shape. The !! throws if a drawable can't be loaded.
     */
    private fun getBackgroundFromPosition(position: Int): Drawable {
        if(itemCount == 1)
            return ContextCompat.getDrawable(context, R.drawable.all_corners_rounded_white_background)!!
        if(position == 0)
            return ContextCompat.getDrawable(context, R.drawable.top_two_corners_rounded_white_background)!!
        if(position == itemCount - 1)
           return ContextCompat.getDrawable(context, R.drawable.bottom_two_corners_rounded_white_background)!!
         else
            return ColorDrawable(context.resources.getColor(R.color.white))
    }

    class SimilarQuestionsViewHolder(val view: View, val listener: SimilarQuestionsInteractionListener) :
        RecyclerView.ViewHolder(view) {
        fun bindView(question: SimilarQuestionObject, background: Drawable, showTitle : Boolean = false) {
            view.background = background
            // Both branches are needed because holders are recycled: a row that moves away from
            // position 0 must hide the title again.
            if(showTitle)  view.findViewById<TextView>(R.id.similar_questions_title).visibility = View.VISIBLE
            else view.findViewById<TextView>(R.id.similar_questions_title).visibility = View.GONE

            val similarMatchLabel = view.findViewById<TextView>(R.id.similar_match_label)
            // Only a score of exactly 1.0 shows the green exact-match label. Any other score hides
            // it.
            if (question.score == 1.0) {
                similarMatchLabel.visibility = View.VISIBLE
                similarMatchLabel.setText(R.string.exact_match)
                similarMatchLabel.background = AppCompatResources.getDrawable(
                    view.context,
                    R.drawable.curved_green_background)
            } else  similarMatchLabel.visibility = View.GONE

            // The HTML is loaded as given, with no wrapper page. The asset base URL lets relative
            // references in it resolve against the app's editor assets.
            view.findViewById<WebView>(R.id.question_text).loadDataWithBaseURL(
                "file:///android_asset/editor/",
                question.questionActual,
                "text/html",
                "UTF-8",
                null)
            itemView.setOnClickListener {
                listener.onSimilarResultClicked(question.type, question.id)
            }
        }
    }

    interface SimilarQuestionsInteractionListener {
        fun onSimilarResultClicked(type : String,  id: String)
    }
}
