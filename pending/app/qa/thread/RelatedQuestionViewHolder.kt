package app.qa.thread

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.RelatedQuestionsCallback
import com.google.android.gms.internal.measurement.e1_2

/**
 * The binding's view c must be a ConstraintLayout, and listener may be null.
 */
class RelatedQuestionViewHolder(val binding: e1_2, val listener: RelatedQuestionsCallback?) :
    RecyclerView.ViewHolder(binding.c as ConstraintLayout)
