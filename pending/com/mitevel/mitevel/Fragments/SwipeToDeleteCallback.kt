/*
 * Adds left-swipe deletion to the notification list. onSwiped removes the row from the adapter's
 * list first, then tells the fragment's view model which item and position went. onChildDraw
 * paints a red strip with a delete icon in the space the row leaves while it slides. Its fields
 * call requireContext, so it must be created while the fragment is attached.
 */
package com.mitevel.mitevel.Fragments

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.R
import common.CommitCallback
import model.NotificationItem
import com.mitevel.mitevel.Utils.dpToPx
import kotlin.math.roundToInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

class SwipeToDeleteCallback(val fragment: NotificationsFragment) : ItemTouchHelper.Callback() {

    val background = ColorDrawable(
        ContextCompat.getColor(
            fragment.requireContext(),
            R.color.redRecyclerSwipe
        )
    )
    val deleteIcon: Drawable? = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_delete_white)
    /**
     * Space between the icon's right edge and the row's right edge.
     */
    val iconMargin = 30.dpToPx()

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(0, ItemTouchHelper.LEFT) // Only allow left swipe

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The item is read before the list changes, because after submitList the position would
        // point at a different row.
        val notification = fragment.notificationsAdapter.getNotification(viewHolder.bindingAdapterPosition)
        val position = viewHolder.bindingAdapterPosition
        val adapter = fragment.notificationsAdapter
        val remaining = ArrayList<NotificationItem>()
        val differ = adapter.differ
        // Builds a new list instead of editing currentList, drops the swiped row, and submits the
        // copy, so the screen updates before the view model hears of the removal.
        remaining.addAll(differ.currentList)
        remaining.removeAt(position)
        differ.submitList(remaining, CommitCallback(adapter, 16))
        fragment.viewModel.removeNotification(notification, position)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The default implementation moves the row by dX; the drawing below goes into the gap it
        // leaves.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val itemView = viewHolder.itemView
        val icon = deleteIcon!!
        // Centers the icon vertically: for a row with top 200 and height 120 and an icon 48 high,
        // iconTop is 60 + 200 - 24 = 236, so the icon spans 236 to 284 around the row's middle at
        // 260.
        val iconTop = itemView.height / 2 + itemView.top - icon.intrinsicHeight / 2

        if (dX < 0) { // Swiping to the left
            // The strip runs from the row's moved left edge to its right edge: with right 1080 and
            // dX -300.4, roundToInt gives -300 and the strip spans 780 to 1080.
            background.setBounds(itemView.right + dX.roundToInt(), itemView.top, itemView.right, itemView.bottom)
            icon.setBounds(
                itemView.right - iconMargin - icon.intrinsicWidth,
                iconTop,
                itemView.right - iconMargin,
                iconTop + icon.intrinsicHeight
            )
        } else {
            // Zero bounds make the draws below paint nothing when the row is at rest.
            background.setBounds(0, 0, 0, 0)
            icon.setBounds(0, 0, 0, 0)
        }

        background.draw(c)
        icon.draw(c)
    }
}
