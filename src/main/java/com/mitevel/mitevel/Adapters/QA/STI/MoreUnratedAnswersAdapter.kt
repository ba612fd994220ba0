/*
 * Shows questions with unrated answers, one row each with subject, relative asked time, title and
 * status, plus thumbs-up and thumbs-down buttons. All interactions go to
 * onCellInteractionListener. A row tap passes the whole QuestionModel, while the thumbs pass only
 * questionId and answerThreadId. updateData replaces the contents of qaList in place and redraws
 * all rows.
 */
package com.mitevel.mitevel.Adapters.QA.STI

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.databinding.UnratedQuestionCellBinding

class MoreUnratedAnswersAdapter(
    var qaList: MutableList<QuestionModel>,
    val listener: onCellInteractionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class UnratedAnswerViewHolder(val binding: UnratedQuestionCellBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(qa: QuestionModel) {
            binding.subject.text = qa.subject
            // TimeUtils turns askedDate into relative text, which is then placed into the
            // question_asked_time format string.
            binding.questionTimestamp.text =
                String.format(context.resources.getString(R.string.question_asked_time),
                    TimeUtils.formatRelativeDateTime(qa.askedDate))
            binding.questionText.text = qa.title
            binding.questionStatus.text = qa.derivedQuestionStatus
            binding.root.setOnClickListener { listener.onCellClicked(qa) }

            binding.likeAnswer.setOnClickListener {  listener.onCellThumbsUpIconClicked(qa.questionId, qa.answerThreadId) }
            binding.dislikeAnswer.setOnClickListener {   listener.onCellThumbsDownIconClicked(qa.questionId, qa.answerThreadId) }

        }

    }

    interface onCellInteractionListener {
        fun onCellClicked(qa: QuestionModel)
        fun onCellThumbsUpIconClicked(questionId: Long, answerThreadId: Long)
        fun onCellThumbsDownIconClicked(questionId: Long, answerThreadId: Long)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            UnratedQuestionCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return UnratedAnswerViewHolder(binding, parent.context)

    }

    /**
     * The cast holds because onCreateViewHolder only creates UnratedAnswerViewHolder. Any other
     * holder type here would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UnratedAnswerViewHolder).bind(qaList[position])
    }

    override fun getItemCount(): Int {
        return qaList.size
    }

    /**
     * Clears and refills the existing qaList object rather than assigning a new one. While qaList
     * is still the list given to the constructor, whoever holds that list sees the change too.
     */
    fun updateData(qaList: List<QuestionModel>) {
        this.qaList.clear()
        this.qaList.addAll(qaList)
        notifyDataSetChanged()
    }

}
