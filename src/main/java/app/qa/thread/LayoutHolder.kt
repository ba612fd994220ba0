/*
 * Holds a thread item binding whose root ConstraintLayout becomes the RecyclerView item view.
 */
package app.qa.thread

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.databinding.QaThreadItemBinding

class LayoutHolder(val binding: QaThreadItemBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
