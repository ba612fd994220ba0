/*
 * Shows a list of similar questions, one row each, and reports a tapped question through the
 * supplied function. onCreateViewHolder keeps the parent's context, which onBindViewHolder passes
 * into bind along with the item. bind fills the question text, the content type, an optional
 * extra-info line, the answered icon and an exact or similar badge. It resets each part on every
 * call because rows are recycled.
 */
package com.mitevel.mitevel.Adapters.QA

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.API.Models.QA.SimilarQuestions
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.CHTextUtils
import com.joanzapata.iconify.widget.IconTextView

class SimilarQuestionsAdapter(val items : List<SimilarQuestions.Question>, val itemClickListener: ((question: SimilarQuestions.Question) -> Unit)) : RecyclerView.Adapter<SimilarQuestionsAdapter.SimilarQuestionViewHolder>() {

    /**
     * Assigned in onCreateViewHolder; RecyclerView creates a holder before binding one, so bind
     * never sees it unset.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup,viewType:Int): SimilarQuestionViewHolder {
        context = parent.context
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.similar_question_item, parent, false)
        return SimilarQuestionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SimilarQuestionViewHolder, position: Int) {
        holder.bind(items[position], context, itemClickListener)
    }


    class SimilarQuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(question: SimilarQuestions.Question, context: Context, clickListener: ((question: SimilarQuestions.Question) -> Unit)){

            // Html.fromHtml renders markup in the question instead of showing the tags.
            itemView.findViewById<TextView>(R.id.question_text).text = Html.fromHtml(question.question)
            itemView.findViewById<TextView>(R.id.content_type).text = CHTextUtils.formatContentType(question.question_info?.contentType)

            // Cleared first so a recycled row whose section ends up hidden holds no text from an
            // earlier question.
            itemView.findViewById<TextView>(R.id.school_section).text = ""
            // extra_info takes priority over resourceName. With extra_info blank and resourceName
            // "Bio 101", the section shows "Bio 101"; with both blank or null, it is hidden.
            if(question.extra_info.isNullOrBlank().not()){
                itemView.findViewById<LinearLayout>(R.id.extra_info_section).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.school_section).text = question.extra_info
            }
            else if(question.resourceName.isNullOrBlank().not()){
                itemView.findViewById<LinearLayout>(R.id.extra_info_section).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.school_section).text = question.resourceName
            }
            else itemView.findViewById<LinearLayout>(R.id.extra_info_section).visibility = View.GONE

            // A question hides the section whatever the text check decided. The match is
            // case-sensitive, and a null contentType falls to the else branch, which keeps the
            // text check's visibility.
            if(question.question_info?.contentType.equals(context.getString(R.string.question),false)){
                itemView.findViewById<LinearLayout>(R.id.extra_info_section).visibility = View.GONE
                itemView.findViewById<IconTextView>(R.id.answered).visibility =  View.VISIBLE
            }else
            {
                itemView.findViewById<IconTextView>(R.id.answered).visibility =  View.GONE
            }

            // Exactly one of the two badges is visible for each row.
            if(question.exact){
                itemView.findViewById<TextView>(R.id.exact_match).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.similar_match).visibility = View.GONE
            }else{
                itemView.findViewById<TextView>(R.id.exact_match).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.similar_match).visibility = View.VISIBLE
            }
            // Replaced on each bind, so a recycled row reports the question bound last.
            itemView.setOnClickListener{
                clickListener(question)
            }

        }
    }
}
