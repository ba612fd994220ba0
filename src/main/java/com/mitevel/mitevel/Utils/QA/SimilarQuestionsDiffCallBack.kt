package com.mitevel.mitevel.Utils.QA

import androidx.recyclerview.widget.DiffUtil
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject

/**
 * Two similar-question entries are the same item when their ids match; their contents are the same
 * when the entries are equal.
 */
class SimilarQuestionsDiffCallBack : DiffUtil.ItemCallback<SimilarQuestionObject>() {
    override fun areItemsTheSame(oldItem: SimilarQuestionObject, newItem: SimilarQuestionObject): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SimilarQuestionObject, newItem: SimilarQuestionObject): Boolean =
        oldItem == newItem
}
