package app.qa.thread

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.QA.RelatedQuestionObject
import com.mitevel.mitevel.databinding.ItemRelatedQuestionBinding

/**
 * listener, the related-question click, may be null.
 */
class RelatedQuestionViewHolder(val binding: ItemRelatedQuestionBinding, val listener: ((RelatedQuestionObject) -> Unit)?) :
    RecyclerView.ViewHolder(binding.root)
