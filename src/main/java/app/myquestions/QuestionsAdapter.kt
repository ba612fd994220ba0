/*
 * Shows a list of questions as cards and keeps an optional empty-state view in step with the list.
 * The fragment replaces the contents through updateQuestions, which changes the constructor's list
 * in place. onCreateViewHolder inflates a card and wraps it in a QuestionViewHolder tied to the
 * fragment. onBindViewHolder assigns the model to that holder, which its click handler needs, and
 * fills in the subject, title, thumbnail, status text and font, status dot color, and relative
 * asked time.
 */
package app.myquestions

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import androidx.core.content.ContextCompat as ColorResources
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.Questions.MyQuestionsFragment
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.R
import com.squareup.picasso.Picasso

class QuestionsAdapter(
    val questions: ArrayList<QuestionModel>,
    val emptyView: View?,
    val listener: MyQuestionsFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This clears and refills the same list object, so any caller holding the constructor's list
     * sees the new contents too.
     */
    fun updateQuestions(qa: ArrayList<QuestionModel>) {
        questions.clear()
        questions.addAll(qa)
        if (emptyView != null) {
            // The empty view shows only when the new list has no items, and it is skipped when
            // none was given.
            emptyView.visibility = if (questions.size == 0) View.VISIBLE else View.GONE
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns QuestionViewHolder.
        val questionHolder = holder as QuestionViewHolder
        val question = questions[position]
        questionHolder.question = question
        val view = questionHolder.view
        val subjectTextview = view.findViewById<View>(R.id.question_subject_name) as TextView
        subjectTextview.text = questionHolder.question.subject
        val timeTextview = view.findViewById<View>(R.id.last_engagement) as TextView
        timeTextview.text = "Today"
        val descriptionTextview = view.findViewById<View>(R.id.question_time_parent_group) as TextView
        descriptionTextview.text = questionHolder.question.title
        val thumbnailImage = view.findViewById<View>(R.id.question_thumbnail) as ImageView
        // A null thumbnail path hides the image. Otherwise the path is added to the base host and
        // Picasso loads it with a placeholder, scaled to fill the view. Visibility is set back to
        // VISIBLE because a recycled card may have been hidden.
        if (questionHolder.question.thumbnailUrl == null) {
            thumbnailImage.visibility = View.GONE
        } else {
            thumbnailImage.visibility = View.VISIBLE
            Picasso.get()
                .load("https://www.studyportal.example" + questionHolder.question.thumbnailUrl)
                .placeholder(R.drawable.ic_courseheroicon)
                .fit()
                .centerCrop()
                .into(thumbnailImage, null)
        }
        val statusTextview = view.findViewById<View>(R.id.question_description_sub_group) as TextView
        // "Awaiting Payment" shows a string resource instead of the raw status. The subscription
        // prompt appears only when the phone is unverified and user data exists.
        if (questionHolder.question.derivedQuestionStatus.equals("Awaiting Payment")) {
            statusTextview.typeface = MyApplication.regularFont!!
            if (!AppSession.getUserSession().isPhoneVerified() && AppSession.hasUserData()) {
                statusTextview.setText(R.string.question_purchase_subscription)
            } else {
                statusTextview.setText(R.string.question_answer_history)
            }
        } else {
            statusTextview.text = questionHolder.question.derivedQuestionStatus
            // Only "Answered" is bold. The font is set in every branch because a recycled card
            // keeps its previous font.
            if (questionHolder.question.derivedQuestionStatus.equals("Answered")) {
                statusTextview.typeface = MyApplication.boldFont!!
            } else {
                statusTextview.typeface = MyApplication.regularFont!!
            }
        }
        val circle = view.findViewById<View>(R.id.circle_status_color) as ImageView
        val drawable = circle.background as GradientDrawable
        val context = view.context
        val color: Int
        // Each status maps to a color resource id. For example, "Asked" gives the warning color
        // and any unlisted status gives transparent.
        when (questionHolder.question.derivedQuestionStatus) {
            // color resource for questions that need editing
            "Requires Edit" -> color = 2131100426
            "Awaiting Answer", "Awaiting Payment", "Asked" -> color =
                R.color.warning_color
            "Answered" -> color = R.color.success_color
            "Expired", "Closed" -> color = R.color.grey_dark_color
            "Cancelled" -> color = R.color.black_color
            else -> color = R.color.transparent
        }
        // ContextCompat.getColor turns the resource id into a color int for the current theme
        // before it tints the dot's background.
        drawable.setColor(ColorResources.getColor(context, color))
        val lastEngagement = view.findViewById<View>(R.id.last_engagement) as TextView
        // The time_ago string is formatted with askedDate as relative time, and the result
        // replaces the text set earlier on the same view.
        val timeText = questionHolder.context.resources.getString(R.string.time_ago)
        val engagement = String.format(
            timeText,
            CommonUtils.toRelativeTimeString(questionHolder.question.askedDate)
        )
        lastEngagement.text = engagement
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is passed so
        // the card's layout params apply.
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.question_card, parent, false)
        return QuestionViewHolder(itemView, listener, parent.context)
    }
}
