/*
 * Shows the user's own questions as my_question_cell rows and passes a tapped question to a
 * questionClickedListener. The adapter owns a mutable list. updateQuestionData refills that list,
 * toggles the optional empty view and redraws every row. Each QAViewHolder keeps the model from
 * its latest bind and fills the subject, title, thumbnail, status, status colour and asked time
 * from it. The status text also depends on the current user's card and balance, read from
 * CurrentUser.
 */
package com.mitevel.mitevel.Adapters.QA

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Content.QAUtils
import com.mitevel.mitevel.Utils.TimeUtils
import com.squareup.picasso.Picasso

class MyQuestionsAdapter(
    var questions: MutableList<QuestionModel>,
    val emptyLibrary: View?,
    val listener: questionClickedListener
) :
    RecyclerView.Adapter<MyQuestionsAdapter.QAViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QAViewHolder {
        return QAViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.my_question_cell, parent, false),
            listener,
            parent.context
        )
    }

    override fun getItemCount(): Int = questions.size

    override fun onBindViewHolder(holder: QAViewHolder, position: Int) {
        holder.bind(questions[position])
    }

    /**
     * Refills the existing list in place rather than swapping the reference. The empty view is
     * updated from the new count before the full redraw.
     */
    fun updateQuestionData(qa: List<QuestionModel>) {
        questions.clear()
        questions.addAll(qa)
        setEmptyLibrary()
        notifyDataSetChanged()
    }

    /**
     * Does nothing when no empty view was given. Otherwise the view shows only at zero rows: an
     * empty qa list makes it VISIBLE, and one question makes it GONE.
     */
    private fun setEmptyLibrary() {
        if (emptyLibrary == null) return
        if (itemCount == 0)  emptyLibrary.visibility = View.VISIBLE
        else emptyLibrary.visibility = View.GONE
    }

    class QAViewHolder(
        var view: View,
        val listener: questionClickedListener,
        val context: Context
    ) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * Set on every bind, so the click handler reports the question this recycled row currently
         * shows.
         */
        private lateinit var question: QuestionModel

        init {
            view.setOnClickListener(this@QAViewHolder)
        }

        fun bind(qa: QuestionModel) {
            question = qa
            view.findViewById<TextView>(R.id.subject).text = question.subject
            view.findViewById<TextView>(R.id.question_timestamp).text = "Today"
            view.findViewById<TextView>(R.id.question_text).text = question.title
            val thumbnail: ImageView = view.findViewById(R.id.question_thumbnail)
            // Rows without a thumbnail path hide the image. The VISIBLE branch restores it on a
            // recycled row that has one.
            if (question.thumbNailUrl == null) thumbnail.visibility = View.GONE
            else {
                thumbnail.visibility = View.VISIBLE
                // thumbNailUrl is a path appended to a fixed host. fit and centerCrop scale the
                // image to the view's measured size.
                Picasso.get().load("https://www.mitevel.com" + question.thumbNailUrl)
                        .placeholder(R.drawable.default_document_thumbnail)
                        .fit()
                        .centerCrop()
                        .into(thumbnail)
            }
            val textView: TextView = view.findViewById(R.id.question_status)
            if (question.derivedQuestionStatus.equals("Awaiting Payment")) {
                textView.typeface = MyApplication.getNormalFont()
                // Awaiting payment with no valid credit card but a tutor question balance gets the
                // SMS-verification text. Any other awaiting-payment case gets the plain text.
                if (!CurrentUser.get().userInformation.hasValidCreditCard() && CurrentUser.get().hasTutorQuestionBalance()) {
                    textView.setText(R.string.question_needs_sms_verification)
                } else {
                    textView.setText(R.string.awaiting_payment)
                }
            } else {
                textView.text = question.derivedQuestionStatus
                // Only Answered is bold. The else branch resets the font so a recycled row doesn't
                // stay bold.
                if (question.derivedQuestionStatus == "Answered") {
                    textView.typeface = MyApplication.getBoldFont()
                } else
                    textView.typeface = MyApplication.getNormalFont()
            }
                val statusColor: ImageView = view.findViewById(R.id.question_status_color)
                // The layout's background must be a GradientDrawable, or this cast throws. Its
                // fill is set to the colour QAUtils picks for the status.
                val gradientDrawable = statusColor.background as GradientDrawable
                gradientDrawable.setColor(
                    ContextCompat.getColor(
                        view.context,
                        QAUtils.getDerivedStatusColor(question.derivedQuestionStatus)
                    )
                )
                // Replaces the placeholder text set earlier with the formatted relative asked
                // date.
                view.findViewById<TextView>(R.id.question_timestamp).text = String.format(
                    context.resources.getString(R.string.question_asked_time),
                    TimeUtils.formatRelativeDateTime(question.askedDate)
                )
            }

            override fun onClick(v: View) = listener.onMyQuestionClicked(question)
        }

        interface questionClickedListener {
            fun onMyQuestionClicked(question: QuestionModel)
        }

    }
