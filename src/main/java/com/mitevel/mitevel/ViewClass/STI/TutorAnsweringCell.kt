/*
 * Binds one recycler row announcing that a tutor has started answering, with the display text in
 * bold and the message's timestamp shown as given.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mitevel.mitevel.Models.AAQ.STI.STIMessage
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.CHTextUtils

class TutorAnsweringCell (var context : Context, var view: View) : RecyclerView.ViewHolder(view) {
    val answeringText : TextView = view.findViewById(R.id.tutor_answering_text)
    val timeAgoText : TextView  = view.findViewById(R.id.tutor_answering_cell_time)

    fun setUpUI(content: STIMessage) {
        val text = context.getString(R.string.tutor_started_answering, content.displayText)
        // Bolds characters from 0 up to the display text's length, which covers the display text
        // only if the format string places it first; a five-character display text bolds
        // characters 0 to 5.
        answeringText.text = CHTextUtils.boldTextWithPosition(text, 0, content.displayText.length)
        timeAgoText.text = content.timeStamp
    }
}
