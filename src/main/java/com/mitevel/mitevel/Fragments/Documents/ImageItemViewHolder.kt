package com.mitevel.mitevel.Fragments.Documents

import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.databinding.ItemDocumentAttachmentBinding
import com.google.android.material.imageview.ShapeableImageView
import app.qa.thread.MultiTypeListAdapter

/**
 * The item view is the binding's root, a ShapeableImageView.
 */
class ImageItemViewHolder(val clickListener: MultiTypeListAdapter, val binding: ItemDocumentAttachmentBinding)
    : RecyclerView.ViewHolder(binding.root as ShapeableImageView) {

}
