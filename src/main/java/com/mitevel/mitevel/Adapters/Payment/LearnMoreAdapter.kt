/*
 * Shows three fixed "learn more" steps in a RecyclerView, pairing the entry at each position in
 * two string arrays with one of three drawables. Each bind reloads all resources and indexes them
 * by position, so both string arrays must hold at least three entries to match getItemCount.
 */
package com.mitevel.mitevel.Adapters.Payment

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.ItemLearnMoreBinding

class LearnMoreAdapter : RecyclerView.Adapter<LearnMoreAdapter.LearnMoreViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LearnMoreViewHolder(
        ItemLearnMoreBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: LearnMoreViewHolder, position: Int) =
        holder.bind(position)

    /**
     * Must not exceed the length of either string array or of the drawable list, or bind throws an
     * index out of bounds exception.
     */
    override fun getItemCount() = 3

    inner class LearnMoreViewHolder(private val binding: ItemLearnMoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            with(binding) {
                val titles =
                    root.context.resources.getStringArray(R.array.learn_more_titles)
                val subtitles =
                    root.context.resources.getStringArray(R.array.learn_more_subtitles)
                // Entries can be null since getDrawable returns a nullable drawable; a null entry
                // clears the image view.
                val drawables = arrayListOf<Drawable?>(
                    AppCompatResources.getDrawable(
                        root.context,
                        R.drawable.learn_more_step_1
                    ),
                    AppCompatResources.getDrawable(
                        root.context,
                        R.drawable.learn_more_step_2
                    ),
                    AppCompatResources.getDrawable(
                        root.context,
                        R.drawable.learn_more_step_3
                    )
                )

                // Position 0 shows the first title, first subtitle and learn_more_step_1, and so
                // on up to position 2.
                tvStepTitle.text = titles[position]
                tvStepSubtitle.text = subtitles[position]
                ivImage.setImageDrawable(drawables[position])
            }
        }
    }
}
