/*
 * Shows a list of image URLs as clickable thumbnails in a RecyclerView. setData replaces the whole
 * list and redraws it, onBindViewHolder hands each URL to a holder, and a tap reports the item's
 * adapter position to the constructor callback.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Utils.loadFromUrl
import com.mitevel.mitevel.databinding.ItemDocumentAttachmentBinding

class RoundedAttachmentAdapter(private val onAttachmentClickedListener: (position: Int) -> Unit) :
    RecyclerView.Adapter<RoundedAttachmentAdapter.RoundedAttachmentViewHolder>() {
    /**
     * The adapter's own list: setData clears it and copies the elements in, so the caller's list
     * object is not kept.
     */
    private val images = mutableListOf<String>()
    /**
     * A null list leaves the adapter empty; any call triggers a full rebind of every row.
     */
    fun setData(images: List<String>?) {
        this.images.clear()
        if (images != null) {
            this.images.addAll(images)
        }
        notifyDataSetChanged()
    }

    inner class RoundedAttachmentViewHolder(val binding: ItemDocumentAttachmentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(imageUrl: String) {
            binding.ivAttachment.loadFromUrl(imageUrl)
            binding.root.setOnClickListener {
                // The position is read at click time, not bind time, so it can be NO_POSITION (-1)
                // while the item is being removed.
                onAttachmentClickedListener.invoke(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoundedAttachmentViewHolder {
        return RoundedAttachmentViewHolder(
            ItemDocumentAttachmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RoundedAttachmentViewHolder, position: Int) {
        holder.bind(images[position])
    }

    override fun getItemCount(): Int {
        return images.size
    }

}
