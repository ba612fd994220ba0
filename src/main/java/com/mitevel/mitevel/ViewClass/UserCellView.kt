/*
 * Binds a user's STIMessage into a row by copying its display text and timestamp. The time view's
 * visibility is never changed here, so a blank timestamp leaves the label empty.
 */
package com.mitevel.mitevel.ViewClass

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.AAQ.STI.STIMessage
import com.mitevel.mitevel.R

class UserCellView(var view: View): RecyclerView.ViewHolder(view) {
    val cellText: TextView =  view.findViewById(R.id.user_cell_text)
    val timeText: TextView = view.findViewById(R.id.user_cell_time)

    fun setUpUI(message: STIMessage) {
        cellText.text = message.displayText
        timeText.text = message.timeStamp
    }
}
