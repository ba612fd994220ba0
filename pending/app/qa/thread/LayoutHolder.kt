package app.qa.thread

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.tasks.DocumentBinding

/**
 * Fails with ClassCastException unless the binding root is a ConstraintLayout.
 */
class LayoutHolder(val binding: DocumentBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
