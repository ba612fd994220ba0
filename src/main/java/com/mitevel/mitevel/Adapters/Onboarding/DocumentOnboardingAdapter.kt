/*
 * Supplies a fixed two-page RecyclerView of onboarding steps, each page showing an image, a title
 * and a subtitle taken from resources. onCreateViewHolder inflates one item binding per holder,
 * and onBindViewHolder passes the position to the holder, which picks that step's resources by
 * position. The adapter holds no data list: the page count and the content are both fixed in code,
 * so adding a step means raising getItemCount and adding a branch in bind.
 */
package com.mitevel.mitevel.Adapters.Onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.ItemDocumentOnboardingBinding

class DocumentOnboardingAdapter : RecyclerView.Adapter<DocumentOnboardingAdapter.DocumentOnboardingViewHolder>() {


    /**
     * attachToRoot is false because RecyclerView attaches each item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DocumentOnboardingViewHolder(
            ItemDocumentOnboardingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: DocumentOnboardingViewHolder, position: Int) =
        holder.bind(position)

    /**
     * Must match the branches in bind; a position with no branch sets nothing, so a recycled
     * holder would keep the last step it showed.
     */
    override fun getItemCount() = 2

    inner class DocumentOnboardingViewHolder(val binding: ItemDocumentOnboardingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // Every bind sets the image and both texts, so a recycled holder never shows a mix of
            // two steps.
            when (position) {
                0 -> loadFirstStep()
                1 -> loadSecondStep()
            }
        }

        private fun loadFirstStep() {
            with(binding) {
                ivDocument.setImageDrawable(
                    ContextCompat.getDrawable(
                        ivDocument.context,
                        R.drawable.document_onboarding_step_one
                    )
                )
                tvTitle.text =
                    ivDocument.context.getString(R.string.document_onboarding_step_one_title)
                tvSubtitle.text =
                    ivDocument.context.getString(R.string.document_onboarding_step_one_subtitle)
            }
        }

        private fun loadSecondStep() {
            with(binding) {
                ivDocument.setImageDrawable(
                    ContextCompat.getDrawable(
                        ivDocument.context,
                        R.drawable.document_onboarding_step_two
                    )
                )
                tvTitle.text =
                    ivDocument.context.getString(R.string.document_onboarding_step_two_title)
                tvSubtitle.text =
                    ivDocument.context.getString(R.string.document_onboarding_step_two_subtitle)
            }
        }

    }
}
