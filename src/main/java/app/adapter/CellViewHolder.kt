package app.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.qa.thread.MultiTypeListAdapter
import com.mitevel.mitevel.databinding.UnratedQuestionCellBinding

/**
 * host is internal so code elsewhere in the module can reach the adapter from a holder; the adapter
 * binds the cell through binding and context.
 */
class CellViewHolder internal constructor(
    internal val host: MultiTypeListAdapter,
    val binding: UnratedQuestionCellBinding,
    val context: Context
) : RecyclerView.ViewHolder(binding.root)
