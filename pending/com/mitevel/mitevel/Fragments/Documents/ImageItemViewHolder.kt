package com.mitevel.mitevel.Fragments.Documents

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.e1_2
import com.google.android.material.imageview.ShapeableImageView
import app.qa.thread.MultiTypeListAdapter

/**
 * The item view is binding.c, which must be a ShapeableImageView or the cast throws.
 */
class ImageItemViewHolder(val clickListener: MultiTypeListAdapter, val binding: e1_2)
    : RecyclerView.ViewHolder(binding.c as ShapeableImageView) {

}
