package adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.measurement.e1_2

/**
 * The cast requires binding.c to be a ConstraintLayout, or construction throws.
 */
class PageViewHolder(binding: e1_2) : RecyclerView.ViewHolder(binding.c as ConstraintLayout) {
    val binding: e1_2 = binding
}
