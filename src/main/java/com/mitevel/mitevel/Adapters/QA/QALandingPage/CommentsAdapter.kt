/*
 * Shows a list of QA thread entries as comment rows, and each row is bound through
 * CommentViewHolder. setData replaces the whole list and redraws every row, so callers pass in the
 * full set each time.
 */
package com.mitevel.mitevel.Adapters.QA.QALandingPage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.databinding.ItemCommentBinding

class CommentsAdapter() : RecyclerView.Adapter<CommentViewHolder>() {

    /**
     * This list is public and mutable. Edits made outside setData show only after a notify call.
     */
    val comments: MutableList<QAThreadObject> = mutableListOf()

    fun setData(comments: List<QAThreadObject>) {
        this.comments.clear()
        this.comments.addAll(comments)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding =
            ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(comments[position])
    }

    override fun getItemCount(): Int = comments.size

}
