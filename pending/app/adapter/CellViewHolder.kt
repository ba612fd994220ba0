package app.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdditionalInfoBinding
import app.qa.thread.MultiTypeListAdapter

/**
 * host is internal so code elsewhere in the module can reach the adapter from a holder.
 */
class CellViewHolder internal constructor(
    internal val host: MultiTypeListAdapter,
    private val binding: AdditionalInfoBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root)
