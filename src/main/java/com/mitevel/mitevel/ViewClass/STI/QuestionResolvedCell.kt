/*
 * Holds a list row marking a question as resolved. setUpUI fills only the timestamp from an
 * STIMessage, and the resolved text view keeps whatever its layout gives it.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Models.AAQ.STI.STIMessage
import com.mitevel.mitevel.R

class QuestionResolvedCell(view: View) : RecyclerView.ViewHolder(view) {
    var view: View
    var timestampTextView: TextView
    var questionResolvedText: TextView

    init {
        this.view = view
        timestampTextView = this.view.findViewById(R.id.timestamp_text)
        questionResolvedText = this.view.findViewById(R.id.question_resolved_text)
    }

    fun setUpUI(message: STIMessage) {
        timestampTextView.setText(message.timeStampText)
    }
}
