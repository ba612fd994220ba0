package adapters

import androidx.recyclerview.widget.RecyclerView

import com.mitevel.mitevel.databinding.DocumentPageItemBinding

/**
 * Holds one document page row; its item view is the binding's root.
 */
class PageViewHolder(binding: DocumentPageItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val binding: DocumentPageItemBinding = binding
}
