/*
 * Lists a thread's attachments in a RecyclerView, giving each row a thumbnail, a name and a remove
 * button. The adapter keeps its own copy of the list, which setAttachments replaces as a whole.
 * Rows are built by looking up the three child views by id. Binding uses the read-only flag to
 * choose whether the remove button shows and whether the row gets a click listener.
 */
package app.qa.thread

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.ItemClickListener
import app.tasks.DocumentBinding
import app.util2.loadImage
import androidx.viewbinding.ViewBindings as ViewFinder
import com.mitevel.mitevel.Models.QA.AttachmentObject

class AttachmentAdapter(
	private val onAttachmentCallback: (AttachmentObject) -> Unit,
	private val isReadOnly: Boolean,
) : RecyclerView.Adapter<AttachmentHolder>() {

	private val attachments = mutableListOf<AttachmentObject>()

	/**
	 * Copies the given list instead of keeping a reference, so later changes to the caller's list
	 * do not appear until this is called again; every row is then redrawn.
	 */
	fun setAttachments(attachments: List<AttachmentObject>) {
		this.attachments.clear()
		this.attachments.addAll(attachments)
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int = attachments.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentHolder {
		val container = LayoutInflater.from(parent.context).inflate(2131558595, parent, false)
		val layout = container as ConstraintLayout
		// Id reported if a required child view is missing
		var missingId = 2131362577
		val thumbnail = ViewFinder.findChildViewById(container, 2131362577) as ImageView?
		if (thumbnail != null) {
			missingId = 2131362581
			val removeButton = ViewFinder.findChildViewById(container, 2131362581) as ImageView?
			if (removeButton != null) {
				missingId = 2131363233
				val nameText = ViewFinder.findChildViewById(container, 2131363233) as TextView?
				if (nameText != null) {
					val binding = DocumentBinding(layout, layout, thumbnail, removeButton, nameText)
					return AttachmentHolder(binding, onAttachmentCallback)
				}
			}
		}
		// Reached when any lookup returns null; missingId names the first view not found, because
		// it is updated just before each lookup. For example, a missing name text leaves it at the
		// third id.
		throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(missingId))
	}

	override fun onBindViewHolder(holder: AttachmentHolder, position: Int) {
		val attachment = attachments[position]

		val binding = holder.binding
		(binding.thumbnail as ImageView).loadImage(
			thumbnailUrl = attachment.resolvedThumbnailUrl,
			type = 4,
			imageResId = 2131230990,
		)

		// Remove attachment
		(binding.removeButton as ImageView).visibility = if (isReadOnly) View.GONE else View.VISIBLE

		(binding.nameText as TextView).text = attachment.fileName

		// Click to show
		if (isReadOnly) {
			val itemClickListener = ItemClickListener(3, holder, attachment)
			(binding.clickTarget as ConstraintLayout).setOnClickListener(itemClickListener)
		}
	}
}
