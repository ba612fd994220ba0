package app.qa.thread

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.RelatedQuestionsCallback
import com.mitevel.mitevel.databinding.ItemRelatedQuestionBinding

/**
 * listener may be null.
 */
class RelatedQuestionViewHolder(val binding: ItemRelatedQuestionBinding, val listener: RelatedQuestionsCallback?) :
    RecyclerView.ViewHolder(binding.root)
