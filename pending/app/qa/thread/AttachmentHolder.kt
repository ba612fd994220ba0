/*
 * Row holder that pairs an attachment row's binding with the attachment callback; its item view is
 * the binding's root ConstraintLayout.
 */
package app.qa.thread

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.tasks.DocumentBinding
import com.mitevel.mitevel.Models.QA.AttachmentObject

class AttachmentHolder(
	val binding: DocumentBinding,
	val onAttachmentCallback: (AttachmentObject) -> Unit,
): RecyclerView.ViewHolder(binding.root as ConstraintLayout)
