/*
 * Drives one RecyclerView adapter whose constructor fixes adapterType and fills items and
 * listener, using the generated view binding class for each row layout. onCreateViewHolder
 * inflates the layout for adapterType, confirms each required child with
 * ViewBindings.findChildViewById, then calls that binding class's bind on the root and wraps the
 * result in a typed holder. getItemCount and onBindViewHolder index the single items list, casting
 * its elements to the row's model type, and binding fills the views from the model at position and
 * attaches click listeners whose integer codes identify the tapped view. The JvmName annotation
 * sets the JVM class name for this file's top-level declarations to MultiTypeListAdapterKt.
 */
@file:JvmName("MultiTypeListAdapterKt")
package app.qa.thread

import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellViewHolder
import app.adapter.QaClickListener
import app.callbacks.ItemClickListener
import app.util.CommonUtils
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.Utils.loadFromUrl
import androidx.viewbinding.ViewBindings
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.RelatedCoursesFragment
import com.mitevel.mitevel.Fragments.Documents.ImageItemViewHolder
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.Models.QA.RelatedCourseObject
import com.mitevel.mitevel.Models.QA.RelatedQuestionObject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.ItemDocumentAttachmentBinding
import com.mitevel.mitevel.databinding.ItemRelatedCourseBinding
import com.mitevel.mitevel.databinding.ItemRelatedQuestionBinding
import com.mitevel.mitevel.databinding.UnratedQuestionCellBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView

/**
 * Serves four list kinds from one class (the payment-method list R8 merged in, and the document
 * viewer's constructor for the attachment images, are in MultiTypeListAdapterMerged.kt): adapterType picks the layout, count and binding, and
 * items and listener are cast to the types that constructor stored, so every branch must read the
 * same field the constructor filled.
 */
class MultiTypeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // which kind of list this adapter shows, fixed by the constructor used
    val adapterType: Int
    /**
     * One list holds every row kind; elements are typed Any? and cast per branch, and because the
     * cast to a typed ArrayList is unchecked, a wrong element type fails only when an element is
     * used as that model.
     */
    val items: ArrayList<Any?>
    /**
     * Holds the RelatedCoursesFragment, the related-question lambda or the
     * CameraFirstMainActivity, depending on the constructor used.
     */
    val listener: Any?

    constructor(listener: RelatedCoursesFragment) : super() {
        // Related-course list: items starts empty, so the count is 0 until course objects are
        // added.
        adapterType = 0
        this.listener = listener
        items = ArrayList<Any?>()
    }
    constructor(callback: ((RelatedQuestionObject) -> Unit)?) : super() {
        // The nullable lambda is stored unchanged and passed to every RelatedQuestionViewHolder
        // created; items starts empty.
        adapterType = 1
        listener = callback
        items = ArrayList<Any?>()
    }
    constructor(qaList: ArrayList<QuestionModel>, listener: CameraFirstMainActivity) : super() {
        adapterType = 2
        // The cast reuses the caller's list object, so questions the caller adds later appear
        // after a notify call; the suppression covers only this generic cast.
        @Suppress("UNCHECKED_CAST")
        items = qaList as ArrayList<Any?>
        this.listener = listener
    }
    /**
     * viewType is not read: adapterType alone picks the layout and holder, so all rows of one
     * adapter share one shape.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (adapterType) {
            0 -> { //related course feed
                val view = LayoutInflater.from(parent.context).inflate(2131558597, parent, false)
                // id reported when a required child view is missing
                var missingId = 2131363234
                // missingId moves to each id before its lookup, so the throw below names the first
                // absent child; these lookups only test presence, and bind then builds the typed
                // binding from the same root.
                val nameView = ViewBindings.findChildViewById<View>(view, 2131363234) as TextView?
                if (nameView != null) {
                    missingId = 2131363236
                    val docsView = ViewBindings.findChildViewById<View>(view, 2131363236) as TextView?
                    if (docsView != null) {
                        missingId = 2131363253
                        val qaView = ViewBindings.findChildViewById<View>(view, 2131363253) as TextView?
                        if (qaView != null) {
                            missingId = 2131363258
                            val schoolView = ViewBindings.findChildViewById<View>(view, 2131363258) as TextView?
                            if (schoolView != null) {
                                // bind is called on the root CardView only after every required
                                // child is known to exist.
                                val binding = ItemRelatedCourseBinding.bind(view as CardView)
                                return CardHolder(this, binding)
                            }
                        }
                    }
                }
                // getResourceName converts the id to its resource name; e.g. when only the school
                // view is absent, the message names the fourth id checked.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> { //related questions
                val view = LayoutInflater.from(parent.context).inflate(2131558598, parent, false)
                var missingId = 2131362579
                // The image view must exist, but only its presence is checked here before the
                // binding is built.
                if ((ViewBindings.findChildViewById<View>(view, 2131362579) as ImageView?) != null) {
                    missingId = 2131363251
                    val questionView = ViewBindings.findChildViewById<View>(view, 2131363251) as TextView?
                    if (questionView != null) {
                        val binding = ItemRelatedQuestionBinding.bind(view as ConstraintLayout)
                        // The stored listener is cast back to the nullable lambda type the
                        // related-question constructor accepted.
                        return RelatedQuestionViewHolder(binding, listener as ((RelatedQuestionObject) -> Unit)?)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> { //questions
                val view = LayoutInflater.from(parent.context).inflate(2131558825, parent, false)
                var missingId = 2131362325
                val actionButton = ViewBindings.findChildViewById<View>(view, 2131362325) as FloatingActionButton?
                if (actionButton != null) {
                    missingId = 2131362620
                    val moreButton = ViewBindings.findChildViewById<View>(view, 2131362620) as FloatingActionButton?
                    if (moreButton != null) {
                        missingId = 2131362906
                        val statusView = ViewBindings.findChildViewById<View>(view, 2131362906) as TextView?
                        if (statusView != null) {
                            missingId = 2131362907
                            // Two image views in this chain must exist, though binding later reads
                            // only the buttons and text views.
                            if ((ViewBindings.findChildViewById<View>(view, 2131362907) as ImageView?) != null) {
                                missingId = 2131362909
                                val extraView = ViewBindings.findChildViewById<View>(view, 2131362909) as TextView?
                                if (extraView != null) {
                                    missingId = 2131362910
                                    if ((ViewBindings.findChildViewById<View>(view, 2131362910) as ImageView?) != null) {
                                        missingId = 2131362911
                                        val dateView = ViewBindings.findChildViewById<View>(view, 2131362911) as TextView?
                                        if (dateView != null) {
                                            missingId = 2131363106
                                            val subjectView = ViewBindings.findChildViewById<View>(view, 2131363106) as TextView?
                                            if (subjectView != null) {
                                                val b = UnratedQuestionCellBinding.bind(view as CardView)
                                                // The parent's context is stored on the holder for
                                                // the date_posted lookup during binding.
                                                return CellViewHolder(this, b, parent.context)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> { //attachment images
                val view = LayoutInflater.from(parent.context).inflate(2131558587, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val imageView = view as ShapeableImageView
                val b = ItemDocumentAttachmentBinding.bind(imageView)
                ImageItemViewHolder(this, b)
            }
        }
    }
    /**
     * Each count reads the single items list that onBindViewHolder indexes, so every bound
     * position is in range; the casts differ only in the erased element type.
     */
    override fun getItemCount(): Int {
        return when (adapterType) {
            0 -> { //related course feed
                (items as ArrayList<RelatedCourseObject>).size
            }
            1 -> { //related questions
                (items as ArrayList<RelatedQuestionObject>).size
            }
            2 -> { //the q&a thread
                (items as ArrayList<QuestionModel>).size
            }
            else -> { //attachment images
                (items as ArrayList<String>).size
            }
        }
    }
    /**
     * Each branch's holder cast matches the holder type onCreateViewHolder returned for the same
     * adapterType, and position is below getItemCount.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (adapterType) {
            0 -> { //related course feed
                val course = (items as ArrayList<RelatedCourseObject>)[position]

                val b = (holder as CardHolder).binding
                // Codes 0, 1 and 2 tell RelatedCourseClickListener whether the card, the document
                // count or the Q&A count was tapped.
                b.root.setOnClickListener(
                    RelatedCourseClickListener(holder.parent, course, 0)
                )
                b.tvCourseName.text = course.combinedName
                b.tvSchool.text = course.schoolName
                // The document count string picks the plural form and fills the number; toInt()
                // throws NumberFormatException on a non-integer, so "5" works while "5+" would
                // throw.
                b.tvDocNumbers.text = b.root.context.resources.getQuantityString(R.plurals.course_items_with_number,
                    course.numDocs.toInt(), course.numDocs.toInt())
                // Exactly "0" disables the view so taps on an empty count do nothing; any other
                // string, such as "2", leaves it enabled.
                b.tvDocNumbers.isEnabled = course.numDocs != "0"
                b.tvDocNumbers.setOnClickListener(
                    RelatedCourseClickListener(holder.parent, course, 1)
                )
                // numQa goes into the qa_posts format as given, with no plural handling.
                b.tvQuestionsAnswersNumbers.text = b.root.context.getString(R.string.qa_posts, course.numQa)
                b.tvQuestionsAnswersNumbers.isEnabled = course.numQa != "0"
                b.tvQuestionsAnswersNumbers.setOnClickListener(
                    RelatedCourseClickListener(holder.parent, course, 2)
                )
            }
            1 -> { //related questions
                val question = (items as ArrayList<RelatedQuestionObject>)[position]

                val b = (holder as RelatedQuestionViewHolder).binding
                // ItemClickListener gets selector 4, the holder and the question, so a row tap
                // reports which question was chosen.
                b.root.setOnClickListener(
                    ItemClickListener(4, holder, question)
                )
                val questionView = b.tvQuestionText
                val d = b.root.context.getString(R.string.followup_question_holde_text, question.questionText)
                // dpToPx turns 30 into the pixel width of the first-line indent applied below.
                val padding = 30.dpToPx()
                // indent only the first line of the question text
                val result = SpannableString(d)
                // Standard(first, rest) sets line one's margin to padding and every wrapped line's
                // to 0; the span runs over the full string, and EXCLUSIVE_EXCLUSIVE stops it
                // spreading to text inserted at either end.
                val leadingSpan = LeadingMarginSpan.Standard(padding, 0)
                result.setSpan(leadingSpan, 0, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                questionView.text = result
            }
            2 -> { //the q&a thread
                //get the question from view items
                val question = (items as ArrayList<QuestionModel>)[position]

                val b = (holder as CellViewHolder).binding
                b.subject.text = question.getSubject()
                // The relative time is substituted into date_posted with the holder's stored
                // context.
                val dateString = String.format(holder.context.resources.getString(R.string.date_posted),
                    CommonUtils.toRelativeTimeString(question.askedDate))
                b.questionTimestamp.text = dateString
                // The question's extraInfo is what fills the questionText view.
                b.questionText.text = question.extraInfo
                b.questionStatus.text = question.getDerivedQuestionStatus()

                //set the view on click listener and action listeners
                b.root.setOnClickListener(
                    QaClickListener(holder.host, question, 0)
                )
                // Codes 1 and 2 separate the like and dislike buttons from the row tap (0); each
                // listener carries the question and the holder's host.
                b.likeAnswer.setOnClickListener(
                    QaClickListener(holder.host, question, 1)
                )
                b.dislikeAnswer.setOnClickListener(
                    QaClickListener(holder.host, question, 2)
                )
            }
            else -> { //attachment images
                val b = (holder as ImageItemViewHolder).binding
                val url = (items as ArrayList<String>)[position]
                val imageView = b.ivAttachment

                imageView.loadFromUrl(url)
                b.root.setOnClickListener(
                    ItemClickListener(16, holder.clickListener, holder)
                )
            }
        }
    }
}
